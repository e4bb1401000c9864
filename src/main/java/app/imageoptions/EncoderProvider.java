package app.imageoptions;

/**
 * An interface for encoding resources.
 *
 * @param <T> The type of data contained by the resource
 */
public interface EncoderProvider<T extends Object> extends FileEncoder<resource.LoadedResource<T>> {

  /**
   * Returns the {@link EncodeMode} for the given options.
   *
   * @param options the Options for the current load.
   */
  EncodeMode getEncoder(Options options);
}
