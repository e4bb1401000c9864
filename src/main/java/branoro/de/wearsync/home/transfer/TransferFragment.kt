/*
 * Shows the queue of media waiting to be sent to a watch and lets the user start or stop sending,
 * add items, swipe entries away or clear the whole list from a menu. The list comes from a
 * TransferState view model built on the transfer DAO, and each emission goes to TransferAdapter
 * and refreshes the rate, watch and RAM labels. Start and Stop send service intents to
 * IncomingPhoneService and swap which button is visible, and EventBus events for connection,
 * progress and completion do the same from the service side. While a transfer runs, a main-thread
 * Handler reposts timerRunnable every second, and onPause unregisters from EventBus and removes
 * the pending tick.
 */
package branoro.de.wearsync.home.transfer

import app.home.adapter.TransferAdapter
import app.home.adapter.ProgressListener
import app.ui.fragment.BaseAdFragment
import app.billing.BillingViewModel
import app.databinding.TransferBindingBase
import app.ui2.ButtonDialogFragment
import app.ui2.ChooseSourceDialog
import app.ui2.ContextMenuFragment
import events.ConnectionChangedEvent
import events.TransferFinishedEvent
import events.TransferInProgressEvent
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import database.Database
import logging.Logger
import menu.ContextMenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.Prefs
import branoro.de.corelibrary.home.service.IncomingPhoneService
import branoro.de.corelibrary.musicplayer.databases.SongsDatabase
import branoro.de.wearmedia.R
import swipe.SwipeCallback
import swipe.SwipeListener
import app.view.ExpandableHeaderViewHolder
import app.transfer.TransferState
import app.transfer.TransferViewModelFactory

/**
 * Ad-backed screen for the transfer queue; binding, transferAdapter and transferViewModel are
 * lateinit and are all set in onCreateView, so every later callback relies on that having run
 * first.
 */
class TransferFragment : BaseAdFragment(R.layout.fragment_transfer) {

    /**
     * Holds one entry with id 0, added in init so it exists before any view; setupInfoButton maps
     * that id to cancelAll.
     */
    private val menuItems = arrayListOf<ContextMenuItem>()
    private val billingViewModel: BillingViewModel by viewModel()
    private lateinit var binding: TransferBindingBase
    private lateinit var transferAdapter: TransferAdapter
    private lateinit var transferViewModel: TransferState
    /**
     * Reset to 0 on each Start and increased once per tick; it is only read by the log line in
     * timerRunnable.
     */
    private var seconds = 0
    /**
     * Null until the first Start, which creates a Handler on the main looper; being nullable lets
     * Stop, onPause and the finished event call removeCallbacks even if Start never ran.
     */
    private var handler: Handler? = null

