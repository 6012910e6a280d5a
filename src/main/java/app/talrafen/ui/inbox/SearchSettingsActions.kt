/*
 * Supplies the search and settings action buttons for a row scope by forwarding both callbacks to
 * _Bitmaps.SearchSettingsActions.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

import coil.util._Bitmaps

internal class SearchSettingsActions(
    private val onSearch: () -> Unit,
    private val onSettings: () -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skipped only when bit 4 is set and bit 0 is clear (masked value 16).
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            _Bitmaps.SearchSettingsActions(onSearch, onSettings, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
