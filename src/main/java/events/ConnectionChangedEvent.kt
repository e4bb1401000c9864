package events

/**
 * Posted on the default EventBus by IncomingPhoneService whenever the watch connection state may
 * have changed; subscribers read the state from IncomingPhoneService.isConnected().
 */
class ConnectionChangedEvent : CommonEvent()
