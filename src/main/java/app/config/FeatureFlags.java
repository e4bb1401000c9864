package app.config;

/**
 * 런타임 기능 플래그 저장소.
 *
 * <p>이 클래스 안에서는 플래그 값이 바뀌지 않으므로 {@link #isEnabled()} 는 기본값 {@code false} 를 반환한다.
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
