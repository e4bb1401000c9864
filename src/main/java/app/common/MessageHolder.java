/*
 * Immutable holder for one message string; the Kotlin parameter check in the constructor rejects a
 * null message.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class MessageHolder {

    private final String message;

    public MessageHolder(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
