package app.config;

/**
 * Store of a runtime feature flag.
 *
 * <p>Nothing in this class changes the flag, so {@link #isEnabled()} returns the default {@code false}.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /**
     * Static and written nowhere in this class, so every caller, through INSTANCE or not, reads
     * false.
     */
    private static boolean enabled = false;

    private FeatureFlags() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
