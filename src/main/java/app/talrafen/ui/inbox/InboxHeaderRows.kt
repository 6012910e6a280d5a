/*
 * Renders one of three expandable header rows as a composable function value, chosen by kind; each
 * row gets the same count, expanded flag and toggle callback.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.talrafen.ui.alerts.PastRemindersHeader
import app.talrafen.ui.finance.CompactInr

internal class InboxHeaderRows(
    private val count: Int,
    private val expanded: Boolean,
    private val onToggle: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Argument order differs from the primary constructor (expanded before count) and kind is
     * fixed at 0, so rows made this way always show the unread toggle.
     */
    constructor(expanded: Boolean, count: Int, onToggle: () -> Unit, changed: Int) :
        this(count, expanded, onToggle, changed, 0)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                UnreadToggleRow(count, changedFlags, composer, onToggle, expanded)
            }
            1 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                PastRemindersHeader(count, changedFlags, composer, onToggle, expanded)
            }
            else -> {
                val changedFlags = updateChangedFlags(changed or 1)
                CompactInr.ShowOlderRow(count, changedFlags, composer, onToggle, expanded)
            }
        }
    }
}
