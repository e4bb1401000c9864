/*
 * Pauses playback when audio leaves the headset. It sends the PAUSE action through
 * Database.sendAction when the headset is unplugged or when an audio-becoming-noisy broadcast
 * arrives.
 */
package branoro.de.corelibrary.musicplayer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import database.Database;

public final class HeadsetPlugReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The sticky HEADSET_PLUG broadcast that is replayed at registration is skipped, so
        // registering does not pause playback. That replay and every other action fall through to
        // the noisy check.
        if (isInitialStickyBroadcast() || !Intrinsics.areEqual(intent.getAction(), "android.intent.action.HEADSET_PLUG")) {
            if (Intrinsics.areEqual(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY")) {
                Database.sendAction(context, "branoro.de.corelibrary.musicplayer.action.PAUSE");
            }
        } else if (intent.getIntExtra("state", -1) == 0) {
            Database.sendAction(context, "branoro.de.corelibrary.musicplayer.action.PAUSE");
        }
    }
}
