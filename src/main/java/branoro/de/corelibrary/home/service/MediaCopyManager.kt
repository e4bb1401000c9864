/*
 * Sends one media file at a time from this device to a paired wearable and publishes the
 * transfer's progress through Prefs. checkNextFileToCopy opens a server socket on port 9999 if
 * none is open, announces the item's JSON under the init path and resets the counters. A later
 * start message, routed by onWearMessageReceived, streams the file on BackgroundExecutor in
 * 4096-byte chunks over a Wearable channel or the socket, chosen by a boolean pref. Meanwhile
 * progressTicker runs once per second on the main looper and recomputes percent, remaining time
 * and transfer rates from totalBytesWritten. A completed message marks the item DONE in the
 * database, and a stop intent ends the transfer by setting transferStopped and closing the socket.
 */
package branoro.de.corelibrary.home.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import common.FileSizeFormatter
import common.TransferListener
import database.Database
import app.common.MessageHolder
import background.BackgroundExecutor
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.ChannelClient
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import logging.Logger
import app.media2.TransferMedia
import app.media2.MediaJson.fromJson
import app.media2.MediaJson.toJson
import prefs.Prefs
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent

class MediaCopyManager(val context: Context) : KoinComponent {

    /**
     * Set from the start message's JSON by each sender. progressTicker reads it, so it is null
     * until the first start message and then keeps the latest item.
     */
    private var currentMedia: TransferMedia? = null
    /**
     * Created lazily by checkNextFileToCopy and reused while open. sendDataViaSocket accepts from
     * it, so checkNextFileToCopy must run before a socket start message arrives.
     */
    private var serverSocket: ServerSocket? = null
    private var socket: Socket? = null
    private var outputStream: OutputStream? = null
    /**
     * Notified on completion by handleFileCompleted and on failure from the background sender
     * threads and the channel callback.
     */
    var transferListener: TransferListener? = null
    private var nodeId: String? = null
    /**
     * Recreated on the main looper for each send, so removeCallbacks in the cleanup paths targets
     * the ticker of the latest transfer.
     */
    private var handler: Handler? = null
    /**
     * Set by resetCopyValues. It is the base for the elapsed time used in the transfer rate and in
     * the completion log.
     */
    private var startTimeMillis: Long = 0
    private var secondsCount = 0 // simple "seconds" counter
    /**
     * Written by the background sender and read by progressTicker on the main thread. Volatile
     * makes each new total visible to the ticker.
     */
    @Volatile
    private var totalBytesWritten: Long = 0 // holds the total bytes written
    /**
     * Set by handleTransferStop and checked by the channel loop. resetCopyValues clears it, so a
     * stop affects only the transfer that is running.
     */
    @Volatile
    private var transferStopped = false
    /**
     * Holds one bytes-per-second sample per progress calculation for the current file and is
     * cleared in resetCopyValues.
     */
    private var transferRates = mutableListOf<Float>()

    /**
     * Only ACTION_TRANSFER_STOP does anything. Any other action is only logged.
     */
    fun onServiceStartCommand(intent: Intent) {
        val action = intent.action
        Logger.debug("onServiceStartCommand: $action")

        when (action) {
            ACTION_TRANSFER_STOP -> handleTransferStop()
        }
    }

    fun onWearMessageReceived(messageEvent: MessageEvent) {
        Logger.debug("onWearMessageReceived: " + messageEvent)

        // Takes the source node of the latest message, whatever its path.
        nodeId = messageEvent.sourceNodeId

        // Any path other than start or completed is ignored.
        when (messageEvent.path) {
            MESSAGEPATH_COPY_FILE_START -> handleCopyFileStart(messageEvent)

            MESSAGEPATH_COPY_FILE_COMPLETED -> {
                handleFileCompleted(messageEvent)
            }
        }
    }

    private fun handleCopyFileStart(messageEvent: MessageEvent) {
        Logger.debug("### handleTransfer: |||||||||||||||||||||||||||||||||||||||||||||||||||")

        Logger.debug("### handleCopyFileStart: (3)")

        // With the pref true, the file goes over a Wearable channel. With it false or unset, it
        // goes over the socket. If the item key is missing, an empty string is passed on.
        if (Prefs.getBoolean(PREFS_SETTINGS_TRANSFER, false)) {
            sendDataViaChannel(DataMap.fromByteArray(messageEvent.data).getString(KEY_JSON_ITEM) ?: "")
        } else {
            sendDataViaSocket(DataMap.fromByteArray(messageEvent.data).getString(KEY_JSON_ITEM) ?: "")
        }
    }

