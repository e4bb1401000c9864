package branoro.de.wearsync.filebrowser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.k_2;

import extensions.Messages;
import extensions.ViewGestureHelper;

import i2.a_2;
import i2.d_2;

import kc.j_2;

import settings.AppSettings;

/**
 * An EditText whose text size follows a pinch zoom controller, with the zoom level stored in the
 * settings.
 */
public final class GestureEditText extends k_2 {
   private final a_2 controller = new a_2(this);
   private float appliedTextSize;
   private float baseTextSize;

   public GestureEditText(Context context, AttributeSet attrs) {
      j_2.g(context, "context");
      j_2.g(attrs, "attrs");
      super(context, attrs);
      // The zoom controller is configured before any layout or touch event reaches it.
      this.controller.x().H(1.0F).I(false);
      this.controller.t(new GestureEditTextListener(this));
      // The inflated text size becomes the base size, which zoom never goes below.
      this.baseTextSize = this.getTextSize();
      Context viewContext = this.getContext();
      j_2.f(viewContext, "context");
      this.setTextColor(AppSettings.getConfig(viewContext).getTextColor());
      viewContext = this.getContext();
      j_2.f(viewContext, "context");
      this.setLinkTextColor(Messages.getLinkTextColor(viewContext));
      viewContext = this.getContext();
      j_2.f(viewContext, "context");
      float scale = AppSettings.getConfig(viewContext).getZoomLevel();
      boolean isZero;
      // A stored zoom of 0 means none was saved, so no restore is scheduled.
      if (scale == 0.0F) {
         isZero = true;
      } else {
         isZero = false;
      }

      // restore the saved zoom level once the view is laid out
      if (!isZero) {
         // Restoring waits for layout because it zooms around the view's centre, which needs the
         // width and height.
         ViewGestureHelper.onGlobalLayout(this, new ZoomAction(this, scale));
      }

   }

   // Scales the text with the zoom, never below the base size, and stores the zoom level.
   private final void applyTextSize(d_2 state) {
      // Example: base 20 px, zoom 2.0 and a limit factor of 1.5 give min(40, 30) = 30 px. A zoom
      // under 1 is clamped back up to 20.
      float scaledTextSize = this.baseTextSize * state.h();
      float maxFontSize = this.baseTextSize * this.controller.z().f(state);
      float textSize = Math.round(Math.max(this.baseTextSize, Math.min(scaledTextSize, maxFontSize)));
      // Skipping unchanged sizes avoids relayout and repeated settings writes on every touch
      // event.
      if (!d_2.c(this.appliedTextSize, textSize)) {
         this.appliedTextSize = textSize;
         // Calls super so that setting the size does not reset baseTextSize. Unit 0 is pixels.
         super.setTextSize(0, textSize);
         Context viewContext = this.getContext();
         j_2.f(viewContext, "context");
         AppSettings.getConfig(viewContext).setZoomLevel(state.h());
      }

   }

   public a_2 getController() {
      return this.controller;
   }

   /**
    * The controller needs the new view size for its zoom bounds, and then it recomputes its state.
    */
   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.controller.x().J(w, h).G(w, h);
      this.controller.d0();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      j_2.g(event, "event");
      this.controller.onTouch(this, event);
      return super.onTouchEvent(event);
   }

   /**
    * A size set from outside becomes the new base, and the current zoom is applied on top of it.
    */
   @Override
   public void setTextSize(float size) {
      super.setTextSize(size);
      this.baseTextSize = this.getTextSize();
      d_2 state = this.controller.y();
      j_2.f(state, "controller.state");
      this.applyTextSize(state);
   }

   @Override
   public void setTextSize(int unit, float size) {
      super.setTextSize(unit, size);
      this.baseTextSize = this.getTextSize();
      d_2 state = this.controller.y();
      j_2.f(state, "controller.state");
      this.applyTextSize(state);
   }

   public static final void applyState(GestureEditText $this, d_2 state) {
      $this.applyTextSize(state);
   }

   public static final a_2 controllerOf(GestureEditText $this) {
      return $this.controller;
   }
}
