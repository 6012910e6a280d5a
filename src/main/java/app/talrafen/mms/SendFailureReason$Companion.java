package app.talrafen.mms;

/**
 * Declares no members of its own; the outer type's companion holder.
 */
public final class SendFailureReason$Companion {
}
