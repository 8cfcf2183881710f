package registry;

/**
 * Registry of model loaders handed to app.image.decode.DecodeContext.
 */
public class ModelRegistry {
}
