package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Plain intents for opening links.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens the URL in the app that handles it; throws ActivityNotFoundException when none does.
     */
    public static void startActivity(Activity activity, String url) {
        // No chooser, so the user's default handler for the link opens it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
