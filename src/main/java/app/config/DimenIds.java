package app.config;

/**
 * Dimension resource id.
 */
public final class DimenIds {
    /**
     * Package 0x7f, type byte 0x07, entry 0x01d5; the value must equal the id in the built
     * resource table.
     */
    public static final int dimenId = 0x7f0701d5;
}
