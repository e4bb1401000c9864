package common

/**
 * Posted on the default EventBus by MusicService once it has created its equalizer.
 */
class EqualizerInitEvent
