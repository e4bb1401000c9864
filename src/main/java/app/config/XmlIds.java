package app.config;

/**
 * XML resource id.
 */
public final class XmlIds {
    /**
     * Package 0x7f, type byte 0x16, entry 0x0005; the value must equal the id in the built
     * resource table.
     */
    public static final int xmlId = 0x7f160005;
}
