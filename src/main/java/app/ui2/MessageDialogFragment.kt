package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import branoro.de.wearmedia.R
import app.databinding.DialogErrorFragmentBinding

/**
 * The constructor arguments are not saved in arguments, so a fragment recreated after process
 * death cannot get them back.
 * A recreated dialog therefore closes itself.
 */
class MessageDialogFragment(
        @param:StringRes private val titleRes: Int,
        private val message: String,
        private val help: String = ""
) : DialogFragment() {

    /** The fragment manager recreates a shown dialog through this constructor; onCreate then closes it. */
    constructor() : this(0, "")

    private lateinit var binding: DialogErrorFragmentBinding

    /*******************************************************************
     * Fragment lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the dialog is created, which is why it is done in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog)
        isCancelable = true
        // Recreated by the fragment manager without its texts: nothing to show.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogErrorFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists only from that point.
        dialog?.let { DialogWindowKt.applyDialogWindow(it, requireContext()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    fun updateViews() {
        binding.okTitleTextView.text = getString(titleRes)
        binding.okTextView.text = message
        binding.okButton.setOnClickListener {
            dismiss()
        }
        // An empty help string keeps the help view at its layout default.
        if (help.isNotEmpty()) {
            binding.helpTextView.text = help
            binding.helpTextView.visibility = View.VISIBLE
        }
    }

    fun show(activity: FragmentActivity?) {
        activity?.supportFragmentManager?.let {
            // Does nothing when the activity is null.
            this.show(it, "customDialogFragment")
        }
    }
}
