/*
 * Runs after CreatePlaylistDialog saves from its add-songs button and carries on into adding
 * content. Depending on the switch, it either starts adding streams or sends the playlist, as
 * played media of type playlist, to the add-songs function.
 */
package app.ui2;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.databinding.DialogNewPlaylistFragmentBinding;
import app.media2.PlayedMedia;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlaylistCreatedCallback extends Lambda implements Function1 {
    final CreatePlaylistDialog dialog;

    public final void onPlaylistCreated(final Integer playlistId) {
        dialog.dismiss();
        DialogNewPlaylistFragmentBinding viewBinding = CreatePlaylistDialog.getBinding(dialog);
        // Checked means a stream playlist.
        if (viewBinding.switchCompat.isChecked()) {
            dialog.getAddStreams().invoke();
        } else {
            final PlayedMedia playedMedia = new PlayedMedia();
            playedMedia.setType("playlist");
            // String.valueOf turns a null id into the text null.
            playedMedia.setValue(String.valueOf(playlistId));
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("EXTRA_PLAYED_MEDIA", playedMedia));
            dialog.getAddSongs().invoke(bundle);
        }
    }

    PlaylistCreatedCallback(final CreatePlaylistDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(final Object o) {
        this.onPlaylistCreated((Integer) o);
        return Unit.INSTANCE;
    }
}
