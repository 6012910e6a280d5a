package app.talrafen.data.prefs;

/**
 * One shared instance; the class declares no other members.
 */
public final class BlockedKeywords {

    public static final BlockedKeywords INSTANCE = new BlockedKeywords();
}
