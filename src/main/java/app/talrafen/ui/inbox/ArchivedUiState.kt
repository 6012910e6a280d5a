/*
 * Bundles archived rows with the richAvatars and loaded flags.
 */
package app.talrafen.ui.inbox

data class ArchivedUiState(val items: List<InboxItem>, val richAvatars: Boolean, val loaded: Boolean)
