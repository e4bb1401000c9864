/*
 * Gathers string resource ids as int constants, each equal to the R.string id it copies. Callers
 * name a string through these fields. The order runs from general dialog buttons and texts,
 * through the folder and playlist dialogs, to the watch player menu and the equalizer.
 */
package app.config;

import branoro.de.wearmedia.R;

/**
 * Strings of the app dialogs, the watch player screens and the equalizer.
 */
public final class StringResources {
    public static final int okButton = R.string.ok_button;
    public static final int cancelButton = R.string.cancel_button;
    public static final int dialogTitle = R.string.dialog_title;
    public static final int defaultDescription = R.string.default_description;
    public static final int descriptionPlaceholder = R.string.description_placeholder;
    /**
     * A different resource from okButton (ok versus ok_button), so their texts can differ; cancel
     * and cancelButton are likewise two resources.
     */
    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;
    public static final int createFolder = R.string.create_folder;
    public static final int createPlaylist = R.string.create_playlist;
    public static final int renamePlaylist = R.string.rename_playlist;
    public static final int emptyName = R.string.empty_name;
    public static final int playlistNameTaken = R.string.playlist_name_taken;
    public static final int playlistSaveFailed = R.string.playlist_save_failed;
    public static final int playlistTitle = R.string.playlist_title;
    public static final int wearPlayerMenuEqualizer = R.string.wear_player_menu_equalizer;
    public static final int addFavorite = R.string.add_favorite;
    public static final int songRepetitionEnabled = R.string.song_repetition_enabled;
    public static final int enableShuffle = R.string.enable_shuffle;
    /**
     * Two separate strings, one per equalizer state, so the label can be chosen by the current
     * state.
     */
    public static final int equalizerOn = R.string.equalizer_on;
    public static final int equalizerOff = R.string.equalizer_off;
}
