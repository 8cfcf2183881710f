package app.image.decode;

/**
 * Builds the file loader that DecodeContext holds.
 */
public interface ModelLoaderFactory {
}
