/*
 * AppBarLayout behavior that shrinks the view with id detailToolbarImage as nested content
 * scrolls, on top of normal app bar scrolling. onLayoutChild finds and caches the image, and
 * onNestedPreScroll then feeds each vertical delta into scaleUpDown before the base behavior
 * handles it.
 */
package branoro.de.wearsync.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import logging.Logger;

import branoro.de.wearmedia.R;

import app.permission.DensityUtils;

public final class AppBarLayoutScrollBehavior extends AppBarLayout.Behavior {

    /**
     * Scroll distance in pixels over which the scale drops by 0.4, from 300 dp at construction.
     */
    private int scaleDistance = DensityUtils.instance.dpToPx(300);
    /**
     * Running negated sum of dy, clamped to at most 0, so scrolling back down past the start
     * restores scale 1.
     */
    private float totalDy;
    private float lastScale;
    private View toolbarImage;

    public AppBarLayoutScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shrinks the toolbar image as the content scrolls up, never below half its size.
    private void scaleUpDown(int dy) {
        if (totalDy <= 0) {
            totalDy += -dy;
            if (totalDy > 0) {
                totalDy = 0;
            }
            // Example with scaleDistance 600: dy 120 gives totalDy -120, currentScale -0.2 and
            // scale 0.92; the 0.5 floor is reached at totalDy -750.
            float currentScale = totalDy / scaleDistance;
            lastScale = Math.max(0.5F, 1F + (currentScale * 0.4F));

            Logger.log("scaleUpDown: totalDy: " + totalDy + " | lastScale: " + lastScale);
            if (toolbarImage != null) {
                toolbarImage.setScaleX(lastScale);
                toolbarImage.setScaleY(lastScale);
            }
        } else {
            totalDy = 0;
            lastScale = 1F;
        }
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout appBarLayout, final int layoutDirection) {
        boolean result = super.onLayoutChild(parent, appBarLayout, layoutDirection);
        Logger.log("onLayoutChild: ");
        // Looked up once and cached; if not found it stays null, scaling is skipped, and a later
        // layout tries again.
        if (toolbarImage == null) {
            toolbarImage = parent.findViewById(R.id.detailToolbarImage);
        }
        return result;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (toolbarImage != null) {
            scaleUpDown(dy);
        }
        // The base behavior still runs after scaling, so the app bar scrolls and consumes scroll
        // as usual.
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        Logger.log("onNestedPreFling: ");
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
