/*
 * Sender suggestions come from delegating the prefix to contactSuggestions.search with 10.
 */
package app.talrafen.ui.settings

internal suspend fun SettingsViewModel.searchSenderSuggestions(prefix: String) =
    contactSuggestions.search(prefix, 10)
