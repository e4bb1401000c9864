package sheet

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.billing.BillingViewModel
import branoro.de.wearmedia.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The premium sheet of an activity: the three buy choices of the premium screen, each starting
 * the same billing flow as its button there and closing the sheet.
 */
class BottomSheet(private val activity: FragmentActivity) {

    fun show(expanded: Boolean) {
        // The view model is scoped to the activity, so the sheet shares billing state with the
        // activity's other screens.
        val billingViewModel = activity.getViewModel<BillingViewModel>()
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.premium_sheet)
        // Otherwise the sheet opens at its default height.
        if (expanded) dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Each button starts its flow and then dismisses. With ?., a layout lacking a button
        // simply leaves it without a handler.
        dialog.findViewById<View>(R.id.premiumSheetInAppButton)?.setOnClickListener {
            billingViewModel.buy(activity, "branoro.de.premium_v1")
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.premiumSheetMonthlyButton)?.setOnClickListener {
            billingViewModel.subscribe(activity, "branoro.de.premium_monthly")
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.premiumSheetYearlyButton)?.setOnClickListener {
            billingViewModel.subscribe(activity, "branoro.de.premium_yearly")
            dialog.dismiss()
        }
        dialog.show()
    }
}
