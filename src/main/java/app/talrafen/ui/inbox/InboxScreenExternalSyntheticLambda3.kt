package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Top bar actions of the tab screens, selected by [classId] (1 the alerts, 2 the finance bar); each
 * is the search and settings pair, handed [onSearch] and [onSettings].
 */
class InboxScreenExternalSyntheticLambda3(
    private val onSearch: () -> Unit,
    private val onSettings: () -> Unit,
    private val classId: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (classId) {
            else -> SearchSettingsActions(onSearch, onSettings).invoke(scope, composer, changed)
        }
    }
}
