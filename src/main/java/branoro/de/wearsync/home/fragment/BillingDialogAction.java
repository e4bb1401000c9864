/*
 * Wraps a PremiumFragment in a zero-argument Kotlin function that PremiumFragment hands to
 * RatingDialogFragment. Invoking it asks BottomSheetHelper for the bottom sheet of the fragment's
 * activity and shows it. It does nothing when the fragment is detached or no sheet is returned.
 */
package branoro.de.wearsync.home.fragment;

import androidx.fragment.app.FragmentActivity;

import sheet.BottomSheet;
import sheet.BottomSheetHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BillingDialogAction extends Lambda implements Function0 {
    final PremiumFragment fragment;

    @Override
    public Object invoke() {
        showPremiumSheetDialog();
        return Unit.INSTANCE;
    }

    BillingDialogAction(PremiumFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void showPremiumSheetDialog() {
        BottomSheet bottomSheet;
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            bottomSheet = BottomSheetHelper.getBottomSheet(activity);
        } else {
            bottomSheet = null;
        }

        if (bottomSheet != null) {
            bottomSheet.show(true);
        }
    }
}
