package app.talrafen.domain.parser

/** Evidence per reminder type name, and the body phrases that make an untyped reminder. */
class ReminderEvidenceTable(
    val types: Map<String, TypeEvidence>,
    val fallback: Regex,
) {
    companion object {
        /** A table that gives no type a score and whose fallback never matches. */
        val EMPTY = ReminderEvidenceTable(emptyMap(), ParserTables.NEVER_MATCH)
    }
}
