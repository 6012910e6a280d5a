/*
 * Renders the body of one rule wizard step card from a shared RuleWizardUiState, choosing the
 * content by the integer kind given at construction. Each control reads its value from state and
 * reports edits only through RuleWizardViewModel callbacks, so a change shows on screen only once
 * the model publishes a new state. Kind 0 edits keyword and sender conditions. Kind 1 shows the
 * source sender above the highlighted message. Kind 2 picks category and sub-category, and kind 3
 * takes the source message and starts analysis. Any other kind edits the name and priority and
 * shows a validation error.
 */
package app.talrafen.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import app.talrafen.R

/**
 * Each instance acts as a composable lambda that a caller can invoke inside a card; every
 * invocation reads from the captured state object rather than fetching a state from the model.
 */
internal class RuleWizardScreenLambda0(
    private val state: RuleWizardUiState,
    private val model: RuleWizardViewModel,
    // Selects which wizard step's card content is rendered
    private val kind: Int
) : @Composable () -> Unit {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override operator fun invoke() {
        // Kinds 0 to 3 select fixed steps; every other value, negatives included, falls through to
        // the name and priority form.
        when (kind) {
            0 -> {
                    // When analysis produced no keyword options, the hint and chip row are skipped
                    // entirely, leaving only the exclusion field and the sender switch.
                    if (state.keywordOptions.isNotEmpty()) {
                        Text(stringResource(R.string.rule_wizard_keywords_hint), style = MaterialTheme.typography.labelLarge)
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // A chip counts as selected when its option text is in
                            // selectedKeywords, so two options with equal text light up together;
                            // a tap hands the whole option object to the model.
                            state.keywordOptions.forEach { option ->
                                FilterChip(
                                    selected = option.text in state.selectedKeywords,
                                    onClick = { model.onKeywordToggled(option) },
                                    label = { Text(option.text) },
                                )
                            }
                        }
                    }
                    // Single-line field whose value comes from state.mustNotContain and whose
                    // every keystroke goes straight to the model.
                    OutlinedTextField(
                        value = state.mustNotContain,
                        onValueChange = model::onMustNotContainChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = mustNotContainLabel,
                        singleLine = true,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the label column all remaining width, which keeps the
                        // Switch pinned to the trailing edge.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(stringResource(R.string.rule_wizard_bind_sender), style = MaterialTheme.typography.bodyLarge)
                            // The pattern preview appears only when the composed pattern has
                            // non-whitespace text; an empty or all-space pattern leaves just the
                            // label.
                            if (state.composedSenderPattern.isNotBlank()) {
                                Text(
                                    text = state.composedSenderPattern,
                                    style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        // The switch never flips on its own; it mirrors state.bindSender and waits
                        // for the model to change that value.
                        Switch(
                            checked = state.bindSender,
                            onCheckedChange = model::onBindSenderChange,
                        )
                    }
                }

            1 -> {
                    // A blank sender is left out rather than drawn as an empty line.
                    if (state.sourceSender.isNotBlank()) {
                        Text(
                            text = state.sourceSender,
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }
                    HighlightedMessage(state, model)
                }

            2 -> {
                    Text(stringResource(R.string.rule_wizard_category), style = MaterialTheme.typography.labelLarge)
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // One chip is drawn per MessageCategory entry, in declaration order, and
                        // only the entry equal to state.category shows as selected; if none is
                        // equal, no chip is selected.
                        app.talrafen.domain.model.MessageCategory.entries.forEach { category ->
                            FilterChip(
                                selected = category == state.category,
                                onClick = { model.onCategorySelected(category) },
                                label = { Text(stringResource(category.nameRes)) },
                            )
                        }
                    }

                    Text(stringResource(R.string.rule_wizard_sub_category), style = MaterialTheme.typography.labelLarge)
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Same scheme as the category row, with selection compared against
                        // state.subCategory.
                        app.talrafen.domain.model.MessageSubCategory.entries.forEach { subCategory ->
                            FilterChip(
                                selected = subCategory == state.subCategory,
                                onClick = { model.onSubCategorySelected(subCategory) },
                                label = { Text(stringResource(subCategory.nameRes)) },
                            )
                        }
                    }
                }

            3 -> {
                    OutlinedTextField(
                        value = state.sourceSender,
                        onValueChange = model::onSourceSenderChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = sourceSenderLabel,
                        singleLine = true,
                    )
                    // Multi-line field at least three lines tall with no single-line limit, so a
                    // pasted message keeps its line breaks.
                    OutlinedTextField(
                        value = state.sourceBody,
                        onValueChange = model::onSourceBodyChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = sourceBodyLabel,
                        minLines = 3,
                    )
                    // Analysis can start only once the body has non-whitespace text, while the
                    // sender may stay empty.
                    TextButton(onClick = model::analyze, enabled = state.sourceBody.isNotBlank(), content = analyzeButtonLabel)
                }

            else -> {
                    OutlinedTextField(
                        value = state.name,
                        onValueChange = model::onNameChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = nameLabel,
                        singleLine = true,
                    )
                    // Priority is held as raw text, so any typed characters reach onPriorityChange
                    // and any parsing happens in the model.
                    OutlinedTextField(
                        value = state.priority,
                        onValueChange = model::onPriorityChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = priorityLabel,
                        supportingText = prioritySupportingText,
                        singleLine = true,
                    )
                    // Nothing is drawn when validationError is null; otherwise exactly one error
                    // message is shown.
                    state.validationError?.let { error ->
                        Text(
                            text = stringResource(
                                when (error) {
                                    WizardValidationError.EmptyPattern -> R.string.rule_error_empty_pattern
                                    WizardValidationError.InvalidPattern -> R.string.rule_error_invalid_pattern
                                    WizardValidationError.CatchAll -> R.string.rule_error_catch_all
                                    WizardValidationError.DuplicateField -> R.string.rule_error_duplicate_field
                                    WizardValidationError.CaptureMismatch -> R.string.rule_error_capture_mismatch
                                    WizardValidationError.NoSourceMatch -> R.string.rule_error_no_source_match
                                },
                            ),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
        }
    }
}
