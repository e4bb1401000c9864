package app.common;

import kc.j_2;

public final class MessageHolder {

    private final String message;

    /**
     * Non-null message text; a null argument is rejected by the check before the field is set.
     */
    public MessageHolder(String message) {
        j_2.g(message, "message");
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
