/*
 * Value pair of thread and message ids, which SourceMessageResolver builds from a message entity.
 * Two refs are equal only when both ids match.
 */
package app.talrafen.ui.finance;

/** The thread and message ids that locate a message. */
public final /* data */ class MessageRef {
    public final long threadId;
    public final long messageId;

    public MessageRef(long threadId, long messageId) {
        this.threadId = threadId;
        this.messageId = messageId;
    }

    public final int hashCode() {
        // Combines the ids as threadHash*31 + messageHash; e.g. threadId 2 and messageId 5 give
        // 2*31+5 = 67, while the swapped pair gives 5*31+2 = 157.
        return (Long.hashCode(this.threadId) * 31) + Long.hashCode(this.messageId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageRef)) {
            return false;
        }
        MessageRef messageRef = (MessageRef) obj;
        return this.threadId == messageRef.threadId && this.messageId == messageRef.messageId;
    }

    public final String toString() {
        return "MessageRef(threadId=" + this.threadId + ", messageId=" + this.messageId + ')';
    }
}
