/*
 * Forwards every state event from the GestureController to GestureEditText.applyState. The text
 * size therefore follows the zoom whether a gesture changed it or the state was reset. On a reset
 * only the new state is used and the old one is ignored.
 */
package branoro.de.wearsync.filebrowser.views;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;

import kotlin.jvm.internal.Intrinsics;

public final class GestureEditTextListener implements GestureController.OnStateChangeListener {
   final GestureEditText editText;

   GestureEditTextListener(GestureEditText editText) {
      this.editText = editText;
   }

   @Override
   public void onStateReset(State oldState, State newState) {
      Intrinsics.checkNotNullParameter(oldState, "oldState");
      Intrinsics.checkNotNullParameter(newState, "newState");
      GestureEditText.applyState(this.editText, newState);
   }

   @Override
   public void onStateChanged(State state) {
      Intrinsics.checkNotNullParameter(state, "state");
      GestureEditText.applyState(this.editText, state);
   }
}
