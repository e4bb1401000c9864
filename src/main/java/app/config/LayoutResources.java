package app.config;

import branoro.de.wearmedia.R;

/**
 * Layouts of the folder and playlist dialogs.
 */
public final class LayoutResources {
    /**
     * Layout ids to inflate. They hold no views themselves.
     */
    public static final int newFolderDialog = R.layout.new_folder_dialog;
    public static final int newPlaylistDialog = R.layout.new_playlist_dialog;
}
