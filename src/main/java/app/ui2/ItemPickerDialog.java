/*
 * Lists Wearable nodes in a RecyclerView and reports the one the user taps. The title resource,
 * the list and the selection callback come from the constructor and stay in fields, so a copy
 * rebuilt from saved state closes itself in onCreate. After onCreateView inflates the binding,
 * onViewCreated fills in the title and the list, and onStart sizes, centers and dims the window. A
 * tap passes through NodeAdapter to SelectionListener, which invokes the callback and then
 * dismisses the dialog.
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

import app.databinding.CustomDialogRecyclerViewBinding;
import app.permission.DensityUtils;
import filebrowser.DeviceSizes;
import com.google.android.gms.wearable.Node;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import branoro.de.wearmedia.R;

public final class ItemPickerDialog extends DialogFragment {
    private CustomDialogRecyclerViewBinding binding;
    private final int titleResId;
    private final List<Node> items;
    private final Function1<Node, Unit> onItemSelected;

    public ItemPickerDialog(final int titleResId, final List<? extends Node> items, final Function1<? super Node, Unit> onItemSelected) {
        this.titleResId = titleResId;
        // The unchecked casts only narrow the wildcard types; the list and the callback are stored
        // as given, not copied.
        this.items = (List<Node>) items;
        this.onItemSelected = (Function1<Node, Unit>) onItemSelected;
    }

    /**
     * The fragment manager recreates a shown dialog through this constructor; onCreate then closes it.
     */
    public ItemPickerDialog() {
        this(0, null, null);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);
        setCancelable(true);
        // Recreated by the fragment manager without its list and callback: nothing to show.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = CustomDialogRecyclerViewBinding.inflate(this.getLayoutInflater(), viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // The width is the screen width minus 40dp, for example 400px minus 80px at 2x
                // density gives 320px. The height wraps the content.
                window.setLayout(DeviceSizes.getScreenWidth() - DensityUtils.instance.dpToPx(40), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // Replaces the window background with the dialog_bg drawable.
                window.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.dialog_bg));
                final WindowManager.LayoutParams attributes = window.getAttributes();
                // On the 0 to 1 dimAmount scale, 0.7 darkens the content behind the dialog
                // strongly.
                attributes.dimAmount = 0.7f;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.setupRecycler();
    }

    public final void setupRecycler() {
        final CustomDialogRecyclerViewBinding binding = this.binding;
        // A title id of zero, as the no-argument constructor gives, leaves the layout's own title
        // text in place.
        if (this.titleResId > 0) {
            binding.titleTextView.setText(this.getString(this.titleResId));
        }

        final RecyclerView recyclerView = binding.recyclerView;
        // Fixed size lets RecyclerView skip resizing itself when items change; the list here is
        // set only once.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        final class SelectionListener extends Lambda implements Function1 {
            SelectionListener() {
                super(1);
            }

            /**
             * Runs the callback first and dismisses second, so the callback runs while the dialog
             * is still attached.
             */
            public final void select(final Node item) {
                ItemPickerDialog.this.getOnItemSelected().invoke(item);
                ItemPickerDialog.this.dismiss();
            }

            @Override
            public Object invoke(final Object o) {
                this.select((Node) o);
                return Unit.INSTANCE;
            }
        }
        // The adapter gets the same list object, so its positions index straight into items.
        recyclerView.setAdapter(new NodeAdapter(this.items, new SelectionListener()));
    }

    /**
     * Overloads DialogFragment.show with an activity; a null activity or manager shows nothing.
     * Its tag differs from the one the other dialogs use.
     */
    public final void show(final FragmentActivity activity) {
        if (activity != null) {
            final FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                this.show(manager, "WatchSelectionRecyclerFragment");
            }
        }
    }

    /**
     * SelectionListener reads the callback through this getter.
     */
    public final Function1<Node, Unit> getOnItemSelected() {
        return this.onItemSelected;
    }
}
