package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import branoro.de.wearmedia.R
import app.databinding.DialogOkFragmentBinding

/**
 * The click lambda is held only in memory and is lost if the system recreates the fragment.
 * A recreated dialog therefore closes itself.
 */
class ButtonDialogFragment(
        @param:StringRes private val titleRes: Int,
        @param:StringRes private val messageRes: Int,
        private var onClick: () -> Unit = {}
) : DialogFragment() {

    /** The fragment manager recreates a shown dialog through this constructor; onCreate then closes it. */
    constructor() : this(0, 0)

    private lateinit var binding: DialogOkFragmentBinding

    /*******************************************************************
     * Fragment lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog)
        isCancelable = true
        // Recreated by the fragment manager without its texts and callback: nothing to show.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOkFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { DialogWindowKt.applyDialogWindow(it, requireContext()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    fun updateViews() {
        binding.okTitleTextView.text = getString(titleRes)
        binding.okTextView.text = getString(messageRes)
        binding.okButton.setOnClickListener {
            // The dialog is dismissed before onClick runs, so the callback must not rely on the
            // dialog still being shown.
            dismiss()
            onClick()
        }
    }

    fun show(activity: FragmentActivity?) {
        activity?.supportFragmentManager?.let {
            // Shares its tag with MessageDialogFragment, so looking up this tag cannot tell which
            // of the two was shown.
            this.show(it, "customDialogFragment")
        }
    }
}
