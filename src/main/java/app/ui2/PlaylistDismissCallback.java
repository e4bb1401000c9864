/*
 * Runs after CreatePlaylistDialog saves from its OK button. It ignores the id and only dismisses
 * the dialog, which savePlaylist has already dismissed once.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlaylistDismissCallback extends Lambda implements Function1 {
    final CreatePlaylistDialog dialog;

    public final void onDismissed(final Integer playlistId) {
        dialog.dismiss();
    }

    @Override
    public Object invoke(final Object o) {
        this.onDismissed((Integer) o);
        return Unit.INSTANCE;
    }

    PlaylistDismissCallback(final CreatePlaylistDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
