/*
 * Captures every argument of a month summary card call, including two flag words. When invoked
 * with a Composer, it replays the call through CompactInr.MonthSummaryCard with the captured
 * values.
 */
package app.talrafen.ui.finance

import androidx.compose.runtime.Composer
import r8.androidx.compose.runtime.Updater

internal class MonthSummaryCardContent(
    private val amountA: Double,
    private val amountB: Double,
    private val amountC: Double,
    private val countA: Int,
    private val countB: Int,
    private val countC: Int,
    private val countD: Int,
    private val amountD: Double,
    private val expanded: Boolean,
    private val onToggle: () -> Unit,
    private val revealable: Boolean,
    private val revealed: Boolean,
    private val onReveal: () -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // Amounts and counts share types, so the argument order must match MonthSummaryCard's
        // parameters. The first flag word is ORed with 1 before updateChangedFlags, while the
        // second is passed through updateChangedFlags unchanged.
        CompactInr.MonthSummaryCard(
            amountA,
            amountB,
            amountC,
            countA,
            countB,
            countC,
            countD,
            amountD,
            expanded,
            onToggle,
            revealable,
            revealed,
            onReveal,
            composer,
            Updater.updateChangedFlags(`$changed` or 1),
            Updater.updateChangedFlags(`$changed1`)
        )
    }
}
