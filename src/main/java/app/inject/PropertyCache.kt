/*
 * Holds a thread-safe string-to-string map alongside a Koin container.
 */
package app.inject

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin

class PropertyCache(private val koin: Koin) {
    private val cache = ConcurrentHashMap<String, String>()

}
