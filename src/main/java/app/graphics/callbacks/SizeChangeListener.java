/*
 * Callback type with one method receiving two int coordinates and a Rect.
 */
package app.graphics.callbacks;

import android.graphics.Rect;

public interface SizeChangeListener {
    void onSizeChanged(int locationX, int locationY, Rect rect);
}
