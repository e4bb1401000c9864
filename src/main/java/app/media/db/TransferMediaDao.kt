/*
 * Contract for reading and writing the transfer_media table. SongsDatabase_Impl hands out one
 * TransferMediaDaoImpl per database, and the two nullable lookups may return null.
 */
package app.media.db

import androidx.lifecycle.LiveData
import app.media2.TransferMedia

/**
 * Transfer queue (`transfer_media`); implemented by [TransferMediaDaoImpl].
 */
interface TransferMediaDao {
    fun getAllLive(): LiveData<List<TransferMedia>>

    fun deleteAll()

    fun update(transferMedia: TransferMedia)

    fun insert(transferMedia: TransferMedia): Long

    fun deleteById(id: Long)

    fun getFirstPendingInGroup(groupId: Int): TransferMedia?

    fun deleteByGroupId(groupId: Int)

    fun getFirstPendingGroup(): TransferMedia?
}
