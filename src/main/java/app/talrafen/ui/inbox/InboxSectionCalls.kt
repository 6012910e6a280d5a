/*
 * Dispatches to one of eight screen-level composables by kind, casting four untyped slots to that
 * composable's parameter types and passing the stored changed flags. The same four slots carry
 * filter chips, the alerts screen, a delete dialog, the conversation screen, finance pills, an
 * onboarding step, a rule row or an external-link row. A creator must therefore fill them in the
 * order the chosen branch casts them.
 */
package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.FinanceTab
import app.talrafen.ui.alerts.AlertsScreen
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.components.DeleteConfirmationDialog
import app.talrafen.ui.conversation.ConversationScreen
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.inbox.BinScreenKt.FilterChipRow
import app.talrafen.ui.onboarding.StepScaffold
import app.talrafen.ui.rules.RuleItem
import app.talrafen.ui.rules.RuleRow
import app.talrafen.ui.settings.ExternalLinks

internal class InboxSectionCalls(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Parameters are declared as first, second, fourth, third but forwarded to the primary
     * constructor as first, second, third, fourth, so the fourth argument here must be a
     * Function1.
     */
    constructor(
        first: Any?,
        second: Function<*>,
        fourth: Function1<*, *>,
        third: Any?,
        changed: Int,
        kind: Int,
    ) : this(first, second, third, fourth, changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags, and the result goes to
        // whichever branch runs.
        val changedFlags = updateChangedFlags(changed or 1)
        // Any kind outside 0..6 renders ExternalLinks.ActionRow.
        when (kind) {
            0 -> FilterChipRow(
                first as InboxFilterState,
                second as Map<Category, Int>,
                third as List<String>,
                fourth as (Category?) -> Unit,
                composer,
                changedFlags
            )
            1 -> AlertsScreen(
                first as (Long, Long) -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as AlertsViewModel,
                composer,
                changedFlags
            )
            2 -> DeleteConfirmationDialog(
                first as String,
                second as String,
                third as () -> Unit,
                fourth as () -> Unit,
                composer,
                changedFlags
            )
            // Kinds 3 and 6 pass fourth ahead of third, so for them the third slot holds the view
            // model or the last callback.
            3 -> ConversationScreen(
                first as () -> Unit,
                second as (String, String) -> Unit,
                fourth as (Long) -> Unit,
                third as ConversationViewModel,
                composer,
                changedFlags
            )
            4 -> CompactInr.FinancePillRow(
                first as FinanceTab,
                second as Map<FinanceTab, Int>,
                third as List<FinanceTab>,
                fourth as (FinanceTab) -> Unit,
                composer,
                changedFlags
            )
            // For kind 5 the first slot must already be a ComposableLambda, not a plain function.
            5 -> StepScaffold(
                first as ComposableLambda,
                second as String,
                third as String,
                fourth as Function3<ColumnScope, Composer, Int, Unit>,
                composer,
                changedFlags
            )
            6 -> RuleRow(
                first as RuleItem,
                second as () -> Unit,
                fourth as (Long) -> Unit,
                third as () -> Unit,
                composer,
                changedFlags
            )
            else -> ExternalLinks.ActionRow(
                first as ImageVector,
                second as String,
                third as String,
                fourth as () -> Unit,
                composer,
                changedFlags
            )
        }
    }
}
