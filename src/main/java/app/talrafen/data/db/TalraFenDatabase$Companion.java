package app.talrafen.data.db;

/**
 * No members; it only backs TalraFenDatabase.Companion.
 */
public final class TalraFenDatabase$Companion {

}
