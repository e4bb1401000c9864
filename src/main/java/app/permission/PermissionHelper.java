/*
 * Builds the permission list that fits the running Android version, checks whether every entry is
 * granted, and then either runs the caller's callback right away or asks the system for the
 * permissions with request code 11110. On the request path this class does not invoke the
 * callback.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Stops at the first permission not granted; an empty list counts as fully granted.
     */
    private final boolean hasAllPermissions(Context context, List<String> list) {
        if (list instanceof Collection) {
            if (list.isEmpty()) {
                return true;
            }
            for (String permission : list) {
                // Any result other than PERMISSION_GRANTED means a permission is missing.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermissions(Activity activity, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        List permissions = CollectionsKt.mutableListOf("android.permission.INTERNET");
        // FOREGROUND_SERVICE is only added from API 28 (P) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissions.add("android.permission.FOREGROUND_SERVICE");
        }
        // From API 33 (TIRAMISU) media reads use three per-type permissions; older versions use
        // READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_AUDIO");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
            permissions.add("android.permission.READ_MEDIA_IMAGES");
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // WRITE_EXTERNAL_STORAGE is added on every version.
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasAllPermissions(activity, permissions)) {
            callback.invoke();
        } else {
            // The whole list is requested at once, including permissions that are already granted.
            ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[0]), 11110);
        }
    }
}
