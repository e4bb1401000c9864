package events

/**
 * Asks the file browser to refresh its action bar and go back to the internal storage root.
 */
class MediaRefreshEvent
