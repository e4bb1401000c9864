package app.config;

/**
 * Menu resource id.
 */
public final class MenuIds {
    /**
     * Package 0x7f, type byte 0x0e, entry 0x0003; the value must equal the id in the built
     * resource table.
     */
    public static final int menuId = 0x7f0e0003;
}
