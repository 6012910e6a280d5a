package app.talrafen.domain.rules

/** A token the user chose to capture into [field]. */
data class CapturePick(
    val token: SuggestedToken,
    val field: String,
)
