package branoro.de.wearsync.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class RoundCornersImageView extends AppCompatImageView {

    /**
     * Width and height of the square clip area. setSize must be called before drawing, or bounds
     * stays empty and the clip hides everything.
     */
    private float size;
    private boolean roundCorners;
    private float cornerRadius;
    private RectF bounds;
    private final Path clipPath;

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bounds = new RectF();
        clipPath = new Path();
    }

    // Clips to a rounded rectangle; with round corners the radius is half the size, which gives a circle.
    @Override
    protected void onDraw(Canvas canvas) {
        if (roundCorners) {
            // For a square of side size, a radius of size/2 turns the rounded rectangle into a
            // circle.
            cornerRadius = size / 2;
        } else {
            // Without round corners the clip is the plain square again.
            cornerRadius = 0;
        }
        // The path is rebuilt on every draw so changes from setSize and setRoundCorners take
        // effect.
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

        if(canvas != null) {
            canvas.clipPath(this.clipPath);
        }
        super.onDraw(canvas);
    }

    public final void setSize(float size) {
        this.size = size;
        bounds = new RectF(0F, 0F, size, size);
    }

    public final void setRoundCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

}
