package app.talrafen.domain.model

/** Metadata for a recognised sender. */
data class SenderInfo(
    val name: String,
    val category: Category,
    /** Optional subtitle; null when not applicable. */
    val sub: String?,
)
