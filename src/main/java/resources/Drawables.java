package resources;

import branoro.de.wearmedia.R;

/**
 * Images of the phone services.
 */
public final class Drawables {
    /** Small icon of the notification the watch service shows while it runs. */
    public static final int notificationIcon = R.drawable.ic_watch_24px_white;
}
