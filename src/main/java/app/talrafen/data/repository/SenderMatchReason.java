/*
 * Enum of three match reasons; ordinals follow declaration order, starting at CONTACT_NAME.
 */
package app.talrafen.data.repository;

public enum SenderMatchReason {

    CONTACT_NAME,
    SENDER_NAME,
    SENDER_ID
}
