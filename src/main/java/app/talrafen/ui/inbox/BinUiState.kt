package app.talrafen.ui.inbox

/** The recycle bin's messages, newest first; [loaded] tells an empty bin from one not yet read. */
data class BinUiState(
    val items: List<InboxItem> = emptyList(),
    val loaded: Boolean = false,
)
