/*
 * Helpers for talking to a paired Wear device: run a block and log any Exception it throws, find
 * the phone's IPv4 address, and send a DataMap message to the connected node in the background.
 */
package branoro.de.corelibrary.home.service

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.ExecutionException
import logging.Logger
import prefs.Prefs

/**
 * Each branch only logs, so callers never see an Exception; Errors are not caught and still
 * propagate.
 */
fun safeInvoke(action: () -> Unit) {
    try {
        action()
    } catch (e: ExecutionException) {
        Logger.log("catchException: $e")
    } catch (e: InterruptedException) {
        Logger.log("catchException: $e")
    } catch (e: Exception) {
        Logger.log("catchException: $e")
    }
}

fun getLocalIpAddress(): String {
    // Returns the first non-loopback IPv4 address in interface enumeration order, or an empty
    // string when there is none or the interface list is null.
    NetworkInterface.getNetworkInterfaces()?.let { interfaces ->
        Collections.list(interfaces).forEach { ni ->
            ni.inetAddresses?.let { Collections.list(it) }?.let { addrs ->
                addrs.find { !it.isLoopbackAddress && it is Inet4Address }?.let {
                    return it.hostAddress ?: ""
                }
            }
        }
    }
    return ""
}

fun sendMessageToWear(context: Context, path: String, message: DataMap) {
    WearMediaService.node?.id?.let { nodeId ->
        CoroutineScope(Dispatchers.IO).launch {
            safeInvoke {
                // make sure to send the ip address of the phone every time
                message.putString("/KEY_PHONE_IP_ADDRESS", Prefs["prefs_ip_address"])
                Tasks.await(Wearable.getMessageClient(context).sendMessage(nodeId, path, message.toByteArray())).also { result ->
                    Logger.log("sendMessageToWear: $nodeId | path: $path | result: $result")
                }
            }
        }
    } ?: run {
        Logger.log("### sendMessageToWear: nodeId is empty")
    }
}
