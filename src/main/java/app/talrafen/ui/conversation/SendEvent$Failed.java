/*
 * Send outcome carrying the id of the message that failed, with value equality: two instances are
 * equal exactly when their messageId matches, and hashCode comes from that id alone, so equal
 * events hash alike.
 */
package app.talrafen.ui.conversation;

public final /* data */ class SendEvent$Failed implements SendEvent {
    public final long messageId;

    public SendEvent$Failed(long messageId) {
        this.messageId = messageId;
    }

    public final int hashCode() {
        return Long.hashCode(this.messageId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendEvent$Failed)) {
            return false;
        }
        return this.messageId == ((SendEvent$Failed) obj).messageId;
    }

    public final String toString() {
        return "Failed(messageId=" + this.messageId + ')';
    }
}
