package events

/**
 * Tells the main screen that the watch connection changed.
 */
class WearConnectedEvent
