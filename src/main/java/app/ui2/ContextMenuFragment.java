/*
 * Shows a list of context-menu items in a centred, dimmed, frameless dialog and passes the tapped
 * item to a caller's callback. The constructor stores the title resource, the items and the
 * callback, and sets up a lazy Koin lookup of ContextMenuViewModel through ViewModelInjector.
 * onCreate sets the style and calls load() on that view model. onCreateView inflates the binding,
 * and onViewCreated fills the RecyclerView through MenuAdapter. onStart sizes and styles the
 * window each time the dialog starts. showInActivity attaches it to an activity's support fragment
 * manager.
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import menu.ContextMenuItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import branoro.de.wearmedia.R;

import viewmodel.ContextMenuViewModel;

public final class ContextMenuFragment extends DialogFragment {
    private final int titleResId;

    @NotNull
    private final List<ContextMenuItem> menuItems;
    /**
     * Resolved on first access only, which is the getViewModel() call in onCreate.
     */
    private final Lazy lazyViewModel;

    @NotNull
    private final Function1<ContextMenuItem, Unit> onSelected;
    /**
     * Null until onCreateView runs, so setupRecycler must only be called after that.
     */
    private CustomDialogRecyclerViewBinding binding;

    /**
     * @param callback Callback with selected item
     */
    public ContextMenuFragment(int titleResId, @NotNull List<ContextMenuItem> menuList, @NotNull Function1<? super ContextMenuItem, Unit> callback) {
        this.titleResId = titleResId;
        this.menuItems = menuList;
        this.onSelected = (Function1<ContextMenuItem, Unit>) callback;
        // NONE mode skips locking, so the first lookup must happen on a single thread, here the
        // main thread in onCreate.
        this.lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelInjector(this, null, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);
        setCancelable(true);
        // Runs on every onCreate, including after the fragment is recreated.
        getViewModel().load();

    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with getLayoutInflater() rather than the inflater passed in.
        binding = CustomDialogRecyclerViewBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog width leaves 40dp of margin in total; the height wraps the content.
                window.setLayout(DeviceSizes.getScreenWidth() - DensityUtils.instance.dpToPx(40), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
                // A dim of 0.7 darkens the content behind the dialog to 70 percent.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = 0.7F;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    public final void setupRecycler() {
        // A titleResId of 0 or below leaves the title view as the layout defines it.
        if (this.titleResId > 0) {
            binding.titleTextView.setText(getString(this.titleResId));
        }

        RecyclerView recyclerView = binding.recyclerView;
        // The list size is fixed at construction, so a fixed-size RecyclerView is allowed here.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The selection is delivered before dismiss() closes the dialog.
        MenuAdapter adapter = new MenuAdapter(this.menuItems, it -> {
            getOnSelected().invoke(it);
            dismiss();
            return Unit.INSTANCE;
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing when the activity is null; otherwise the dialog is shown under the tag
     * "ContextMenuRecyclerFragment".
     */
    public final void showInActivity(@Nullable FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                this.show(fragmentManager, "ContextMenuRecyclerFragment");
            }
        }
    }

    /**
     * Casts the lazily resolved value, which is always a ContextMenuViewModel because
     * ViewModelInjector asks Koin for that class.
     */
    private ContextMenuViewModel getViewModel() {
        return ((ContextMenuViewModel) this.lazyViewModel.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NotNull
    public final Function1<ContextMenuItem, Unit> getOnSelected() {
        return this.onSelected;
    }
}
