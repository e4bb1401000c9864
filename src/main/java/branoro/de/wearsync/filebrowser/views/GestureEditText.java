package branoro.de.wearsync.filebrowser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import extensions.ContextHelpers;
import extensions.ViewLayoutHelper;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;

/**
 * An EditText whose text size follows a pinch zoom controller, with the zoom level stored in the
 * settings.
 */
public final class GestureEditText extends AppCompatEditText {
   private final GestureController controller = new GestureController(this);
   private float appliedTextSize;
   private float baseTextSize;

   public GestureEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      // The zoom controller is configured before any layout or touch event reaches it.
      this.controller.getSettings().setOverzoomFactor(1.0F).setPanEnabled(false);
      this.controller.addOnStateChangeListener(new GestureEditTextListener(this));
      // The inflated text size becomes the base size, which zoom never goes below.
      this.baseTextSize = this.getTextSize();
      Context viewContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "context");
      this.setTextColor(AppSettings.get(viewContext).getTextColor());
      viewContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "context");
      this.setLinkTextColor(ContextHelpers.getLinkTextColor(viewContext));
      viewContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "context");
      float scale = AppSettings.get(viewContext).getZoomLevel();
      // A stored zoom of 0 means none was saved, so no restore is scheduled.
      // restore the saved zoom level once the view is laid out
      if (scale != 0.0F) {
         // Restoring waits for layout because it zooms around the view's centre, which needs the
         // width and height.
         ViewLayoutHelper.onGlobalLayout(this, new ZoomAction(this, scale));
      }

   }

   // Scales the text with the zoom, never below the base size, and stores the zoom level.
   private final void applyTextSize(State state) {
      // Example: base 20 px, zoom 2.0 and a limit factor of 1.5 give min(40, 30) = 30 px. A zoom
      // under 1 is clamped back up to 20.
      float scaledTextSize = this.baseTextSize * state.getZoom();
      float maxFontSize = this.baseTextSize * this.controller.getStateController().getMaxZoom(state);
      float textSize = Math.round(Math.max(this.baseTextSize, Math.min(scaledTextSize, maxFontSize)));
      // Skipping unchanged sizes avoids relayout and repeated settings writes on every touch
      // event.
      if (!State.equals(this.appliedTextSize, textSize)) {
         this.appliedTextSize = textSize;
         // Calls super so that setting the size does not reset baseTextSize.
         super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
         Context viewContext = this.getContext();
         Intrinsics.checkNotNullExpressionValue(viewContext, "context");
         AppSettings.get(viewContext).setZoomLevel(state.getZoom());
      }

   }

   public GestureController getController() {
      return this.controller;
   }

   /**
    * The controller needs the new view size for its zoom bounds, and then it recomputes its state.
    */
   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.controller.getSettings().setViewport(w, h).setImage(w, h);
      this.controller.updateState();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      this.controller.onTouch(this, event);
      return super.onTouchEvent(event);
   }

   /**
    * A size set from outside becomes the new base, and the current zoom is applied on top of it.
    */
   @Override
   public void setTextSize(float size) {
      // Sp is the unit TextView.setTextSize(float) uses; naming it calls TextView directly, so the
      // override below does not zoom first and the unzoomed size becomes the base.
      super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
      this.baseTextSize = this.getTextSize();
      // The view now shows the unzoomed size, so the zoom is applied again even when unchanged.
      this.appliedTextSize = this.baseTextSize;
      State state = this.controller.getState();
      Intrinsics.checkNotNullExpressionValue(state, "controller.state");
      this.applyTextSize(state);
   }

   @Override
   public void setTextSize(int unit, float size) {
      super.setTextSize(unit, size);
      this.baseTextSize = this.getTextSize();
      this.appliedTextSize = this.baseTextSize;
      State state = this.controller.getState();
      Intrinsics.checkNotNullExpressionValue(state, "controller.state");
      this.applyTextSize(state);
   }

   public static final void applyState(GestureEditText editText, State state) {
      editText.applyTextSize(state);
   }

   public static final GestureController controllerOf(GestureEditText editText) {
      return editText.controller;
   }
}
