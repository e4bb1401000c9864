package branoro.de.wearsync.home.fragment;

import android.widget.TextView;

import app.databinding.WatchOverviewBinding;

import i6.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import branoro.de.corelibrary.home.service.IncomingPhoneService;

import logging.Logger;

/**
 * One-argument picker callback. The cast to r_2 in invoke assumes the picker passes back an
 * element of the list it was given.
 */
final class NodeSelectListener extends Lambda implements Function1 {
    final WatchFragment fragment;

    @Override
    public Object invoke(Object p1) {
        onNodeChosen((r_2) p1);
        return Unit.INSTANCE;
    }

    public final void onNodeChosen(r_2 node) {
        Intrinsics.checkNotNullParameter(node, "node");
        Logger.log("setupViews: node: " + node);
        // Stored before the refresh below, so the refreshed views read service state after the
        // change.
        IncomingPhoneService.Companion.setPhoneNode(node);

        WatchOverviewBinding binding = WatchFragment.getBinding(fragment);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        TextView textView = binding.watchTextView;
        // The refresh below sets watchTextView again from getPhoneNodeId, so this text may be
        // replaced at once.
        textView.setText(node.k0());

        WatchFragment.refreshFragmentViews(fragment);
    }

    NodeSelectListener(WatchFragment watchFragment) {
        super(1);
        this.fragment = watchFragment;
    }
}
