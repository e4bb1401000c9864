/*
 * Runs the phone side of a phone-to-watch media link as an Android service. Connection and watch
 * details live in companion-object state that the rest of the app reads through the getters, while
 * app screens send work here as action intents. onStartCommand hands each intent first to
 * MediaCopyManager and then to a handler that turns it into a Wearable message. Capability changes
 * set the connection state and the node, then ask the watch for its version and default folder;
 * the replies return through onMessageReceived. Transfers run as a loop: handleTransferStart takes
 * the first pending group from the transfer database, marks its next item IN_PROGRESS, and either
 * sends stream data or lets MediaCopyManager copy the file, and onFileCompleted or the stream ack
 * restart the loop until no group is left.
 */
package branoro.de.corelibrary.home.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.common.data.DataBufferUtils
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import app.media.db.PlaylistDao
import database.Database
import events.TransferFinishedEvent
import events.ConnectionChangedEvent
import events.TransferInProgressEvent
import app.common.WatchVersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.TransferListener
import notification.TransferNotifier
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin
import util.PathFilter
import prefs.Prefs
import branoro.de.wearmedia.R
import app.media2.ItemGroup
import app.media2.Playlist
import app.media2.StreamPlaylist
import app.media2.TransferMedia
import app.media2.MediaJson.fromJson
import app.media2.MediaJson.toJson
import app.media2.MediaJson.isPlaylistType
import app.media2.MediaJson.isStreamType
import background.BackgroundExecutor
import timber.log.Timber

/**
 * Implements TransferListener so MediaCopyManager can call onTransferFailed and onFileCompleted,
 * once onCreate has registered this instance.
 */
class IncomingPhoneService : WearMediaService(), TransferListener {

