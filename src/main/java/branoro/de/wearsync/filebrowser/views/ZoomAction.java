/*
 * Restores a saved zoom once GestureEditText is laid out, when its width and height give a real
 * centre. It zooms the controller's state to the stored scale about that centre, then calls
 * updateState to pass the change on to listeners.
 */
package branoro.de.wearsync.filebrowser.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZoomAction extends Lambda implements Function0 {
   final GestureEditText editText;
   final float scale;

   public final void applyScale() {
      GestureEditText.controllerOf(this.editText).getState().zoomTo(this.scale, this.editText.getWidth() / 2.0F, this.editText.getHeight() / 2.0F);
      GestureEditText.controllerOf(this.editText).updateState();
   }

   ZoomAction(GestureEditText editText, float scale) {
      super(0);
      this.editText = editText;
      this.scale = scale;
   }

   @Override
   public Object invoke() {
      this.applyScale();
      return Unit.INSTANCE;
   }
}
