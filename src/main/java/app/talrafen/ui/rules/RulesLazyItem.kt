/*
 * Builds the lazy-list item at a given index by casting an untyped list element into either a rule
 * row or an alert filter chip, depending on kind. Callers must pass a list and arguments whose
 * types match kind; invoke casts them without checks, so a mismatch throws ClassCastException
 * during composition. Rule rows send toggle and delete clicks through RuleEnabledToggle and
 * RuleAction, which launch the view model work on its IO dispatcher. Filter chips read the counts
 * and the selected filter from the alerts state and set the selection through the AlertsViewModel.
 */
package app.talrafen.ui.rules

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.talrafen.R
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.alerts.AlertsUiState
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.alerts.displayName

/**
 * Lazy-list item content for two lists. [kind] 0 draws a user rule row; here
 * [onEditRule] is the edit callback and [viewModel] the [RulesViewModel].
 * Any other kind draws an alert filter pill; then [onEditRule] holds the
 * [AlertsViewModel] and [viewModel] the alerts UI state.
 */
internal class FilterRow(
    private val items: List<*>,
    private val onEditRule: Any?,
    private val viewModel: Any?,
    private val kind: Int,
) {
    /**
     * The suppression covers the function-type and State casts, which can only check the outer
     * type at runtime, so a lambda with the wrong parameter type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val rule = items[index] as RuleItem
                val onEdit = onEditRule as (RuleItem) -> Unit
                // Disabled rules can't be edited.
                val onTap: (() -> Unit)? = if (rule.enabled) {
                    remember(onEdit, rule) { { onEdit(rule) } }
                } else {
                    null
                }
                val model = viewModel as RulesViewModel
                // Keyed on model and rule, so the same callback objects are reused across
                // recompositions until either key changes.
                val onToggle = remember(model, rule) { RuleEnabledToggle(model, rule) }
                // Kind 0 makes RuleAction delete the rule instead of opening its detail.
                val onDelete = remember(model, rule) { RuleAction(model, rule, 0) }
                RuleRow(rule, onTap, onToggle, onDelete)
            }

            else -> {
                val filter = items[index] as AlertFilter
                val label = filter.displayName()
                val state = viewModel as State<AlertsUiState>
                // A filter with no entry in counts counts as 0. For example, if counts has 3 for
                // this filter, the chip shows a "3" badge and the plural text for 3, while a
                // missing entry shows no badge.
                val count = state.value.counts[filter] ?: 0
                val description = LocalResources.current.getQuantityString(
                    R.plurals.alerts_filter_pill_reminders,
                    count,
                    label,
                    count,
                )
                val selected = state.value.filter == filter
                val trailingIcon: (@Composable () -> Unit)? = if (count > 0) {
                    { Text(count.toString()) }
                } else {
                    null
                }
                val modifier = Modifier.semantics { contentDescription = description }
                val model = onEditRule as AlertsViewModel
                // Keyed on filter so that each chip's click selects its own filter.
                val onClick = remember(model, filter) { { model.setFilter(filter) } }
                FilterChip(
                    selected = selected,
                    onClick = onClick,
                    label = { Text(label) },
                    modifier = modifier,
                    trailingIcon = trailingIcon,
                )
            }
        }
    }
}
