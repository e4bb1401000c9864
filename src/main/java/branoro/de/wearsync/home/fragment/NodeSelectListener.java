/*
 * Handles a node picked in WatchFragment's node picker. It logs the node, stores it as
 * IncomingPhoneService's phone node, writes the node's display name into the fragment's watch
 * label, and then reruns the fragment's full view refresh. It reaches that fragment's binding and
 * refresh only through WatchFragment's static accessors.
 */
package branoro.de.wearsync.home.fragment;

import android.widget.TextView;

import app.databinding.WatchOverviewBinding;

import com.google.android.gms.wearable.Node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import branoro.de.corelibrary.home.service.IncomingPhoneService;

import logging.Logger;

/**
 * One-argument picker callback. The cast to Node in invoke assumes the picker passes back an
 * element of the list it was given.
 */
final class NodeSelectListener extends Lambda implements Function1 {
    final WatchFragment fragment;

    @Override
    public Object invoke(Object p1) {
        onNodeChosen((Node) p1);
        return Unit.INSTANCE;
    }

    public final void onNodeChosen(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        Logger.log("setupViews: node: " + node);
        // The node is stored in the service before the refresh below, which reads its values from
        // IncomingPhoneService.
        IncomingPhoneService.Companion.setPhoneNode(node);

        // The binding field is set only in WatchFragment.onCreateView, so a pick that arrives
        // before the view exists throws here instead of writing to a missing view.
        WatchOverviewBinding binding = WatchFragment.getBinding(fragment);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        TextView textView = binding.watchTextView;
        textView.setText(node.getDisplayName());

        WatchFragment.refreshFragmentViews(fragment);
    }

    NodeSelectListener(WatchFragment watchFragment) {
        super(1);
        this.fragment = watchFragment;
    }
}
