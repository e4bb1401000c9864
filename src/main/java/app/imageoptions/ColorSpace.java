package app.imageoptions;

/**
 * Specifies color profiles that can be specified for an image.
 */
public enum ColorSpace {
  SRGB,
  /**
   * DISPLAY_P3 covers a wider color gamut than SRGB.
   */
  DISPLAY_P3
}
