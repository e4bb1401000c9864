package common

/**
 * Told by MediaCopyManager how the copy of the current file to the watch ended.
 */
interface TransferListener {
    /** The watch reported the file as completely received. */
    fun onFileCompleted()

    /** The socket or channel copy failed or was closed before the end. */
    fun onTransferFailed()
}
