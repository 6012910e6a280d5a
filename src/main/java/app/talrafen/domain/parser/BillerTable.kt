package app.talrafen.domain.parser

/** The assembled biller lookup regexes. */
class BillerTable(
    /** Known-biller senders. */
    val knownBillerSenderRegex: Regex,
    /** A brand-named insurer sender. */
    val insurerNameRegex: Regex,
    /** Bill-delivery domains in bodies. */
    val billDomainRegex: Regex,
) {
    /**
     * Shared fallback table for lookups; each of its three regexes is NEVER_MATCH, so no sender or
     * body is recognised.
     */
    companion object {
        /** A table whose regexes never match. */
        val EMPTY = BillerTable(ParserTables.NEVER_MATCH, ParserTables.NEVER_MATCH, ParserTables.NEVER_MATCH)
    }
}
