/*
 * Shows a list of playlists in a centred, dimmed, frameless dialog and passes the chosen Playlist
 * to a callback. The constructor stores the title resource, the list and the callback.
 * onCreateView inflates the binding, and onViewCreated builds the RecyclerView with
 * PlaylistSelectionAdapter. onStart sizes the window and sets its background and dim. A tap calls
 * the callback and then dismisses the dialog. When the fragment comes back from saved state,
 * onCreate dismisses it at once, because the list and callback are gone. showInActivity shows it
 * under the tag "WatchSelectionRecyclerFragment" when an activity is given.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.permission.DensityUtils;
import filebrowser.DeviceSizes;

import app.databinding.CustomDialogRecyclerViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media2.Playlist;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import branoro.de.wearmedia.R;

public final class PlaylistSelectionFragment extends DialogFragment {
    /**
     * A value of 0 or below means no title text is set.
     */
    private final int titleResId;

    @NotNull
    private final List<Playlist> items;

    @NotNull
    private final Function1<Playlist, Unit> onSelected;
    private CustomDialogRecyclerViewBinding binding;

    /**
     * @param callback Callback with selected item
     */
    public PlaylistSelectionFragment(int titleResId, @NotNull List<Playlist> list, @NotNull Function1<? super Playlist, Unit> callback) {
        this.titleResId = titleResId;
        this.items = list;
        this.onSelected = (Function1<Playlist, Unit>) callback;
    }

    /**
     * The fragment manager recreates a shown dialog through this constructor; onCreate then closes it.
     */
    public PlaylistSelectionFragment() {
        // The list and callback are null here, which is why onCreate closes any fragment recreated
        // from saved state.
        this(0, null, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate, before the dialog is created, so the frameless SpinnerDialog style
        // applies.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);
        setCancelable(true);
        // Recreated by the fragment manager without its list and callback: nothing to show.
        if (bundle != null) {
            dismiss();
        }
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Unlike ContextMenuFragment, this inflates with the inflater passed in.
        binding = CustomDialogRecyclerViewBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is the screen width minus 40dp (for example 360px screen at density 2
                // gives 280px); the height wraps its content.
                window.setLayout(DeviceSizes.getScreenWidth() - DensityUtils.instance.dpToPx(40), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The window behind the dialog is dimmed to 70 percent.
                attributes.dimAmount = 0.7F;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupRecycler();
    }

    public final void setupRecycler() {
        if (this.titleResId > 0) {
            binding.titleTextView.setText(getString(this.titleResId));
        }

        RecyclerView recyclerView = binding.recyclerView;
        // The list is fixed for the dialog's lifetime, so a fixed size is allowed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The callback runs before dismiss(), so the caller sees the selection even though the dialog
        // is closed right after.
        PlaylistSelectionAdapter adapter = new PlaylistSelectionAdapter(this.items, it -> {
            getOnSelected().invoke(it);
            dismiss();
            return Unit.INSTANCE;
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * A null activity means nothing is shown.
     */
    public final void showInActivity(@Nullable FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                this.show(fragmentManager, "WatchSelectionRecyclerFragment");
            }
        }
    }

    @NotNull
    public final Function1<Playlist, Unit> getOnSelected() {
        return this.onSelected;
    }
}
