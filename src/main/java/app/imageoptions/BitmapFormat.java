package app.imageoptions;

/**
 * The preferred format for decoded bitmaps.
 */
public enum BitmapFormat {
  /**
   * Prefers {@link android.graphics.Bitmap.Config#ARGB_8888}.
   */
  PREFER_ARGB_8888,

  /**
   * Prefers {@link android.graphics.Bitmap.Config#RGB_565}.
   */
  PREFER_RGB_565;

  /**
   * The default format.
   */
  public static final BitmapFormat DEFAULT = PREFER_ARGB_8888;
}
