/*
 * Renders the text label of one pill in a row of choices, as a composable body that takes the
 * composer and its changed flags. The classId field decides how tab is read. With 0, tab is a
 * FinanceTab shown through CompactInr.displayName. With 1, tab is a String shown as is. Any other
 * value treats tab as a DateFilter and shows a string resource chosen by its ordinal. Each branch
 * skips its work when the composer reports nothing to recompose, and every path returns Unit.
 */
package app.talrafen.ui.finance

import r8.androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.shouldExecute
import r8.androidx.core.app.NavUtils

import app.talrafen.R
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.search.DateFilter

/**
 * classId and the runtime type of tab must agree, because each branch casts tab without checking;
 * a String paired with classId 0 fails with ClassCastException.
 */
class FinancePillRowLabel(
    val classId: Int,
    val tab: Any
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                // The low bits of the changed flags decide whether this group may be skipped; when
                // it can be, skipToGroupEnd keeps the output from the previous pass.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                } else {
                    // The tab's display name is resolved inside the composition with the same
                    // composer, so it is read again on each pass that is not skipped.
                    TextKt.Text__4IGK_g(CompactInr.displayName(this.tab as FinanceTab, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            1 -> {
                val composer2 = p1 as ComposerImpl
                val changed2 = (p2 as Number).toInt()
                if (!composer2.shouldExecute(changed2 and 1, (changed2 and 3) != 2)) {
                    composer2.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(this.tab as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070)
                }
            }

            else -> {
                val composer3 = p1 as ComposerImpl
                val changed3 = (p2 as Number).toInt()
                if (!composer3.shouldExecute(changed3 and 1, (changed3 and 3) != 2)) {
                    composer3.skipToGroupEnd()
                } else {
                    // Each label is read inside its own replace group
                    val label = when ((this.tab as DateFilter).ordinal) {
                        0 -> {
                            composer3.startReplaceGroup(-912630892)
                            val text = NavUtils.stringResource(R.string.search_date_any, composer3)
                            composer3.endReplaceGroup()
                            text
                        }
                        1 -> {
                            composer3.startReplaceGroup(-912627469)
                            val text = NavUtils.stringResource(R.string.search_date_7d, composer3)
                            composer3.endReplaceGroup()
                            text
                        }
                        2 -> {
                            composer3.startReplaceGroup(-912624044)
                            val text = NavUtils.stringResource(R.string.search_date_30d, composer3)
                            composer3.endReplaceGroup()
                            text
                        }
                        3 -> {
                            composer3.startReplaceGroup(-912620683)
                            val text = NavUtils.stringResource(R.string.search_date_year, composer3)
                            composer3.endReplaceGroup()
                            text
                        }
                        else -> {
                            // Only ordinals 0 to 3 have labels. Any later DateFilter entry still
                            // opens and closes its group, so the group stack stays balanced, and
                            // then throws NoWhenBranchMatchedException.
                            composer3.startReplaceGroup(-912632766)
                            composer3.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // All four date labels share this one Text call once the when has picked the
                    // string; for example, ordinal 1 shows search_date_7d.
                    TextKt.Text__4IGK_g(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070)
                }
            }
        }
        // Unit is returned explicitly because the implemented function type declares Any as its
        // result.
        return Unit
    }
}
