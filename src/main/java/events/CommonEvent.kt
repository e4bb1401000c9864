package events

/**
 * Asks the watch overview to refresh its views; posted as [ConnectionChangedEvent] whenever the
 * watch connection state may have changed.
 */
open class CommonEvent
