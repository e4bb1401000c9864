package events

/**
 * Posted on the default EventBus by IncomingPhoneService each time it starts the next pending
 * transfer item.
 */
class TransferInProgressEvent
