package events

/**
 * Asks the watch overview to refresh its views.
 */
class CommonEvent
