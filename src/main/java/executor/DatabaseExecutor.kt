package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Thread pool for the songs database queries (SongsDatabase sets it as Room's query executor).
 */
object DatabaseExecutor {
    /**
     * Four threads, so at most four queries run at once; the rest wait in the queue.
     */
    @JvmField
    val queryExecutor: Executor = Executors.newFixedThreadPool(4)
}
