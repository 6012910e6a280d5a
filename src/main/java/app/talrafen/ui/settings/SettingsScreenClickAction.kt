/*
 * Runs a no-argument settings action chosen by classId, then clears the dialog state. Cases 1 to 3
 * reset an ordering to every entry of its enum in declaration order, using the same trailing
 * selectors as SettingsChangeAction.
 */
package app.talrafen.ui.settings

import androidx.compose.runtime.MutableState

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.work.RecategorizeWorker

// classId selects which settings action runs; the dialog state is cleared afterwards.
internal class SettingsScreenClickAction<T>(
    private val model: SettingsViewModel,
    private val state: MutableState<T?>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // Enqueues RecategorizeWorker directly on model.workManager rather than going through
            // launchIo.
            0 -> RecategorizeWorker.enqueue(model.workManager, false)
            1 -> model.launchIo(`SettingsViewModel$setInboxPillOrder$1`(model, Category.entries.toList(), null, 0))
            2 -> model.launchIo(`SettingsViewModel$setInboxPillOrder$1`(model, FinanceTab.entries.toList(), null, 2))
            3 -> model.launchIo(`SettingsViewModel$setInboxPillOrder$1`(model, AlertFilter.entries.toList(), null, 1))
            else -> model.senderQuery.value = ""
        }
        // Runs after every branch, including the fall-through that empties senderQuery.
        state.value = null
    }
}

/** The name compiled callers use for this class. */
internal typealias `SettingsScreenKt$$ExternalSyntheticLambda0`<T> = SettingsScreenClickAction<T>
