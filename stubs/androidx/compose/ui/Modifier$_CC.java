// Bridge: an R8 outline that no library has, called by RestoreResult.toString().
package androidx.compose.ui;

/**
 * Bridge: R8 outline that no library has (a StringBuilder append of an int and a closing string),
 * used by RestoreResult.toString().
 */
public final class Modifier$_CC {
    private Modifier$_CC() {}

    public static String m(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The outline of a two-string concatenation (the month row's debit column). */
    public static String m(String first, String second) {
        return first + second;
    }
}
