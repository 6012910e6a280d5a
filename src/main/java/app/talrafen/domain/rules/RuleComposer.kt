package app.talrafen.domain.rules

/** Turns the text of a sample message into rule-pattern pieces. */
object RuleComposer {

    /** Inline flags such as "(?i)" at the start of a pattern. */
    val LEADING_INLINE_FLAGS = Regex("""^\(\?[a-zA-Z]+\)""")

    /** Pattern edges that match anything, which a body pattern may not start or end with. */
    val CATCH_ALL_EDGES = listOf(".*", ".+", ".*?", ".+?")

    private val SPECIAL = Regex("""[\\^$.|?*+()\[\]{}]""")
    private val DIGITS = Regex("""\d+""")

    /** [text] as a pattern that matches exactly it. */
    fun escapeLiteral(text: String): String = SPECIAL.replace(text) { "\\" + it.value }

    /**
     * [text] as a pattern for the same wording with other numbers and spacing: each digit run
     * becomes `\d+` and each whitespace run `\s+`.
     */
    fun generalizeLiteral(text: String): String {
        val out = StringBuilder()
        var cursor = 0
        for (m in Regex("""\d+|\s+""").findAll(text)) {
            out.append(escapeLiteral(text.substring(cursor, m.range.first)))
            out.append(if (DIGITS.matches(m.value)) """\d+""" else """\s+""")
            cursor = m.range.last + 1
        }
        return out.append(escapeLiteral(text.substring(cursor))).toString()
    }
}
