/*
 * A Label that also carries drawing attributes: a drawable, its padding, a background color, a
 * border width and an underline flag. The constructor sets every default and the class exposes
 * them only through getters.
 */
package app.label;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class DrawableLabel extends Label {

  private Drawable drawable;
  private float drawablePadding;
  private int backgroundColor;
  private boolean underlined;
  private float borderWidth;

  public DrawableLabel(String label, float value) {
    super(label, value);
    visible = false;
    // Padding and border width are given in dp and stored as pixels via Tools.fromDpToPx, so their
    // getters return pixel values.
    drawablePadding = com.db.chart.Tools.fromDpToPx(4.0f);
    underlined = false;
    borderWidth = com.db.chart.Tools.fromDpToPx(3.0f);
    backgroundColor = Color.BLACK;
    drawable = null;
  }

  public Drawable getDrawable() {
    return drawable;
  }

  public float getDrawablePadding() {
    return drawablePadding;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public float getBorderWidth() {
    return borderWidth;
  }

  public boolean isUnderlined() {
    return underlined;
  }
}
