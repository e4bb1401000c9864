package app.imageoptions;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of data that the resource will be decoded from.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T extends Object, Z extends Object> {
  /**
   * Returns true if this decoder can decode the given source.
   *
   * @param source  The data to decode from.
   * @param options Any options to determine how to decode the data.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes the data to produce a resource of the desired type.
   *
   * @param source  The data to decode from.
   * @param width   The requested width.
   * @param height  The requested height.
   * @param options Any options to help determine how to decode the data.
   */
  com.bumptech.glide.load.engine.Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
