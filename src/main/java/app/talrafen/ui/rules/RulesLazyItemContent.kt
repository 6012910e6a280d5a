package app.talrafen.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.talrafen.mms.StagedAttachment
import app.talrafen.ui.components.AttachmentChip
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.composemsg.ContactSuggestion

/**
 * Lazy-list item content for three lists, chosen by [kind]: 0 draws a
 * built-in rule row ([viewModel] is the [RulesViewModel]), 1 a staged
 * attachment chip ([viewModel] is the remove callback), anything else a
 * contact suggestion ([viewModel] is the [ComposeMessageViewModel]).
 */
internal class AttachmentScan(
    private val items: List<*>,
    private val viewModel: Any?,
    private val kind: Int,
) {
    /**
     * The unchecked casts verify only raw types. The kind must match both items and viewModel.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val rule = items[index] as RuleItem
                val model = viewModel as RulesViewModel
                // Built-in rules open their detail when enabled and can't be deleted.
                val onShowDetail: (() -> Unit)? = if (rule.enabled) {
                    // Kind 1 makes RuleAction open the detail. A disabled rule gets a null
                    // callback, so its row is not tappable.
                    remember(model, rule) { RuleAction(model, rule, 1) }
                } else {
                    null
                }
                val onToggle = remember(model, rule) { RuleEnabledToggle(model, rule) }
                // The null delete callback means built-in rules never offer deletion.
                RuleRow(rule, onShowDetail, onToggle, null)
            }

            1 -> {
                val attachment = items[index] as StagedAttachment
                // The callback's parameter type is not checked here. A mismatch surfaces only when
                // it is invoked.
                AttachmentChip(attachment, viewModel as (StagedAttachment) -> Unit)
            }

            else -> {
                val suggestion = items[index] as ContactSuggestion
                val model = viewModel as ComposeMessageViewModel
                val onClick = remember(model, suggestion) { { model.selectSuggestion(suggestion) } }
                // The whole list item takes the tap, not only the name.
                val modifier = Modifier.clickable(onClick = onClick)
                ListItem(
                    headlineContent = { Text(suggestion.name) },
                    modifier = modifier,
                    supportingContent = { Text(suggestion.number) },
                    leadingContent = { Text(suggestion.name.take(1)) },
                )
            }
        }
    }
}
