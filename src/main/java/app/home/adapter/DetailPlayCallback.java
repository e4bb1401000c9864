/*
 * Zero-argument callback that DetailAdapter hands to PlayerController.play; invoking it enables
 * the held play button again, undoing the disable made before playback started.
 */
package app.home.adapter;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DetailPlayCallback extends Lambda implements Function0 {
    final ImageView playImageView;

    DetailPlayCallback(ImageView imageView) {
        super(0);
        this.playImageView = imageView;
    }

    public final void enablePlayImage() {
        this.playImageView.setEnabled(true);
    }

    @Override
    public Object invoke() {
        enablePlayImage();
        return Unit.INSTANCE;
    }
}
