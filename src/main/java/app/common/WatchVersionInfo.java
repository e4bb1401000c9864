/*
 * Immutable pair of a watch version name and an integer version code; a null name is rejected at
 * construction, and only the name has a getter.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class WatchVersionInfo {

    private final String watchVersionName;
    private final int versionCode;

    public WatchVersionInfo(String watchVersionName, int versionCode) {
        Intrinsics.checkNotNullParameter(watchVersionName, "watchVersionName");
        this.watchVersionName = watchVersionName;
        this.versionCode = versionCode;
    }

    public final String getWatchVersionName() {
        return this.watchVersionName;
    }
}