    /**
     * Companion state outlives any single service instance and is what other parts of the app read
     * through the getters below; it is written from the main thread, IO coroutines and
     * BackgroundExecutor alike.
     */
    companion object {
        /**
         * Free watch memory in bytes, going by the megabyte logging; every incoming message
         * overwrites it.
         */
        private var availableRam: Long = 0L
        /**
         * Starts DISCONNECTED and is changed only in handleCapabilityChanged.
         */
        private var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        private var phoneVersionName: String = ""
        private var phoneVersionCode: Int = 0
        /**
         * IP of this phone, read again on each onCreate through getLocalIpAddress.
         */
        private var currentIp: String? = null
        private var watchVersionName: String = ""
        private var watchVersionCode: Int = 0
        /**
         * Set from every watch message; getConnectionMessage treats any non-null value as a Wi-Fi
         * connection.
         */
        private var watchIpAddress: String? = null

        /**
         * Group header row of the transfer in flight; handleTransferStart sets it, and
         * handleTransferStop or onTransferFailed mark it INTERRUPTED.
         */
        private var currentGroupHeaderItem: TransferMedia? = null
        /**
         * Item of that group being sent now; it is never cleared, so it keeps the last item until
         * handleTransferStart finds the next one.
         */
        private var currentNextItemToCopy: TransferMedia? = null
        /**
         * Last non-empty node set seen by handleCapabilityChanged; null until the first
         * connection.
         */
        private var connectedNodes: Set<Node>? = null
        /**
         * Watch path shown in the folder view; handleOpenDirectory appends to it and
         * handleUpDirectory replaces it with the parent.
         */
        private var currentDirectory: String? = ""
        private var wearIsCharging: Boolean = false


        fun getWatchIpAddress(): String? = watchIpAddress
        fun getWatchVersionName(): String = watchVersionName
        fun getWatchVersionCode(): Int = watchVersionCode
        fun isWearCharging(): Boolean = wearIsCharging

        /**
         * handleCapabilityChanged overwrites the node set here with the first reachable node on
         * each connection.
         */
        fun setPhoneNode(node: Node) {
            WearMediaService.node = node
        }

        fun setPhoneVersionName(phoneVersionName: String) {
            Companion.phoneVersionName = phoneVersionName
        }

        fun setPhoneVersionCode(phoneVersionCode: Int) {
            Companion.phoneVersionCode = phoneVersionCode
        }

        fun getConnectedNodes(): Set<Node>? = connectedNodes

        /**
         * Only the watch IP decides the text, so a connected watch that has reported no IP still
         * reads as disconnected.
         */
        fun getConnectionMessage(context: Context): String = when {
            getWatchIpAddress() != null -> context.getString(R.string.connection_wifi)
            else -> context.getString(R.string.disconnected)
        }

        /**
         * CONNECTED and CONNECTED_NEARBY both count as connected.
         */
        fun isConnected(): Boolean {
            Timber.d("isConnected: $connectionState")
            return connectionState != ConnectionState.DISCONNECTED
        }

        fun getCurrentDirectory(): String? = currentDirectory
        /**
         * Returns the node's display name, or an empty string before any node is set.
         */
        fun getPhoneNodeId(): String = WearMediaService.node?.displayName ?: ""
        fun getCurrentIp(): String? = currentIp
        fun getPhoneVersionCode(): Int = phoneVersionCode
        fun getPhoneVersionName(): String = phoneVersionName
        fun getAvailableRam(): Long = availableRam


        /**
         * Send event to [IncomingPhoneService]
         */
        fun sendDeleteFiles(context: Context, files: ArrayList<String>) {
            // The list rides on the intent, and onStartCommand routes it to handleDeleteFiles,
            // which forwards it to the watch as it is.
            val intent = Intent(context, IncomingPhoneService::class.java)
            intent.putExtra("/KEY_MESSAGE_DELETE_FILES", files)
            intent.action = "branoro.de.wearmedia.action.ACTION_DELETE_FILES"
            context.startService(intent)
        }

        /**
         * Has the watch delete the files selected in its folder view.
         */
        fun start(context: Context, files: ArrayList<String>) = sendDeleteFiles(context, files)

        /**
         * Same intent pattern for a playlist: it goes on the intent as an extra and
         * handleDeletePlaylist reads it back with getSerializableExtra.
         */
        fun sendDeletePlaylist(context: Context, playlist: Playlist) {
            val intent = Intent(context, IncomingPhoneService::class.java)
            intent.putExtra("/KEY_MESSAGE_DELETE_PLAYLIST", playlist)
            intent.action = "branoro.de.wearmedia.action.ACTION_DELETE_PLAYLIST"
            context.startService(intent)
        }

    }

    /**
     * Default folder reported by the watch; handleOpenDirectory falls back to it when asked to
     * open an empty name.
     */
    private var watchDefaultDirectory: String? = ""
    /**
     * Time of the latest item lookup in handleTransferStart.
     */
    private var lastTransferTime: Long = 0L

