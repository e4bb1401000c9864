package app.res;

/**
 * Drawable resource id.
 */
public final class DrawableIds {
    /**
     * Package 0x7f, type byte 0x08, entry 0x009f; the value must equal the id in the built
     * resource table.
     */
    public static final int drawableId = 0x7f08009f;
}