    init {
        menuItems.add(
            ContextMenuItem(
                0,
                R.string.transfer_menu_clear_all,
                R.drawable.ic_delete_vector
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupBinding runs before the root is returned, so the view model and adapter exist by
        // the time onViewCreated and onResume use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer, container, false)
        setupBinding(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAdBanner(binding.transferRootLayout)
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.transferRootLayout)
        // Unregistering here pairs with the register call in onResume, so connection and transfer
        // events sent while paused never reach this fragment, and removing the pending tick stops
        // the once-per-second view updates.
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacks(timerRunnable)
    }

    override fun onResume() {
        super.onResume()
        resumeAdBanner(binding.transferRootLayout)
        // Each resume reloads the view model and the RAM label, because both can change while the
        // fragment is paused.
        EventBus.getDefault().register(this)
        transferViewModel.refresh()
        updateFreeSpace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen to Firebase Analytics under the class's simple name; the null third
        // argument leaves the screen class override unset.
        refreshSettings.firebaseAnalytics.setCurrentScreen(
            currentActivity,
            TransferFragment::class.java.simpleName,
            null /* class override */
        )

        setupViews()
        // Pull-to-refresh is turned off, but the layout is still passed to handleAdBanner in
        // showAd.
        binding.transferSwipeRefreshLayout.isEnabled = false
        binding.transferSwipeRefreshLayout.isRefreshing = false
        // Observed with viewLifecycleOwner, so showAd runs again on every premium-state change
        // while the view exists.
        billingViewModel.premiumState.observe(viewLifecycleOwner) {
            showAd(binding, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConnectionChangedEvent) {
        // The event carries nothing that is read; the state is queried from the service instead.
        // Connected shows Start and hides Stop, and disconnected does the reverse.
        val connected = IncomingPhoneService.isConnected()
        Logger.log("### onEvent: connected: $connected")
        changeButtons(connected, !connected)
        updateTransferMetaData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TransferFinishedEvent) {
        Logger.log("onEvent: TransferFinished")
        // Shows Start and hides Stop.
        changeButtons(true, false)
        // The once-per-second refresh ends with the transfer, so the next Start runs one loop.
        handler?.removeCallbacks(timerRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TransferInProgressEvent) {
        Logger.log("onEvent: TransferInProgress")
        // Hides Start and shows Stop, as the Start click does.
        changeButtons(false, true)
    }

    private fun setupBinding(binding: TransferBindingBase) {
        // requireNotNull throws if the fragment has no activity; this runs from onCreateView, when
        // the fragment is attached.
        val application = requireNotNull(activity).application
        // ViewModelProvider scoped to this fragment hands back the same TransferState across
        // configuration changes; the factory is only used when none exists yet.
        transferViewModel =
            ViewModelProvider(
                this,
                TransferViewModelFactory(
                    SongsDatabase.getDatabase(application).getTransferMediaDao(),
                    application
                )
            )[TransferState::class.java]

        binding.setViewModel(transferViewModel)
        // The ProgressListener is an empty object expression that overrides nothing.
        transferAdapter = TransferAdapter(object : ProgressListener {})

        binding.transferRecyclerView.adapter = transferAdapter
        binding.transferRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        transferViewModel.transfers
            .observe(viewLifecycleOwner) { transfers ->
                Logger.log("setupBinding: " + transfers.size)
                // Each emission rebuilds the headed list and refreshes the labels, so the
                // itemCount checked by Start matches the latest data.
                transferAdapter.addHeaderAndSubmitList(transfers)
                updateTransferMetaData()
            }

        // Lets binding expressions that read the view model's LiveData update with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // A click listener, not a checked-change listener, so the isChecked assignments in
        // toggleTransferMode and updateSwitchLabel do not call back into it.
        binding.transferSwitch.setOnClickListener {
            toggleTransferMode()
        }
        // Sets the switch and its label from the stored preference each time the view is created.
        updateSwitchLabel()
    }

    private fun setupViews() {
        setupInfoButton()
        // The checks run in order: switch checked or watch charging, then connected, then list not
        // empty. With the switch off and the watch not charging, the not-charging dialog shows
        // whatever the connection state is.
        binding.transferStartButton.setOnClickListener {
            if (binding.transferSwitch.isChecked
                || IncomingPhoneService.isWearCharging()
            ) {
                if (IncomingPhoneService.isConnected()) {
                    // An empty adapter shows a dialog and sends no intent.
                    if (transferAdapter.itemCount == 0) {
                        ButtonDialogFragment(
                            R.string.main_info_button,
                            R.string.transfer_list_empty
                        ).show(activity)
                    } else {
                        activity?.let {
                            Database.sendServiceIntent(
                                it,
                                "branoro.de.wearmedia.action.ACTION_TRANSFER_START",
                                IncomingPhoneService::class.java
                            )
                        }
                        changeButtons(false, true)
                        Logger.log("### setupViews: start ACTION_TRANSFER")
                        // Resets the counter and posts the first tick at once; later ticks follow
                        // every 1000 ms.
                        seconds = 0
                        handler = Handler(Looper.getMainLooper())
                        handler!!.post(timerRunnable)
                    }
                } else {
                    Logger.log("### setupViews: not connected")
                    ButtonDialogFragment(
                        R.string.main_info_button,
                        R.string.transfer_not_connected
                    ).show(activity)
                }
            } else {
                Logger.log("### setupViews: transferStartButton: newTransferMode && NOT watchCharging")
                ButtonDialogFragment(
                    R.string.main_info_button,
                    R.string.transfer_not_charging
                ).show(activity)
            }
        }
        binding.transferStopButton.setOnClickListener {
            activity?.let {
                Database.sendServiceIntent(
                    it,
                    "branoro.de.wearmedia.action.ACTION_TRANSFER_STOP",
                    IncomingPhoneService::class.java
                )
            }
            // Buttons are swapped right away, without waiting for TransferFinishedEvent.
            changeButtons(true, false)
            handler?.removeCallbacks(timerRunnable)
        }
        binding.transferAddButton.setOnClickListener {
            // Both sources, the playlists and the file browser, are pages of the library tab.
            ChooseSourceDialog(
                {
                    // Both callbacks run the same code and switch the bottom navigation to the
                    // library item.
                    currentActivity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.library
                }, {
                    currentActivity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.library
                }).showIn(activity)
        }

        // Each override below picks the inner ConstraintLayout for the holder type and hands it to
        // ItemTouchUIUtil, so that layout moves and is drawn instead of the whole item view.
        // Headers use transferItemHeaderConstraintLayout and all other holders use
        // transferItemConstraintLayout.
        val swipeHandler = SwipeCallback(
            0, ItemTouchHelper.LEFT, object : SwipeListener {

                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int,
                    uiUtil: ItemTouchUIUtil
                ) {
                    // Only the swipe action state is handled; other states leave the view
                    // untouched.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        val swipe = when (viewHolder) {
                            is ExpandableHeaderViewHolder -> {
                                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.transferItemHeaderConstraintLayout)
                            }
                            is TransferAdapter.TransferViewHolder -> {
                                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                            }
                            else -> {
                                // viewHolder is nullable here, so the safe calls give null when
                                // there is no holder, and that null goes to onSelected.
                                viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                            }
                        }
                        uiUtil.onSelected(swipe)
                    }
                }

                override fun clearView(
                    recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, uiUtil: ItemTouchUIUtil
                ) {
                    // Unlike the other overrides, this one does not check the action state and
                    // always resets the chosen layout.
                    val swipe = when (holder) {
                        is ExpandableHeaderViewHolder -> {
                            holder.itemView.findViewById<ConstraintLayout>(R.id.transferItemHeaderConstraintLayout)
                        }
                        is TransferAdapter.TransferViewHolder -> {
                            holder.itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                        }
                        else -> {
                            holder.itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                        }
                    }
                    uiUtil.clearView(swipe)
                }

                override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                    Logger.log("onSwiped: ")
                    // The position is turned into an item through the adapter. A header swipe
                    // removes that header through removeHeader, a row swipe deletes that transfer,
                    // and any other holder type only fetches the item. The list then redraws
                    // through the transfers observer.
                    val adapterPosition = holder.adapterPosition
                    val transferMedia = transferAdapter.getTransferItem(adapterPosition)
                    if (holder is ExpandableHeaderViewHolder) {
                        transferViewModel.removeHeader(transferMedia)
                    } else if (holder is TransferAdapter.TransferViewHolder) {
                        transferViewModel.deleteTransfer(transferMedia)
                    }
                }

                override fun onChildDrawOver(
                    canvas: Canvas, recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float,
                    actionState: Int, isCurrentlyActive: Boolean, uiUtil: ItemTouchUIUtil
                ) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        val swipe = when (viewHolder) {
                            is ExpandableHeaderViewHolder -> {
                                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.transferItemHeaderConstraintLayout)
                            }
                            is TransferAdapter.TransferViewHolder -> {
                                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                            }
                            else -> {
                                viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                            }
                        }
                        uiUtil.onDrawOver(
                            canvas, recyclerView, swipe, dX, dY,
                            actionState, isCurrentlyActive
                        )
                    }
                }

