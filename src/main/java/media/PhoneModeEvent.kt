package media

/**
 * Posted on the default EventBus by MainMobileActivity when a sync is requested in phone mode.
 */
class PhoneModeEvent
