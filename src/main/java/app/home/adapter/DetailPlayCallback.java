package app.home.adapter;

import android.widget.ImageView;

import jc.Function0;

import kc.Lambda;

import xb.Unit;

/**
 * Re-enables the play image when the player invokes it.
 */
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
    public Object d() {
        enablePlayImage();
        return Unit.a;
    }
}
