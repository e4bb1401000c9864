/*
 * Zero-argument callback that SongAddAdapter hands to PlayerController.play; invoking it makes the
 * held play button visible again after onPlayClicked hid it to start a preview.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PlayImageCallback extends Lambda implements Function0 {
    final ImageView playImageView;

    public final void showPlayImage() {
        Intrinsics.checkNotNullExpressionValue(playImageView, "addSongPlayImageView");
        playImageView.setVisibility(View.VISIBLE);
    }
    PlayImageCallback(ImageView imageView) {
        super(0);
        this.playImageView = imageView;
    }

    @Override
    public Object invoke() {
        // Unit.INSTANCE fills Function0's Object result after the button is shown.
        showPlayImage();
        return Unit.INSTANCE;
    }
}
