package app.talrafen.domain.rules

/** A span of a sample message the wizard offers to capture; [end] is exclusive. */
data class SuggestedToken(
    val kind: TokenKind,
    val literal: String,
    val start: Int,
    val end: Int,
    /** The regex that stands for the span in a composed pattern, with one capture group. */
    val captureFragment: String,
    val suggestedField: String? = null,
    /** Place among the vendor candidates, best first; null for other kinds. */
    val rank: Int? = null,
)
