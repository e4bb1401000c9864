/*
 * Turns a color resource ID into a color value through ContextCompat, using the application-wide
 * context held by AppConfig.
 */
package app.common;

import androidx.core.content.ContextCompat;

import config.AppConfig;

public final class ColorResolver {

    public static final ColorResolver instance = new ColorResolver();

    private ColorResolver() {

    }

    public final int getColor(int colorRes) {
        return ContextCompat.getColor(AppConfig.Companion.getContext(), colorRes);
    }
}
