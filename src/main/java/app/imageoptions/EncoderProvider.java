package app.imageoptions;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for encoding resources.
 *
 * @param <T> The type of data contained by the resource
 */
public interface EncoderProvider<T extends Object> extends FileEncoder<Resource<T>> {

  /**
   * Returns the {@link EncodeStrategy} for the given options.
   *
   * @param options the Options for the current load.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
