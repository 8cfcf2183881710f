/*
 * Bundles what a decode step needs: header parsers, a file loader factory, a model registry and a
 * content resolver, plus decode options.
 */
package app.image.decode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import options.DecodeOptions;

import registry.ModelRegistry;

public class DecodeContext {
  public static final DecodeOptions defaultOptions = new DecodeOptions(1);

  public final DecodeOptions options;
  public final ModelLoaderFactory fileLoaderFactory;
  public final ModelRegistry registry;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> imageHeaderParsers;

  public DecodeContext(
      List<ImageHeaderParser> imageHeaderParsers,
      ModelLoaderFactory fileLoaderFactory,
      ModelRegistry registry,
      ContentResolver contentResolver) {
    // Options never come from the caller, so every instance shares the one static defaultOptions
    // object and any change to its state shows in all contexts.
    options = defaultOptions;
    this.fileLoaderFactory = fileLoaderFactory;
    this.registry = registry;
    this.contentResolver = contentResolver;
    this.imageHeaderParsers = imageHeaderParsers;
  }
}
