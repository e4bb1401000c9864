package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import jc.Function0;

import kc.Intrinsics;
import kc.Lambda;

import xb.Unit;

/**
 * Makes the play image visible again when the player invokes it.
 */
final class PlayImageCallback extends Lambda implements Function0 {
    final ImageView playImageView;

    public final void showPlayImage() {
        View addSongPlayImageView = this.playImageView;
        Intrinsics.f(addSongPlayImageView, "addSongPlayImageView");
        addSongPlayImageView.setVisibility(View.VISIBLE);
    }
    PlayImageCallback(ImageView imageView) {
        super(0);
        this.playImageView = imageView;
    }

    @Override
    public Object d() {
        showPlayImage();
        return Unit.a;
    }
}
