/*
 * Actions on selected messages; COPY, DELETE and FORWARD are the inline selection-bar ones.
 */
package app.talrafen.ui.conversation;

public enum MessageSelectionAction {
    COPY,
    DELETE,
    FORWARD,
    SHARE,
    SELECT_ALL,
    COPY_OTP,
    ADD_RULE
}