    private fun handleFileCompleted(messageEvent: MessageEvent) {
        Logger.debug("### handleFileCompleted: (6) " + (System.currentTimeMillis() - startTimeMillis) / 1000 + " s")

        // The media object is parsed from this message's own JSON rather than taken from
        // currentMedia, so the stored row reflects what the node reports as completed.
        val dataMapItem = DataMap.fromByteArray(messageEvent.data)
        val media = fromJson(dataMapItem.getString(KEY_JSON_ITEM))

        // Runs one last calculation so lastProgress and newProgress are set on this object before
        // it is written to the database.
        calculateProgressValues(media)

        // Mark file as copied and store it.
        media.copyStatus = STATUS_DONE
        Database.transferMediaDao(context).update(media)

        transferListener?.onFileCompleted()

        // Both progress prefs are zeroed so the next file's first calculation starts from 0.
        Prefs.putFloat(PREFS_COPY_LIST_NEW_PROGRESS, 0f)
        Prefs.putFloat(PREFS_COPY_LIST_LAST_PROGRESS, 0f)
    }

    // =============================================================================================
    // =============================================================================================

    fun checkNextFileToCopy(transferMedia: TransferMedia) {
        Logger.debug("### checkNextFileToCopy: (1)")
        // An existing open server socket is reused. Creating a new one binds port 9999 and throws
        // if the bind fails, and that exception reaches the caller.
        if (serverSocket == null || serverSocket?.isClosed == true) {
            serverSocket = ServerSocket(SERVER_SOCKET_PORT)
            Logger.debug("### checkNextFileToCopy: serverSocket = ServerSocket(SERVER_SOCKET_PORT)")
        } else {
            Logger.debug("### checkNextFileToCopy: serverSocket exist: isClosed: ${serverSocket?.isClosed}")
        }

        val dataMap = DataMap()
        dataMap.putString(KEY_JSON_ITEM, toJson(transferMedia))
        sendMessageToWear(context, MESSAGEPATH_COPY_FILE_INIT, dataMap)

        // Counters are reset here and again when a sender starts, so progress reads zero while
        // waiting for the start message.
        resetCopyValues(transferMedia)
    }

    //=> Send Part ------------------------------------------------------------------------------------------------------

