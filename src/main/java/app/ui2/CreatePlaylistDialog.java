/*
 * Creates a playlist or renames one from a name field and a switch that picks between stream and
 * song playlists. Each instance starts with a fresh Playlist holding a random id and the current
 * time. The OK and add-songs buttons both go through savePlaylist, which validates and writes
 * through BackgroundExecutor and then hands the resulting id to a callback.
 * PlaylistDismissCallback only closes the dialog. PlaylistCreatedCallback also starts adding songs
 * or streams through the constructor's functions. The switch listener keeps the labels in step
 * with the switch state that the save reads.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import background.BackgroundExecutor;
import database.Database;
import app.databinding.DialogNewPlaylistFragmentBinding;
import app.media.db.PlaylistDao;
import app.media2.Playlist;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import branoro.de.wearmedia.R;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.simplemobiletools.commons.extensions.DialogKt;

public final class CreatePlaylistDialog extends DialogFragment {
    private DialogNewPlaylistFragmentBinding binding;

    /**
     * Receives a Bundle that carries the new playlist as played media; PlaylistCreatedCallback
     * uses it when the switch is off.
     */
    private Function1<? super Bundle, Unit> addSongs;
    /**
     * Run by PlaylistCreatedCallback instead of addSongs when the switch is on.
     */
    private Function0<Unit> addStreams;
    private Playlist playlist;
    /**
     * Chooses insert or update in savePlaylist and decides whether a name already found in the
     * database blocks the save.
     */
    private boolean newPlaylist;

    public CreatePlaylistDialog(final Function1<? super Bundle, Unit> addSongs, final Function0<Unit> addStreams) {
        this.addSongs = addSongs;
        this.addStreams = addStreams;
        final Playlist newItem = new Playlist();
        // a new playlist gets a random id
        newItem.setId(RangesKt.random(new IntRange(4, 999999999), Random.Default));
        newItem.setDateAdded(System.currentTimeMillis());
        this.playlist = newItem;
        this.newPlaylist = true;
    }

    /**
     * The switch has already flipped when its click listener runs, so isChecked gives the new
     * state: checked shows the stream texts, unchecked the music texts.
     */
    private static final void onSwitchToggled(CreatePlaylistDialog dialog, View view) {
        DialogNewPlaylistFragmentBinding viewBinding = dialog.binding;
        if (viewBinding.switchCompat.isChecked()) {
            viewBinding.switchTextView.setText(dialog.getString(R.string.create_playlist_switch_stream));
            viewBinding.addSongsButton.setText(dialog.getString(R.string.library_playlist_dialog_add_streams));
        } else {
            viewBinding.switchTextView.setText(dialog.getString(R.string.create_playlist_switch_music));
            viewBinding.addSongsButton.setText(dialog.getString(R.string.menu_detail_add_songs));
        }
    }

    /**
     * Captures the name text before queuing SaveTask, so the task checks the text as it was at the
     * click. The callback runs only when the name is non-empty, is not taken and the stored id is
     * not -1. Otherwise a toast names the failure and the dialog stays open.
     */
    private void savePlaylist(final Function1<? super Integer, Unit> callback) {
        DialogNewPlaylistFragmentBinding viewBinding = this.binding;
        final String name = viewBinding.editText.getText().toString();
        final class SaveTask extends Lambda<Unit> implements Function0<Unit> {
            SaveTask() {
                super(0);
            }

            void save() {
                Integer existingPlaylistId;
                // The fragment may be detached by the time the task runs. A null context skips the
                // lookup, and existingPlaylistId stays null.
                Context context = CreatePlaylistDialog.this.getContext();
                if (context != null) {
                    existingPlaylistId = Database.findPlaylistId(context, name);
                } else {
                    existingPlaylistId = null;
                }
                // a new playlist may not reuse a known name, an existing one may keep its own
                final boolean nameTaken;
                // Only a lookup result of -1 leaves the name free. For a new playlist any other
                // result counts as taken, including null from a missing context: a result of 12
                // blocks the save.
                if (CreatePlaylistDialog.this.isNewPlaylist() && (existingPlaylistId == null || existingPlaylistId != -1)) {
                    nameTaken = true;
                } else if (!CreatePlaylistDialog.this.isNewPlaylist()) {
                    int currentId = CreatePlaylistDialog.this.getPlaylist().getId();
                    if ((existingPlaylistId == null || currentId != existingPlaylistId)
                            && (existingPlaylistId == null || existingPlaylistId != -1)) {
                        nameTaken = true;
                    } else {
                        nameTaken = false;
                    }
                } else {
                    nameTaken = false;
                }

                final boolean isEmpty;
                if (name.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                // The empty check wins over the name check, so an empty name only ever shows the
                // empty-name toast.
                if (isEmpty) {
                    Context toastContext = CreatePlaylistDialog.this.getContext();
                    if (toastContext != null) {
                        ContextKt.toast(toastContext, R.string.empty_name);
                    }
                } else if (nameTaken) {
                    Context toastContext = CreatePlaylistDialog.this.getContext();
                    if (toastContext != null) {
                        ContextKt.toast(toastContext, R.string.playlist_name_exists);
                    }
                } else {
                    Playlist playlist = CreatePlaylistDialog.this.getPlaylist();
                    DialogNewPlaylistFragmentBinding switchInputBinding = CreatePlaylistDialog.getBinding(CreatePlaylistDialog.this);
                    // The switch is read again inside the task, so the type follows its state when
                    // the task runs.
                    if (switchInputBinding.switchCompat.isChecked()) {
                        playlist.setType("stream");
                    } else {
                        playlist.setType("song");
                    }
                    CreatePlaylistDialog.this.getPlaylist().setTitle(name);
                    Integer playlistId;
                    // A new playlist's id comes from the long that insert returns, narrowed to
                    // int, not from the random id set in the constructor.
                    if (CreatePlaylistDialog.this.isNewPlaylist()) {
                        Context daoContext = CreatePlaylistDialog.this.getContext();
                        if (daoContext != null) {
                            PlaylistDao dao = Database.playlistDao(daoContext);
                            if (dao != null) {
                                playlistId = (int) dao.insert(CreatePlaylistDialog.this.getPlaylist());
                            } else {
                                playlistId = null;
                            }
                        } else {
                            playlistId = null;
                        }
                    } else {
                        Context daoContext = CreatePlaylistDialog.this.getContext();
                        if (daoContext != null) {
                            PlaylistDao dao = Database.playlistDao(daoContext);
                            if (dao != null) {
                                dao.update(CreatePlaylistDialog.this.getPlaylist());
                            }
                        }
                        playlistId = CreatePlaylistDialog.this.getPlaylist().getId();
                    }
                    // Any id other than -1, null included, closes the dialog and hands the id to
                    // callback; -1 keeps the dialog open with an error toast.
                    if (playlistId == null || playlistId != -1) {
                        CreatePlaylistDialog.this.dismiss();
                        callback.invoke(playlistId);
                    } else {
                        Context toastContext = CreatePlaylistDialog.this.getContext();
                        if (toastContext != null) {
                            ContextKt.toast(toastContext, R.string.unknown_error_occurred);
                        }
                    }
                }
            }

            @Override
            public Unit invoke() {
                save();
                return Unit.INSTANCE;
            }
        }
        SaveTask saveTask = new SaveTask();

        // The toasts, the dismiss and the callback all happen inside this queued task, not in the
        // click handler.
        BackgroundExecutor.execute(saveTask);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless SpinnerDialog theme; the back button can close the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);
        setCancelable(true);
    }

    public final void showIn(final FragmentActivity activity) {
        if (activity != null) {
            final FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                this.show(manager, "customDialogFragment");
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = DialogNewPlaylistFragmentBinding.inflate(this.getLayoutInflater(), viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DialogWindowKt.applyDialogWindow(dialog, this.getContext());
        }

        // The keyboard opens for the name field each time the dialog starts.
        final Dialog shownDialog = getDialog();
        if (shownDialog != null) {
            final EditText editText = this.binding.editText;
            DialogKt.showKeyboard(shownDialog, editText);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.setupListeners();
    }

    /**
     * Wires both save buttons and the switch; it reads binding, so it must run after onCreateView.
     */
    public final void setupListeners() {
        this.binding.addSongsButton.setOnClickListener(v -> CreatePlaylistDialog.onAddSongsClick(this, v));
        this.binding.okButton.setOnClickListener(v -> CreatePlaylistDialog.onOkClick(this, v));
        this.binding.switchCompat.setOnClickListener(v -> CreatePlaylistDialog.onSwitchToggled(this, v));
    }

    /**
     * Static accessor that SaveTask and PlaylistCreatedCallback use to reach the private binding.
     */
    public static final DialogNewPlaylistFragmentBinding getBinding(CreatePlaylistDialog dialog) {
        return dialog.binding;
    }

    /**
     * Saves, then starts adding content to the playlist.
     */
    private static final void onAddSongsClick(CreatePlaylistDialog dialog, View view) {
        dialog.savePlaylist(new PlaylistCreatedCallback(dialog));
    }

    /**
     * Saves and then only closes the dialog.
     */
    private static final void onOkClick(CreatePlaylistDialog dialog, View view) {
        dialog.savePlaylist(new PlaylistDismissCallback(dialog));
    }

    public final Function1<Bundle, Unit> getAddSongs() {
        return (Function1<Bundle, Unit>) this.addSongs;
    }

    public final Function0<Unit> getAddStreams() {
        return this.addStreams;
    }

    public final Playlist getPlaylist() {
        return this.playlist;
    }

    public final boolean isNewPlaylist() {
        return this.newPlaylist;
    }
}
