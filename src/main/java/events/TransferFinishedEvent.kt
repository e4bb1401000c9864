package events

/**
 * Posted on the default EventBus by IncomingPhoneService when no pending transfer item is left.
 */
class TransferFinishedEvent