    private fun sendDataViaChannel(itemJson: String) {
        Logger.debug("### sendDataViaChannel: 3.1 | nodeId: " + WearMediaService.node)
        // Without a known node id, nothing is sent and no failure callback fires.
        WearMediaService.node?.id?.let { node: String ->
            BackgroundExecutor.execute {
                val channelClient = Wearable.getChannelClient(context)
                var outputStream: OutputStream? = null
                var inputStream: FileInputStream? = null

                var channel: ChannelClient.Channel? = null

                // Called from the finally block, so it runs after success and after failure. It
                // flushes and closes the local stream, closes the channel and stops the ticker.
                fun closeChannel() {
                    Logger.debug("### sendDataViaChannel: outputStream.close & channelClient.close")
                    outputStream?.flush()
                    outputStream?.close()

                    channel?.let { channelClient.close(it) }
                    handler?.removeCallbacks(progressTicker)
                }

                try {
                    try {
                        val openTask = channelClient.openChannel(node, MESSAGEPATH_COPY_FILE_VIA_CHANNEL)
                        // Tasks.await blocks this background thread until the channel opens. It
                        // throws on failure, which the catch below handles.
                        channel = Tasks.await(openTask)

                        Logger.debug("### sendFileViaChannelClient: " + WearMediaService.node + " | " + channel)

                        // Register a ChannelCallback to be notified when the channel or its output was closed.
                        channelClient.registerChannelCallback(channel, object : ChannelClient.ChannelCallback() {
                            // Each callback unregisters itself on its first close event.
                            override fun onChannelClosed(channel: ChannelClient.Channel, reason: Int, errorCode: Int) {
                                Logger.debug("### onChannelClosed: reason: $reason | errorCode: $errorCode")
                                channelClient.unregisterChannelCallback(this)
                            }

                            override fun onOutputClosed(channel: ChannelClient.Channel, reason: Int, errorCode: Int) {
                                Logger.debug("### onOutputClosed: reason: $reason | errorCode: $errorCode")
                                channelClient.unregisterChannelCallback(this)
                                // Only a disconnect or a remote close of the output counts as a
                                // failure. A normal or local close from closeChannel does not.
                                if (reason == CLOSE_REASON_DISCONNECTED || reason == CLOSE_REASON_REMOTE_CLOSE) {
                                    transferListener?.onTransferFailed()
                                }
                            }
                        })

                        currentMedia = fromJson(itemJson)
                        val file = File(currentMedia!!.sourcePath)
                        handler = Handler(Looper.getMainLooper())
                        // The ticker first fires after 1 s and then reschedules itself every
                        // second until removeCallbacks stops it.
                        handler?.postDelayed(progressTicker, 1000)

                        // Resetting just before streaming sets startTimeMillis as close as
                        // possible to the first write.
                        resetCopyValues(currentMedia!!)

                        // Open the channel's OutputStream and the file's InputStream.
                        outputStream = Tasks.await(channelClient.getOutputStream(channel))
                        inputStream = FileInputStream(file)

                        // Stream the file contents to the receiving part.
                        val buffer = ByteArray(4096)
                        var bytesRead: Int

                        // The read happens before the stop flag is checked, so after a stop one
                        // more chunk may be read but is not written. A 10,000-byte file is written
                        // as 4096, 4096 and 1808 bytes.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1 && !transferStopped) {
                            outputStream?.write(buffer, 0, bytesRead)
                            totalBytesWritten += bytesRead
                            Logger.debug("### sendDataViaSocket: totalBytesWritten: $totalBytesWritten")
                        }

                        inputStream.close()
                        outputStream?.close()

                    } catch (e: Exception) {
                        // Any exception while opening the channel, awaiting the stream, reading or
                        // writing reports a failure. The finally block still closes everything.
                        Logger.error("### sendDataViaChannel: $e")
                        transferListener?.onTransferFailed()
                    }

                } finally {
                    inputStream?.close()
                    closeChannel()
                }
            }
        }
    }

    private fun sendDataViaSocket(itemJson: String) {
        Logger.debug("### sendDataViaSocket: (3.1) | nodeId: " + WearMediaService.node)
        // accept blocks this background thread until a connection arrives.
        BackgroundExecutor.execute {
            currentMedia = fromJson(itemJson)
            val file = File(currentMedia!!.sourcePath)
            var inputStream: FileInputStream? = null

            try {
                socket = serverSocket?.accept()
                // Only the paired watch, from the address it reports, gets the file; other connectors are closed.
                while (socket != null && socket?.inetAddress?.hostAddress != IncomingPhoneService.getWatchIpAddress()) {
                    socket?.close()
                    socket = serverSocket?.accept()
                }
                // The stream is stored in the field so that closeSocket can close it from another
                // thread. A write on a closed socket then throws, which ends the loop through the
                // catch.
                outputStream = socket?.getOutputStream()

                // Start updating progress.
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(progressTicker, 1000)

                resetCopyValues(currentMedia!!)

                inputStream = FileInputStream(file)
                val buffer = ByteArray(4096)
                var bytesRead: Int

                // This loop has no stop check. Stopping works through closeSocket making the next
                // write throw.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream?.write(buffer, 0, bytesRead)
                    totalBytesWritten += bytesRead
                    Logger.debug("### sendDataViaSocket: totalBytesWritten: $totalBytesWritten")
                }

                // Close streams.
                inputStream.close()
                outputStream?.close()

                Logger.debug("### sendDataViaSocket: success: " + currentMedia!!.fileName)

            } catch (e: Exception) {
                Logger.debug("### sendDataViaSocket: " + e)

                transferListener?.onTransferFailed()
                // The exception text is also posted as a MessageHolder on the default EventBus.
                EventBus.getDefault().post(MessageHolder(e.toString()))

            } finally {
                // Runs on success and on failure. It stops the ticker and closes the streams, and
                // the server socket stays open for the next file.
                handler?.removeCallbacks(progressTicker)
                inputStream?.close()
                outputStream?.close()
                Logger.debug("### sendDataViaSocket: close outputStream")
            }
        }
    }

    private fun resetCopyValues(transferMedia: TransferMedia) {
        Logger.debug("### resetCopyValues: (1.1)")
        totalBytesWritten = 0
        secondsCount = 0
        // The item's progress text restarts at zero bytes out of the file size.
        Prefs.putString(
            PREFS_COPYLIST_ITEM_PROGRESS,
            "0 MB / " + FileSizeFormatter.format(transferMedia.fileSize, true)
        )

        // Example: a 10,000,000-byte file at the default 50,000 B/s gives 200 s, or 200,000 ms.
        // That makes 10,000,000 / 4096 = 2441 steps (integer division) of about 81.9 ms each.
        // maxOf keeps files under 4096 bytes at one step.
        val runningTimeInMillis = estimateRunningTime(transferMedia.fileSize)
        val totalSteps = maxOf(transferMedia.fileSize / 4096, 1)
        Prefs.putFloat(PREFS_COPYLIST_RUNNINGTIME, runningTimeInMillis.toFloat())
        Prefs.putFloat(PREFS_COPYLIST_STEP_TIME, runningTimeInMillis.toFloat() / totalSteps)
        Prefs.putFloat(PREFS_COPY_LIST_NEW_PROGRESS, 0f)
        transferStopped = false
        startTimeMillis = System.currentTimeMillis()
        transferRates.clear()
    }

    /**
     * Runs on the main looper every second. Each tick recomputes progress for currentMedia and
     * posts itself again.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            Logger.debug("### run: seconds: $secondsCount")
            secondsCount++

            currentMedia?.let { calculateProgressValues(it) }
            handler?.postDelayed(this, 1000)
        }
    }

    /**
     * The flag ends the channel loop, and closing the socket makes a pending socket write throw.
     */
    private fun handleTransferStop() {
        Logger.debug("### handleTransferStop: ")
        transferStopped = true
        closeSocket()
        Logger.debug("### handleTransferStop: close outputStream")
    }

    fun closeSocket() {
        Logger.debug("### closeSocket: isClosed: " + socket?.isClosed + " ")

        // Closes only an existing, still-open socket, together with its stored stream.
        if (socket != null && socket?.isClosed == false) {
            outputStream?.close()
            socket?.close()
        }
    }

    /**
     * The previous new progress is shifted into last progress before the new one is computed.
     */
    private fun calculateProgressValues(transferMedia: TransferMedia) {
        Logger.debug("### calculateProgressValues: (5.1)")
        var newProgress: Float
        var lastProgress = Prefs.getFloat(PREFS_COPY_LIST_NEW_PROGRESS)
        Prefs.putFloat(PREFS_COPY_LIST_LAST_PROGRESS, lastProgress)
        transferMedia.lastProgress = lastProgress.toInt()

        // Percent is 100 / (fileSize / written). For 8,000,000 bytes with 2,000,000 written, that
        // is 100 / 4 = 25. With nothing written yet, the new progress pref keeps its value.
        if (totalBytesWritten > 0) {
            val uploadProgressInPercent = 100f / (transferMedia.fileSize / totalBytesWritten.toFloat())
            newProgress = uploadProgressInPercent
            Prefs.putFloat(PREFS_COPY_LIST_NEW_PROGRESS, newProgress)
            transferMedia.newProgress = newProgress.toInt()

            Logger.debug("### calculateProgressValues: fileSize: ${transferMedia.fileSize} | totalBytesWritten: $totalBytesWritten | lastProgress: $lastProgress | newProgress: $newProgress")
        }

        // Remaining time drops by one step time per call, whatever bytes were actually sent. For
        // example, 200,000 ms falls to about 199,918.
        Prefs.putFloat(PREFS_COPYLIST_RUNNINGTIME, Prefs.getFloat(PREFS_COPYLIST_RUNNINGTIME) - Prefs.getFloat(PREFS_COPYLIST_STEP_TIME))
        Prefs.putString(PREFS_COPYLIST_ITEM_PROGRESS,
            FileSizeFormatter.format(totalBytesWritten.toInt(), true) + " / " + FileSizeFormatter.format(transferMedia.fileSize, true)
        )

        val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
        // Example: 2,000,000 bytes after 4,000 ms gives 500,000 B/s.
        val transferRate = totalBytesWritten / (elapsedTimeMillis.toFloat() / 1000) // bytes per second
        val transferRateToString = FileSizeFormatter.format(transferRate.toInt(), true) + "/s"
        Logger.debug("calculateProgressValues: transferRate: $transferRateToString")
        Prefs.putString(PREFS_COPYLIST_ITEM_TRANSFER_RATE, transferRateToString)

        transferRates.add(transferRate)
        // The mean of this file's samples is averaged with the stored average, which defaults to
        // 50,000. Samples of 400,000 and 600,000 give a mean of 500,000, and averaged with 50,000
        // that gives 275,000. The result is stored, so each call moves the stored average halfway
        // toward the mean, and estimateRunningTime uses it for the next file.
        val transferSum = transferRates.fold(0f) { sum, rate -> sum + rate }
        val averageTransferRate = transferSum / transferRates.size
        val oldAverageTransferRate = Prefs.getFloatOrDefault(PREFS_COPYLIST_ITEM_TRANSFER_RATE_AVERAGE, 50_000f)
        val averageRate = (oldAverageTransferRate + averageTransferRate) / 2
        val averageRateToString = FileSizeFormatter.format(averageRate.toInt(), true) + "/s"
        Logger.debug("### calculateProgressValues: newTransferRateAverage: $averageRateToString")
        Prefs.putString(PREFS_COPYLIST_ITEM_TRANSFER_RATE_AVERAGE_STRING, averageRateToString)
        Prefs.putFloat(PREFS_COPYLIST_ITEM_TRANSFER_RATE_AVERAGE, averageRate)
    }

    /**
     * Milliseconds = fileSize / stored average rate * 1000. For example, 5,000,000 bytes at
     * 250,000 B/s gives 20,000 ms.
     */
    private fun estimateRunningTime(fileSize: Int): Long {
        val averageTransferRate = Prefs.getFloatOrDefault(PREFS_COPYLIST_ITEM_TRANSFER_RATE_AVERAGE, 50_000f)
        val transferTimeInSeconds = fileSize / averageTransferRate
        return (transferTimeInSeconds * 1000).toLong()
    }

    companion object {
        private const val ACTION_TRANSFER_STOP = "branoro.de.wearmedia.action.ACTION_TRANSFER_STOP"
        /**
         * Incoming message paths and the item data key are compared literally against these
         * strings.
         */
        private const val MESSAGEPATH_COPY_FILE_START = "/PATH_COPY_FILE_START"
        private const val MESSAGEPATH_COPY_FILE_COMPLETED = "/PATH_COPY_FILE_COMPLETED"
        private const val MESSAGEPATH_COPY_FILE_INIT = "/PATH_COPY_FILE_INIT"
        private const val MESSAGEPATH_COPY_FILE_VIA_CHANNEL = "/PATH_COPY_FILE_VIA_CHANNEL"
        private const val KEY_JSON_ITEM = "/KEY_JSON_ITEM"
        private const val STATUS_DONE = "DONE"
        private const val SERVER_SOCKET_PORT = 9999
        private const val PREFS_SETTINGS_TRANSFER = "prefs_settings_transfer"
        private const val PREFS_COPY_LIST_NEW_PROGRESS = "prefs_copy_list_new_progress"
        private const val PREFS_COPY_LIST_LAST_PROGRESS = "prefs_copy_list_last_progress"
        private const val PREFS_COPYLIST_ITEM_PROGRESS = "prefs_copylist_item_progress"
        private const val PREFS_COPYLIST_RUNNINGTIME = "prefs_copylist_runningtime"
        private const val PREFS_COPYLIST_STEP_TIME = "prefs_copylist_step_time"
        private const val PREFS_COPYLIST_ITEM_TRANSFER_RATE = "prefs_copylist_item_transfer_rate"
        private const val PREFS_COPYLIST_ITEM_TRANSFER_RATE_AVERAGE = "prefs_copylist_item_transfer_rate_average"
        private const val PREFS_COPYLIST_ITEM_TRANSFER_RATE_AVERAGE_STRING = "prefs_copylist_item_transfer_rate_average_string"
    }
}
