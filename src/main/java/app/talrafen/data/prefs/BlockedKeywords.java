package app.talrafen.data.prefs;

/**
 * One shared instance; besides it the class holds only [ValidationError].
 */
public final class BlockedKeywords {

    public static final BlockedKeywords INSTANCE = new BlockedKeywords();

    /** Why a candidate blocked keyword was rejected. */
    public enum ValidationError {

        TOO_SHORT,

        DUPLICATE,

        LIMIT_REACHED
    }
}
