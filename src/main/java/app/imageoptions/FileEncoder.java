package app.imageoptions;

import java.io.File;

/**
 * Encodes data to a file.
 *
 * @param <T> The type of data that the encoder can encode.
 */
public interface FileEncoder<T extends Object> {

  /**
   * Writes the given data to the given file.
   *
   * @param data    The data to encode.
   * @param file    The file to write the data to.
   * @param options the Options for the current load.
   */
  boolean encode(T data, File file, Options options);
}