    /**
     * The Koin lookup waits until first use; NONE skips the lazy lock, and onCreate is the first
     * caller.
     */
    private val mediaCopyManagerLazy: Lazy<MediaCopyManager> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MediaCopyManager>()
    }


    private fun getMediaCopyManager(): MediaCopyManager = mediaCopyManagerLazy.value

    /**
     * Stores the IP in Prefs as an empty string when none is found, then registers this service as
     * the copy manager's listener so failures and finished files come back here.
     */
    override fun onCreate() {
        super.onCreate()
        currentIp = getLocalIpAddress()
        Prefs.putString("prefs_ip_address", currentIp ?: "")
        Timber.d("### onCreate: currentIp: $currentIp")

        getMediaCopyManager().transferListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy: ")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action

        Timber.d("onStartCommand: $action")

        // On Android O and later setupFakeNotification runs at the start of every command, before
        // any other work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupFakeNotification()
        }


            // MediaCopyManager sees every intent before the action switch, whatever its action.
            getMediaCopyManager().onServiceStartCommand(intent)

            if (action != null) {
                // An action not listed here reaches no handler in this switch.
                when(action) {
                    "branoro.de.wearmedia.action.ACTION_OPEN_DIRECTORY" -> handleOpenDirectory(intent)
                    "branoro.de.wearmedia.action.ACTION_UP_DIRECTORY" -> handleUpDirectory(intent)
                    "branoro.de.wearmedia.action.ACTION_CREATE_DIRECTORY" -> handleCreateDirectory(intent)
                    "branoro.de.wearmedia.action.ACTION_DELETE_FILES" -> handleDeleteFiles(intent)
                    "branoro.de.wearmedia.action.ACTION_DELETE_PLAYLIST" -> handleDeletePlaylist(intent)
                    "branoro.de.wearmedia.action.ACTION_TRANSFER_START" -> handleTransferStart()
                    "branoro.de.wearmedia.action.ACTION_TRANSFER_STOP" -> handleTransferStop()
                    "branoro.de.wearmedia.action.WEAR_CAPABILITY" -> handleWearCapability()
                    "branoro.de.wearmedia.action.ACTION_WEAR_TRIAL_EXPIRED" -> handleTrialExpired()
                    "branoro.de.wearmedia.action.ACTION_HAS_PREMIUM" -> handleHasPremium()
                }

            }


        // START_NOT_STICKY tells the system not to recreate the service after killing it unless
        // new intents are pending.
        return START_NOT_STICKY
    }

    @SuppressLint("BinaryOperationInTimber")
    private fun handleTransferStop() {
        Timber.d("### handleTransferStop: currentGroupHeaderItem.type: ${currentGroupHeaderItem?.type}| currentNextItemToCopy.type: ${currentNextItemToCopy?.type}")
        // The status writes are queued on BackgroundExecutor, and the close-socket message below
        // is sent without waiting for them.
        BackgroundExecutor.execute {
            // Both the current header and the current item are marked INTERRUPTED, as the copy
            // manager's failure callback marks them when the closed socket ends the copy; this
            // runs alongside it, so both must write the same status. getFirstPendingGroup takes any
            // status but DONE, so the next transfer start picks them up again.
            setItemStatus(currentGroupHeaderItem, "INTERRUPTED")
            setItemStatus(currentNextItemToCopy, "INTERRUPTED")
        }

        sendMessageToWear(this, "/PATH_CLOSE_SOCKET", DataMap())
    }


    /**--------------------ACTION COMMANDS--------------------------- */
    private fun handleCheckInstalledVersion() {
        // Asks for the installed watch version only while connected; the reply comes back as
        // PATH_CHECK_INSTALLED_VERSION_ACK.
        Timber.d("### handleCheckInstalledVersion: isConnected: ${isConnected()}")
        if (isConnected()) {
            sendMessageToWear(this, "/PATH_CHECK_INSTALLED_VERSION", DataMap())
        }
    }

    private fun handleHasPremium() {
        Timber.d("handleHasPremium")
        // The message is empty; its path alone carries the meaning.
        sendMessageToWear(this, "/PATH_HAS_PREMIUM", DataMap())
    }

    private fun handleTrialExpired() {
        Timber.d("### handleTrialExpired: ")
        // Same empty-message pattern as handleHasPremium.
        sendMessageToWear(this, "/PATH_TRIAL_EXPIRED", DataMap())
    }

    @SuppressLint("BinaryOperationInTimber")
    private fun handleCheckInstalledVersionAck(messageEvent: MessageEvent) {
        val dataMap = DataMap.fromByteArray(messageEvent.data)
        // A missing name becomes an empty string.
        watchVersionName = dataMap.getString("/KEY_CHECK_INSTALLED_VERSION_NAME") ?: ""
        watchVersionCode = dataMap.getInt("/KEY_CHECK_INSTALLED_VERSION_CODE")

        val message = "### handleCheckInstalledVersionAck: watchVersionName: $watchVersionName " +
                "| watchVersionCode: $watchVersionCode | phoneVersionName: $phoneVersionName | phoneVersionCode: $phoneVersionCode"
        Timber.d(message)

        // Fires only when the watch build is strictly older: watch 12 against phone 14 posts the
        // event, while 14 against 14 does not. phoneVersionCode stays 0 until setPhoneVersionCode
        // runs, and no non-negative watch code is below 0.
        if (watchVersionCode < phoneVersionCode) {
            Timber.d("### handleCheckInstalledVersionAck: old watch version installed")
            EventBus.getDefault().post(WatchVersionInfo(watchVersionName, watchVersionCode))
        }
    }

    private fun handleDefaultWatchDirectoryAck(messageEvent: MessageEvent) {
        val dataMap = DataMap.fromByteArray(messageEvent.data)
        // Held per instance, unlike the companion fields, so a new service instance starts again
        // from the empty string.
        watchDefaultDirectory = dataMap.getString("/KEY_MESSAGE_DEFAULT_WATCH_DIRECTORY_ACK")
        availableRam = dataMap.getLong("/KEY_MESSAGE_AVAILABLE_RAM")

        // Example: 536870912 bytes divided by 1048576 gives 512 mb; integer division drops any
        // remainder.
        Timber.d("handleDefaultWatchDirectoryAck: $watchDefaultDirectory | availableRam: ${availableRam / (1024 * 1024)} mb")
    }

    private fun requestDefaultWatchDirectory() {
        Timber.d("messageDefaultWatchPath: ")
        // The reply arrives as PATH_MESSAGE_DEFAULT_WATCH_DIRECTORY_ACK and fills
        // watchDefaultDirectory and availableRam.
        sendMessageToWear(this, "/PATH_MESSAGE_DEFAULT_WATCH_DIRECTORY", DataMap())
    }

    private fun handleCreateDirectory(intent: Intent) {
        // Absent extras go to the watch as empty strings, and currentDirectory is left unchanged.
        val currentPath = intent.getStringExtra("/KEY_MESSAGE_CURRENT_PATH") ?: ""
        val directory = intent.getStringExtra("/KEY_MESSAGE_CREATE_DIRECTORY") ?: ""
        val dataMap = DataMap()
        dataMap.putString("/KEY_MESSAGE_CURRENT_PATH", currentPath)
        dataMap.putString("/KEY_MESSAGE_CREATE_DIRECTORY", directory)

        sendMessageToWear(this, "/PATH_MESSAGE_CREATE_DIRECTORY", dataMap)
    }

    private fun handleDeleteFiles(intent: Intent) {
        Timber.d("### handleDeleteFiles: ")
        val files: List<String> =
            intent.getStringArrayListExtra("/KEY_MESSAGE_DELETE_FILES") ?: emptyList()

        val dataMap = DataMap()
        dataMap.putStringArrayList("/KEY_MESSAGE_DELETE_FILES", files as ArrayList<String>)
        sendMessageToWear(this, "/PATH_MESSAGE_DELETE_FILES", dataMap)
    }

    private fun handleDeletePlaylist(intent: Intent) {
        // The cast assumes the extra was put by sendDeletePlaylist.
        val playlist: Playlist = intent.getSerializableExtra("/KEY_MESSAGE_DELETE_PLAYLIST") as Playlist

        CoroutineScope(Dispatchers.IO).launch {
            val playlistDao: PlaylistDao = Database.playlistDao(this@IncomingPhoneService)
            // Cleared before the delete and before serializing, so the JSON sent to the watch
            // carries an empty status too.
            playlist.copyStatusToWatch = ""
            playlistDao.delete(playlist)

            val dataMap = DataMap()
            dataMap.putString("/KEY_MESSAGE_DELETE_PLAYLIST", playlist.toJson())
            sendMessageToWear(
                this@IncomingPhoneService,
                "/PATH_MESSAGE_DELETE_PLAYLIST",
                dataMap
            )
        }
    }

    private fun handleOpenDirectory(intent: Intent) {
        val pathToOpen = intent.getStringExtra("/KEY_MESSAGE_OPEN_DIRECTORY") ?: ""

        // An empty name reopens the watch default folder, while a name opens a child of
        // currentDirectory. Example: currentDirectory /sdcard/Music with name Rock gives
        // /sdcard/Music/Rock, and an empty name resets to watchDefaultDirectory.
        val startDir = if (pathToOpen.isEmpty()) watchDefaultDirectory else currentDirectory
        var newPath = startDir

        if (pathToOpen.isNotEmpty()) newPath += "/$pathToOpen"

        // Set before the watch answers, so currentDirectory points to the new folder even if no
        // ack arrives.
        currentDirectory = newPath


        Timber.d("handleOpenDirectory: $currentDirectory")

        val dataMap = DataMap()
        dataMap.putString(
            "/KEY_MESSAGE_OPEN_DIRECTORY",
            newPath ?: ""
        )

        sendMessageToWear(this, "/PATH_MESSAGE_OPEN_DIRECTORY", dataMap)
    }

    private fun handleOpenDirectoryAck(messageEvent: MessageEvent) {
        val dataMap = DataMap.fromByteArray(messageEvent.data)

        // The path comes from the watch reply, not from currentDirectory.
        val currentPath = dataMap.getString("/KEY_MESSAGE_CURRENT_PATH")

        val list: List<String> =
            dataMap.getStringArrayList("/KEY_MESSAGE_OPEN_DIRECTORY") ?: emptyList()

        availableRam = dataMap.getLong("/KEY_MESSAGE_AVAILABLE_RAM")
        Timber.d("handleOpenDirectoryAck: list.size: ${list.size} | availableRam: ${availableRam / (1024 * 1024)} mb")
        // A reply with no listing is posted as an empty list.
        EventBus.getDefault().post(ItemGroup(currentPath, list))
    }

    private fun handleUpDirectory(intent: Intent) {
        val currentPath = currentDirectory
        // Nothing happens when there is no current folder or PathFilter.parentOf returns null.
        // Otherwise the service moves up and asks for the parent's listing over the same
        // open-directory path.
        val parentPath = if (currentPath != null) PathFilter.parentOf(currentPath) else null

        if (parentPath != null) {
            currentDirectory = parentPath
            Timber.d("handleUpDirectory: $currentDirectory")

            val dataMap = DataMap()
            dataMap.putString(
                "/KEY_MESSAGE_OPEN_DIRECTORY",
                parentPath
            )

            sendMessageToWear(this, "/PATH_MESSAGE_OPEN_DIRECTORY", dataMap)
        }
    }

    private fun handleWearCapability() {
        Timber.d("handleWearCapability: ")
        // Only reachable nodes with capability_watch_app count. A successful result goes through
        // handleCapabilityChanged, the same path as onCapabilityChanged, while a failed task
        // leaves connectionState untouched.
        Wearable.getCapabilityClient(applicationContext)
            .getCapability(
                "capability_watch_app",
                CapabilityClient.FILTER_REACHABLE
            ).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    handleCapabilityChanged(task.result)
                } else {
                    Timber.d("handleWearCapability: Capability request failed to return any results.")
                }
            }

        // The local node lookup only logs its outcome.
        Wearable.getNodeClient(this).localNode.addOnSuccessListener { node ->
            Timber.d("### handleWearCapability: phoneNodeId: ${node.id}")
        }.addOnFailureListener { exception ->
            Timber.d("### handleWearCapability: error finding nodeId $exception")
        }
    }

    private fun handleTransferStart() {
        Timber.d("### handleTransferStart: ---------------------------------------------------")
        Timber.d("### handleTransferStart: availableRam: ${availableRam / (1024 * 1024)} mb")

        // Each call runs one step of the loop in a new IO coroutine and returns at once. When a
        // group runs dry the step calls handleTransferStart again, which launches another
        // coroutine instead of deepening the stack.
        CoroutineScope(Dispatchers.IO).launch {
                val firstPendingItem: TransferMedia? =
                    Database.transferMediaDao(this@IncomingPhoneService).getFirstPendingGroup()

                // A null result from getFirstPendingGroup means the queue is empty, so this branch is
                // the only exit from the transfer loop.
                if (firstPendingItem == null) { //no files remaining
                    Timber.d("### handleTransferStart: All files Finished")
                    EventBus.getDefault().post(TransferFinishedEvent())
                    // With the queue empty, the phone deletes its own data items and then sends
                    // PATH_REMOVE_EXISTING_FILES to the watch before showing the finished
                    // notification.
                    removeExistingFilesInNetwork()
                    sendMessageToWear(
                        this@IncomingPhoneService,
                        "/PATH_REMOVE_EXISTING_FILES",
                        DataMap()
                    )
                    TransferNotifier().show()

                    return@launch
                }

                EventBus.getDefault().post(TransferInProgressEvent())

                // Stored before any status write so handleTransferStop and onTransferFailed can
                // reach this group while the step runs.
                currentGroupHeaderItem = firstPendingItem

                Timber.d("### handleTransferStart: ${firstPendingItem.groupId} | ${firstPendingItem.type} | ${firstPendingItem.typeName}")

                // withContext suspends here, so the playlist message is sent before the item
                // lookup below. For playlist and stream groups this runs on every pass: once per
                // file and once more on the closing pass.
                if (isPlaylistType(firstPendingItem.type) || isStreamType(firstPendingItem.type)) {
                    sendPlaylistDataCoroutine(firstPendingItem)
                }

                lastTransferTime = System.currentTimeMillis()
                val foundItem: TransferMedia? =
                    Database.transferMediaDao(this@IncomingPhoneService).getFirstPendingInGroup(firstPendingItem.groupId)

                if (foundItem != null) {
                    currentNextItemToCopy = foundItem
                    // Both rows become IN_PROGRESS, so a stop or failure after this point has both
                    // to mark.
                    setItemStatus(firstPendingItem, "IN_PROGRESS")
                    setItemStatus(foundItem, "IN_PROGRESS")

                    if (isStreamType(firstPendingItem.type)) {
                        Timber.d("### handleTransferStart: handle streams")
                        //stream types are not copied, their data is sent to the watch instead
                        sendStreamPlaylistData(firstPendingItem.typeName, foundItem)
                    } else {
                        Timber.d("### handleTransferStart: chunk copy")
                        // For copied files the loop goes on only when onFileCompleted calls
                        // handleTransferStart again.
                        getMediaCopyManager().checkNextFileToCopy(foundItem)
                    }

                } else {
                    Timber.d("### handleTransferStart: group finished")
                    // The group has no pending item left, so its header is closed before the next
                    // group is looked up.
                    setItemStatus(firstPendingItem, "DONE")

                    //playlist copy successfully to watch
                    if (isPlaylistType(firstPendingItem.type) || isStreamType(firstPendingItem.type)) {
                        val playlist: Playlist? =
                            Database.playlistDao(this@IncomingPhoneService).getByTitle(firstPendingItem.typeName)
                        if (playlist != null) {
                            // The phone keeps the playlist; its row records the copy as DONE.
                            playlist.copyStatusToWatch = "DONE"
                            Database.playlistDao(this@IncomingPhoneService).update(playlist)
                        }
                    }

                    // The playlist update above has finished before this call, since it ran
                    // earlier in the same coroutine.
                    handleTransferStart()
                }
        }
    }


    private fun handleTransferStreamPlaylistAck(messageEvent: MessageEvent) {
        Timber.d("handleTransferStreamPlaylistAck: ")
        val dataMap = DataMap.fromByteArray(messageEvent.data)
        val json = dataMap.getString("/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST_TRANSFER_MEDIA_JSON")

        // Rebuilds the item from the JSON that sendStreamPlaylistData put under the same key, so
        // the status lands on the item that was sent.
        val item = fromJson(json)
        setItemStatus(item, "DONE")
        handleTransferStart()
    }

    /**---------------START COPY--------------------------- */

    private suspend fun sendPlaylistDataCoroutine(item: TransferMedia) =
        withContext(Dispatchers.IO) {
            val playlist: Playlist? =
                Database.playlistDao(this@IncomingPhoneService).getByTitle(item.typeName)

            if (playlist != null) {
                val dataMap = DataMap()
                dataMap.putString("/KEY_MESSAGE_TRANSFER_PLAYLIST", playlist.toJson())
                sendMessageToWear(this@IncomingPhoneService, "/PATH_MESSAGE_TRANSFER_PLAYLIST", dataMap)
            }
        }

    /**
     * Sends the stream playlist row for this one file together with the item JSON that the ack
     * handler reads back; a missing row goes as an empty string.
     */
    private suspend fun sendStreamPlaylistData(playlistName: String, item: TransferMedia) {
        Timber.d("### messageStreamPlaylistDataToWatch: ")

        withContext(Dispatchers.IO) {
            val playlist: StreamPlaylist? =
                Database.streamPlaylistDao(this@IncomingPhoneService)
                    .getByPlaylistName(playlistName, item.fileName)

            val dataMap = DataMap()
            dataMap.putString("/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST_NAME", playlistName)
            dataMap.putString("/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST", playlist?.toJson() ?: "")
            dataMap.putString("/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST_TRANSFER_MEDIA_JSON", toJson(item))

            sendMessageToWear(
                this@IncomingPhoneService,
                "/PATH_MESSAGE_TRANSFER_STREAM_PLAYLIST",
                dataMap
            )
        }
    }

    private fun removeExistingFilesInNetwork() {
        Timber.d("### removeExistingFilesInNetwork: (7)")

        // A failed listing deletes nothing.
        val dataItemsTask = Wearable.getDataClient(this).dataItems
        dataItemsTask.addOnCompleteListener { task ->
            val dataItemBuffer: DataItemBuffer? = if (task.isSuccessful) task.result else null
            if (dataItemBuffer != null) {
                // freezeIterable copies the items, so the buffer can be released before the delete
                // loop runs.
                val list = DataBufferUtils.freezeIterable(dataItemBuffer)
                dataItemBuffer.release()
                Timber.d("### removeExistingFilesInNetwork: list.size: $list")
                for (dataItem in list) {
                    // Each delete only logs its outcome; nothing waits for the deletes to finish.
                    Wearable.getDataClient(this).deleteDataItems(dataItem.uri)
                        .addOnSuccessListener {
                            Timber.d("### removeExistingFilesInNetwork: success: ${dataItem.uri}")
                        }
                        .addOnFailureListener {
                            Timber.d("### removeExistingFilesInNetwork: error: ${dataItem.uri} | $it")
                        }
                }
            }
        }
    }

    /**
     * Sets the status on the object and then writes the row; null items are skipped.
     */
    private fun setItemStatus(item: TransferMedia?, status: String) {
        if (item != null) {
            item.copyStatus = status
            Database.transferMediaDao(this).update(item)
        }
    }


    override fun onTransferFailed() {
        // Unlike handleTransferStop, this also sets wasInterrupted to 1 on both rows.
        Timber.d("### markFileInProgressAsInterrupted: ")
        BackgroundExecutor.execute {
            if (currentGroupHeaderItem != null) {
                currentGroupHeaderItem!!.copyStatus = "INTERRUPTED"
                currentGroupHeaderItem!!.wasInterrupted = 1
                Database.transferMediaDao(this).update(currentGroupHeaderItem!!)
            }

            if (currentNextItemToCopy != null) {
                currentNextItemToCopy!!.copyStatus = "INTERRUPTED"
                currentNextItemToCopy!!.wasInterrupted = 1

                Database.transferMediaDao(this).update(currentNextItemToCopy!!)
            }
        }



        // Posted on the calling thread without waiting for the writes above, so a subscriber may
        // still read the old rows.
        EventBus.getDefault().post(ConnectionChangedEvent())
    }

    override fun onFileCompleted() {
        Timber.d("### onChunkFileCompleted: ")
        // Each finished file restarts the loop, which picks the same group's next pending item or
        // closes the group.
        handleTransferStart()
    }

    /** ---------------START - EVENTS FROM WATCH-----------------------*/
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        Timber.d("onCapabilityChanged: $capabilityInfo")
        handleCapabilityChanged(capabilityInfo)
    }

    private fun handleCapabilityChanged(capabilityInfo: CapabilityInfo?) {
        // A non-empty node set counts as connected, and its first element in iteration order
        // becomes WearMediaService.node. CONNECTED_NEARBY also needs that node's isNearby flag.
        connectionState = if (capabilityInfo != null && capabilityInfo.nodes != null && capabilityInfo.nodes.isNotEmpty()) {
            Timber.d("onCapabilityChanged: Devices connected: ${capabilityInfo.name} | wearNodeIds: ${capabilityInfo.nodes}")



            connectedNodes = capabilityInfo.nodes
            WearMediaService.node = capabilityInfo.nodes.elementAt(0)
            val node: Node? = WearMediaService.node

            if (node != null && node.isNearby) ConnectionState.CONNECTED_NEARBY
            else ConnectionState.CONNECTED
        } else {
            Timber.d("onCapabilityChanged: No devices connected")
            ConnectionState.DISCONNECTED
        }

        Timber.d("handleCapabilityChanged: state: $connectionState")
        // Posted on every call, connected or not.
        EventBus.getDefault().post(ConnectionChangedEvent())

        // When connected, the version check and default folder request go out, and their acks
        // return through onMessageReceived.
        if (isConnected()) {
            handleCheckInstalledVersion()
            requestDefaultWatchDirectory()

        }
    }

    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        // Data item changes are only logged.
        Timber.d("onDataChanged: $dataEventBuffer")
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        Timber.d("onMessageReceived: $messageEvent")
        val dataMap = DataMap.fromByteArray(messageEvent.data)

        // These five fields are read from every message whatever its path, so a message without
        // one of the keys replaces the stored value with what DataMap returns for an absent key.
        availableRam = dataMap.getLong("/KEY_MESSAGE_AVAILABLE_RAM")
        watchVersionName = dataMap.getString("/KEY_CHECK_INSTALLED_VERSION_NAME") ?: ""
        watchVersionCode = dataMap.getInt("/KEY_CHECK_INSTALLED_VERSION_CODE")
        watchIpAddress = dataMap.getString("/KEY_WATCH_IP_ADDRESS")
        wearIsCharging = dataMap.getBoolean("/KEY_WEAR_IS_CHARGING")


        // The copy manager sees each message before the path switch; a path not listed below
        // reaches only the copy manager.
        getMediaCopyManager().onWearMessageReceived(messageEvent)

        when (messageEvent.path) {
            "/PATH_MESSAGE_DEFAULT_WATCH_DIRECTORY_ACK" -> handleDefaultWatchDirectoryAck(messageEvent)
            "/PATH_CHECK_INSTALLED_VERSION_ACK" -> handleCheckInstalledVersionAck(messageEvent)
            "/PATH_MESSAGE_OPEN_DIRECTORY_ACK" -> handleOpenDirectoryAck(messageEvent)
            "/PATH_WEAR_CHARGING_CHANGED" -> Timber.d("### onMessageReceived: PATH_WEAR_CHARGING_CHANGED")
            "/PATH_MESSAGE_TRANSFER_STREAM_PLAYLIST_ACK" -> handleTransferStreamPlaylistAck(
                messageEvent
            )
        }

    }

    override fun onPeerConnected(node: Node) {
        // Peer events are only logged; connection state comes from capability changes.
        Timber.d("onPeerConnected: ")
    }

    override fun onPeerDisconnected(node: Node) {
        Timber.d("onPeerDisconnected: ")
    }

    override fun onConnectedNodes(connectedNodes: List<Node>) {
        // Runs the base class handling first, then logs.
        super.onConnectedNodes(connectedNodes)
        Timber.d("### onConnectedNodes: $connectedNodes")
    }

    /**--------------------END - EVENTS FROM WATCH---------------------------*/

    enum class ConnectionState {
        /**
         * The choice between CONNECTED_NEARBY and CONNECTED follows the chosen node's isNearby
         * flag; only DISCONNECTED makes isConnected false.
         */
        CONNECTED_NEARBY,
        CONNECTED,
        DISCONNECTED
    }
}
