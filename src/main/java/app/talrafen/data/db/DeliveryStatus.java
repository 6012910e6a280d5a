package app.talrafen.data.db;

/**
 * Send states of a message; reordering constants changes their ordinal values.
 */
public enum DeliveryStatus {

    SCHEDULED,
    SENDING,
    SENT,
    DELIVERED,
    FAILED
}