                override fun onChildDraw(
                    canvas: Canvas, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float,
                    dY: Float, actionState: Int, isCurrentlyActive: Boolean,
                    uiUtil: ItemTouchUIUtil
                ) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        val swipe = when (holder) {
                            is ExpandableHeaderViewHolder -> {
                                holder.itemView.findViewById<ConstraintLayout>(R.id.transferItemHeaderConstraintLayout)
                            }
                            is TransferAdapter.TransferViewHolder -> {
                                holder.itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                            }
                            else -> {
                                holder.itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
                            }
                        }
                        uiUtil.onDraw(
                            canvas, recyclerView, swipe, dX, dY,
                            actionState, isCurrentlyActive
                        )
                    }
                }
            })
        ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.transferRecyclerView)
    }

    private fun setupInfoButton() {
        binding.transferMenuImageView.setOnClickListener {
            ContextMenuFragment(
                R.string.title_transfer,
                menuItems
            ) {
                // Only id 0 is in menuItems, and it cancels every transfer; any other id does
                // nothing.
                when (it.id) {
                    0 -> {
                        transferViewModel.cancelAll()
                    }
                }
            }.showInActivity(currentActivity)
        }
    }

    private fun showAd(binding: TransferBindingBase, isPremium: Boolean) {
        val rootLayout = binding.transferRootLayout
        val refreshLayout = binding.transferSwipeRefreshLayout
        // The ad unit id and bottom gravity are passed to handleAdBanner together with the premium
        // flag.
        val adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        val gravity = Gravity.BOTTOM
        handleAdBanner(
            isPremium, rootLayout, refreshLayout, adId, gravity
        )
    }

    private fun updateFreeSpace() {
        // Divides the service's available RAM figure by 1048576, then adds a leading space and a
        // trailing " mb".
        val ramText = " " + (IncomingPhoneService.getAvailableRam() / 1048576).toString() + " mb"
        binding.transferRamValueTextView.text = ramText
    }

    private fun updateTransferMetaData() {
        // Both rate strings are read as stored in Prefs; this fragment only displays them.
        val transferRate = Prefs.getString("prefs_copylist_item_transfer_rate")
        val transferRateAverage = Prefs.getString("prefs_copylist_item_transfer_rate_average_string")

        Logger.log(
            "### updateTransferMetaData: transferRate: $transferRate" +
                    " | transferRateAverage: $transferRateAverage"
        )

        // Null or empty values become a single space, so the label shows a blank.
        binding.transferRateValueTextView.text = if (transferRate.isNullOrEmpty()
        ) " " else transferRate

        binding.transferAverageValueTextView.text = if (transferRateAverage.isNullOrEmpty()
        ) " " else transferRateAverage

        // getConnectionMessage needs a Context. This event or tick can arrive while the fragment
        // is detached, so the call is skipped when context is null.
        if (context != null)
            binding.transferWatchValueTextView.text = IncomingPhoneService.getConnectionMessage(requireContext())

        // Refreshing RAM here means it also updates on every timer tick and connection event.
        updateFreeSpace()
    }

    private fun changeButtons(
        isStartVisible: Boolean,
        isStopVisible: Boolean
    ) {
        Logger.log("changeButtons: isStartVisible: $isStartVisible | isStopVisible: $isStopVisible")
        // GONE removes the button from layout, so only the visible one takes space.
        binding.transferStartButton.visibility = if (isStartVisible) View.VISIBLE else View.GONE
        binding.transferStopButton.visibility = if (isStopVisible) View.VISIBLE else View.GONE
    }

    private fun toggleTransferMode() {
        // Reads the preference, not the switch, and flips it. For example, a stored false sets the
        // switch checked, stores true and shows transfer_switch_channel. Either way,
        // prefs_settings_sync_to_watch is set to true.
        val isTransferPrefsOn = Prefs.getBoolean("prefs_settings_transfer", false)
        if (isTransferPrefsOn) {
            binding.transferSwitch.isChecked = false
            Prefs.putBoolean("prefs_settings_transfer", false)
            binding.transferSwitchTextView.text = getString(R.string.transfer_switch_data)
        } else {
            binding.transferSwitch.isChecked = true
            Prefs.putBoolean("prefs_settings_transfer", true)
            binding.transferSwitchTextView.text = getString(R.string.transfer_switch_channel)
        }
        Prefs.putBoolean("prefs_settings_sync_to_watch", true)
    }

    private fun updateSwitchLabel() {
        // Uses the same mapping as toggleTransferMode, true to the channel label and false to the
        // data label, but writes nothing.
        val isTransferPrefsOn = Prefs.getBoolean("prefs_settings_transfer", false)
        binding.transferSwitch.isChecked = isTransferPrefsOn
        if (isTransferPrefsOn) {
            binding.transferSwitchTextView.text = getString(R.string.transfer_switch_channel)
        } else {
            binding.transferSwitchTextView.text = getString(R.string.transfer_switch_data)
        }
    }

    // Refreshes the transfer list and meta data once per second while a transfer runs
    private val timerRunnable: Runnable = object : Runnable {
        // Runs on the main looper, which makes it fine to touch the views from here.
        override fun run() {
            Logger.log("### run: seconds: $seconds")
            seconds++
            transferAdapter.notifyDataSetChanged()
            updateTransferMetaData()
            // Reposts itself with a 1000 ms delay, so the loop runs until removeCallbacks is
            // called from Stop, onPause or the finished event, or handler is null.
            handler?.postDelayed(this, 1000)
        }
    }

    companion object

}
