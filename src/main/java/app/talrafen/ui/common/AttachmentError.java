package app.talrafen.ui.common;

/** Why an attachment could not be added to the composer. */
public enum AttachmentError {
    /**
     * Only two reasons exist, so a switch over them covers every case.
     */
    TOO_LARGE,
    UNREADABLE,
}
