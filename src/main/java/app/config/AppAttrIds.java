package app.config;

/**
 * Attribute resource id.
 */
public final class AppAttrIds {
    /**
     * Android resource id in 0xPPTTEEEE form: package 0x7f, type byte 0x04, entry 0x0004; it must
     * match the generated resources.
     */
    public static final int attrId = 0x7f040004;
}
