package app.talrafen.ui.composemsg

/**
 * The new-message screen: the [recipient] typed (or the number of the [picked] contact), the
 * [body], and once sent the thread it went to ([sentThreadId]), which the screen opens.
 */
data class ComposeUiState(
    val recipient: String = "",
    val picked: ContactSuggestion? = null,
    val body: String = "",
    val sending: Boolean = false,
    val sentThreadId: Long? = null,
)
