package app.config;

import branoro.de.wearmedia.R;

/**
 * View ids of the folder and playlist dialogs.
 */
public final class IdResources {
    /**
     * Ids for finding the title and stream fields in the dialog views.
     */
    public static final int newFolderTitle = R.id.newFolderTitle;
    public static final int newPlaylistTitle = R.id.newPlaylistTitle;
    public static final int newPlaylistStream = R.id.newPlaylistStream;
}
