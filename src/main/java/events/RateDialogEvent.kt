package events

/**
 * Asks the main screen to offer the rating dialog.
 */
class RateDialogEvent
