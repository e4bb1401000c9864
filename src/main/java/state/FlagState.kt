package state

/**
 * A single shared on/off flag, created by the core Koin module.
 */
class FlagState(var enabled: Boolean)
