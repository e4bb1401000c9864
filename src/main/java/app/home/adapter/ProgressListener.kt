package app.home.adapter

/**
 * What the transfer list's owner hands to [TransferAdapter]; the adapter calls nothing on it.
 */
interface ProgressListener
