/*
 * Runs the settings list's highlight scroll as a coroutine body. It holds the scroll state and the
 * two highlight holders, and when invoked hands them to settingsHighlightEffect.
 */
package app.talrafen.ui.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

/** The settings list's effect once the highlighted row has its offset: [settingsHighlightEffect]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SettingsScreenScrollEffect(
    private val scrollState: ScrollState,
    private val highlightOffset: MutableState<*>,
    private val highlighted: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The unchecked casts restore the holders' element types: Int? for the
     * offset and SettingsItem? for the highlighted row.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        settingsHighlightEffect(scrollState, highlightOffset as MutableState<Int?>, highlighted as MutableState<SettingsItem?>)
}
