/*
 * A checked exception that carries only a message string and never takes a cause.
 */
package app.talrafen.mms;

public final class MalformedPduException extends Exception {
    public MalformedPduException(String message) {
        super(message);
    }
}
