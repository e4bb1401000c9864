package branoro.de.wearsync.filebrowser.views;

import i2.a_2;
import i2.d_2;

import kc.j_2;

/**
 * Forwards every zoom state change from the controller to the text size of the edit text.
 */
public final class GestureEditTextListener implements a_2.e_2 {
   final GestureEditText editText;

   GestureEditTextListener(GestureEditText editText) {
      this.editText = editText;
   }

   @Override
   public void a(d_2 oldState, d_2 newState) {
      j_2.g(oldState, "oldState");
      j_2.g(newState, "newState");
      GestureEditText.applyState(this.editText, newState);
   }

   @Override
   public void b(d_2 state) {
      j_2.g(state, "state");
      GestureEditText.applyState(this.editText, state);
   }
}
