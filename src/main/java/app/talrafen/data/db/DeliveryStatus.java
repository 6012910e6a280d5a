package app.talrafen.data.db;

/**
 * Send states of a message; reordering constants changes their ordinal values.
 */
public enum DeliveryStatus {

    SCHEDULED,
    SENDING,
    SENT,
    DELIVERED,
    FAILED,
    /** Waiting to go out; SentMessageWatcher reports it as sent. */
    QUEUED
}
