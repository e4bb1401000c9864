/*
 * Runs a timed refresh check through BackgroundExecutor whenever an observed lifecycle reaches
 * ON_START. The reward time stored in AppPreferences limits how often the REFRESH_LIST action is
 * sent through Database.
 */
package branoro.de.corelibrary.home.observer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import prefs.AppPreferences;
import config.AppConfig;
import database.Database;
import logging.Logger;
import background.BackgroundExecutor;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On every ON_START it checks whether the reward timeout has passed and, if so, has the music
 * service refresh its list.
 */
public final class ContentObserver implements LifecycleObserver {

    private final Context context;

    public ContentObserver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Logger.log("### onStart: ");
        BackgroundExecutor.execute(new RefreshTask());
    }

    /**
     * Wraps checkAndRefresh as a Kotlin no-argument function so BackgroundExecutor can run it;
     * invoke returns Unit only to satisfy Function0.
     */
    private final class RefreshTask extends Lambda<Unit> implements Function0<Unit> {

        RefreshTask() {
            super(0);
        }

        public final void checkAndRefresh() {
            long lastRewardTime = AppPreferences.getInstance(getContext()).getLastRewardTime();
            long diff = System.currentTimeMillis() - lastRewardTime;
            // The timeout is 3 hours (10,800,000 ms), or 10,000 ms when AppConfig.isDebug() is
            // true.
            long timeOutMs = TimeUnit.HOURS.toMillis(3L);
            if (AppConfig.isDebug()) {
                timeOutMs = TimeUnit.SECONDS.toMillis(10L);
            }
            Logger.log("hasAdReward: dif: " + diff + " | timeOut: " + timeOutMs);
            // A stored time of 0 always triggers; otherwise diff must strictly exceed the timeout,
            // e.g. a reward 4 hours ago gives diff 14,400,000 > 10,800,000 and refreshes, while
            // exactly 3 hours does not.
            if (lastRewardTime == 0 || diff > timeOutMs) {
                Logger.log("### onStart: load");
                // The time is stored before the refresh is sent, so starts within the timeout
                // window do not send it again.
                AppPreferences.getInstance(getContext()).setLastRewardTime(System.currentTimeMillis());
                Database.sendAction(getContext(), "branoro.de.corelibrary.musicplayer.action.REFRESH_LIST");
            }
        }

        @Override
        public Unit invoke() {
            checkAndRefresh();
            return Unit.INSTANCE;
        }
    }
}
