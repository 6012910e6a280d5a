/*
 * Single shared success event; equals accepts any SendEvent$Sent instance and hashCode is a fixed
 * constant, so every instance compares and hashes alike.
 */
package app.talrafen.ui.conversation;

public final class SendEvent$Sent implements SendEvent {
    public static final SendEvent$Sent INSTANCE = new SendEvent$Sent();

    public final int hashCode() {
        return 173083706;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SendEvent$Sent;
    }

    public final String toString() {
        return "Sent";
    }
}
