/*
 * Mutable, Serializable record of one transfer item: its source and destination paths, size,
 * progress and copy status, with flags stored as Int.
 */
package app.media2

import java.io.Serializable

/**
 * The JvmName annotations give Java callers getIsGroupItem/setIsGroupItem and
 * getIsDirectory/setIsDirectory instead of the is-prefixed accessor names Kotlin would otherwise
 * generate.
 */
data class TransferMedia (
    var id: Long = 0,
    var groupId: Int = 0,
    @get:JvmName("getIsGroupItem") @set:JvmName("setIsGroupItem")
    var isGroupItem: Int? = 0,
    var dateAdded: Long = 0,
    var type: String = "",
    var typeName: String = "",
    var itemCount: Int = 0,
    var fileName: String = "",
    var sourcePath: String = "",
    var destinationPath: String = "",
    @get:JvmName("getIsDirectory") @set:JvmName("setIsDirectory")
    var isDirectory: Int = 0,
    var fileSize: Int = 0,
    var copyStatus: String = "",
    var bookmark: Int = 0,
    var wasInterrupted: Int = 0,
    var lastProgress: Int? = 0,
    var newProgress: Int? = 0,
    var songTableData: String = ""
) : Serializable
