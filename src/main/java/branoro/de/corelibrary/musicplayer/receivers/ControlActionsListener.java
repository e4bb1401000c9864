/*
 * Relays player control broadcasts: the play/pause, next, previous and finish actions go to
 * Database.sendAction with the action string unchanged, and any other action is dropped.
 */
package branoro.de.corelibrary.musicplayer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import database.Database;

public final class ControlActionsListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // A null action is skipped here because a switch on a null String throws.
        if (action != null) {
            switch (action) {
                case "branoro.de.corelibrary.musicplayer.action.PLAYPAUSE":
                case "branoro.de.corelibrary.musicplayer.action.NEXT":
                case "branoro.de.corelibrary.musicplayer.action.PREVIOUS":
                case "branoro.de.corelibrary.musicplayer.action.FINISH":
                    Database.sendAction(context, action);
            }
        }
    }
}
