package app.talrafen.domain.parser

/** One weighted bill-evidence row. */
class EvidenceRow(
    /** Body regex the message must satisfy, or null when the row is sender-only. */
    val bodyRegex: Regex?,
    /** Sender regex, or null when the row is body-only. */
    val senderRegex: Regex?,
    /** Score this row contributes when it hits. */
    val score: Int,
    /** Registry guard that must NOT match, or `null` when the row has no negative-evidence term. */
    val notIfGuard: GuardId?,
    /** Self-disable once any other evidence row has fired. */
    val onlyIfNoOtherEvidence: Boolean,
) {
    /**
     * A null regex or guard adds no condition, so a row with all three null matches every message.
     * A guard hit rejects the message before either regex runs.
     */
    fun matches(sender: String, body: String): Boolean {
        notIfGuard?.let { if (GuardLibrary.matches(it, body)) return false }
        bodyRegex?.let { if (!it.containsMatchIn(body)) return false }
        senderRegex?.let { if (!it.containsMatchIn(sender)) return false }
        return true
    }
}
