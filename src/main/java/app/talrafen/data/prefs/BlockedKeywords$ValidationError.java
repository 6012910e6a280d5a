package app.talrafen.data.prefs;

/** Why a candidate blocked keyword was rejected. */
public enum BlockedKeywords$ValidationError {

    TOO_SHORT,

    DUPLICATE,

    LIMIT_REACHED
}
