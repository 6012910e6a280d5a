/*
 * Requests focus for the search field only while search is active. Otherwise nothing happens.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

suspend fun settingsSearchFocusEffect(
    searchFocus: FocusRequester,
    searchActive: MutableState<Boolean>,
) {
    if (searchActive.value) {
        searchFocus.requestFocus(FocusDirection.Enter)
    }
}
