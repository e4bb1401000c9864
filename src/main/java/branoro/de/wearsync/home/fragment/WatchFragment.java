/*
 * Watch overview screen. It fills its labels from the static state of
 * IncomingPhoneService.Companion: node id, connection message, phone and watch IP, available RAM
 * and app versions. It also shows an error when the watch app is missing or older than the phone
 * app. refreshViews rewrites all of these. It runs after the view is created, after
 * NodeSelectListener stores a node picked through the change button, and on each CommonEvent
 * received while the fragment is resumed. The fragment registers with EventBus in onResume and
 * unregisters in onPause.
 */
package branoro.de.wearsync.home.fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CommonEvent;
import app.databinding.WatchOverviewBinding;
import app.ui2.ItemPickerDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.google.android.gms.wearable.Node;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import branoro.de.corelibrary.home.service.IncomingPhoneService;
import branoro.de.wearmedia.R;

import kotlin.collections.CollectionsKt;

public final class WatchFragment extends Fragment {

    /**
     * Assigned in onCreateView. Every reader throws if it is still unset, and NodeSelectListener
     * reads it through getBinding.
     */
    private WatchOverviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WatchOverviewBinding binding = WatchOverviewBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means CommonEvents posted while paused are not delivered to this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so the isRegistered check guards
        // repeated onResume calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
    }

    private final void setupToolbar() {
        WatchOverviewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The collapsing toolbar is looked up by id inside the included action bar view rather
        // than through a generated binding field.
        CollapsingToolbarLayout collapsingToolbarLayout = binding.watchActionBar.findViewById(R.id.widgetCollapsingToolbar);
        collapsingToolbarLayout.setTitle(getString(R.string.main_watch_overview_title));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.changeButton.setOnClickListener(v -> onSelectNodeClick(this, v));

        // Fills every label once so the screen is populated before any event arrives.
        refreshViews();
    }

    private static final void onSelectNodeClick(WatchFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // A null set shows no dialog. An empty set still opens the picker with an empty list.
        Set<Node> nodes = IncomingPhoneService.Companion.getConnectedNodes();
        if (nodes != null) {
            // The set is copied into a list in its iteration order, because the picker takes a
            // list and returns the chosen element to NodeSelectListener.
            List nodeList = CollectionsKt.toList(nodes);
            if (nodeList != null) {
                new ItemPickerDialog(R.string.main_watch_selection_title, nodeList, new NodeSelectListener(fragment)).show(fragment.getActivity());
            }
        }
    }

    private final void updateStorageText() {
        // Integer division truncates. For example, 1,610,612,736 bytes divided by 1,048,576 gives
        // 1536, shown as " 1536 mb" with a leading space.
        long ramInMb = IncomingPhoneService.Companion.getAvailableRam() / (1024 * 1024);
        String ramText = " " + ramInMb + " mb";

        WatchOverviewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TextView textView = binding.ramValueTextView;
        textView.setText(ramText);
    }

    private final void updateDeviceInfo() {
        WatchOverviewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TextView textView = binding.watchTextView;
        // Shows the stored phone node id, so it replaces any display name NodeSelectListener wrote
        // into this label.
        textView.setText(IncomingPhoneService.Companion.getPhoneNodeId());

        FragmentActivity activity = getActivity();
        // The connection message needs a context, so the status label is left unchanged when the
        // fragment is detached.
        if (activity != null) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            textView = binding.statusValueTextView;
            textView.setText(IncomingPhoneService.Companion.getConnectionMessage(activity));
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        textView = binding.phoneIpValueTextView;
        textView.setText(IncomingPhoneService.Companion.getCurrentIp());


        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        textView = binding.watchIpValueTextView;
        textView.setText(IncomingPhoneService.Companion.getWatchIpAddress());
    }

    /**
     * Device info, RAM and the version error are each read fresh from the service on every call.
     */
    private final void refreshViews() {
        updateDeviceInfo();
        updateStorageText();
        updateErrorMessage();
    }

    private final void updateErrorMessage() {
        WatchOverviewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TextView textView = binding.watchAppVersionValueTextView;
        textView.setText(IncomingPhoneService.Companion.getWatchVersionName());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        textView = binding.phoneAppVersionValueTextView;
        textView.setText(IncomingPhoneService.Companion.getPhoneVersionName());

        // The zero check comes first, so a watch version code of 0 always shows the missing-app
        // error, even though 0 is also below the phone's code.
        if (IncomingPhoneService.Companion.getWatchVersionCode() == 0) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            textView = binding.errorTextView;
            Activity activity = getActivity();
            String string = null;
            if (activity != null) {
                // With no activity the text is set to null and shows empty, but the error view is
                // still made visible below.
                string = activity.getString(R.string.fragment_missing_watch_error);
            }

            textView.setText(string);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            textView = binding.errorTextView;
            textView.setVisibility(View.VISIBLE);
        } else if (IncomingPhoneService.Companion.getWatchVersionCode() < IncomingPhoneService.Companion.getPhoneVersionCode()) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            textView = binding.errorTextView;
            Activity activity = getActivity();
            String string = null;
            if (activity != null) {
                string = activity.getString(R.string.fragment_watch_installed_app_version_error);
            }
            textView.setText(string);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            textView = binding.errorTextView;
            textView.setVisibility(View.VISIBLE);
        } else {
            // A compatible watch app hides an error shown by an earlier refresh.
            this.binding.errorTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor used by NodeSelectListener; it returns the field as is, which may still be
     * null.
     */
    public static final WatchOverviewBinding getBinding(WatchFragment fragment) {
        return fragment.binding;
    }

    /**
     * Lets NodeSelectListener trigger the private refreshViews after a node is chosen.
     */
    public static final void refreshFragmentViews(WatchFragment fragment) {
        fragment.refreshViews();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whatever thread posted it, so
     * refreshViews can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    final public void onEventMainThread(CommonEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        refreshViews();
    }
}
