/*
 * Builds each page of the rule wizard as a StepCard that reads one RuleWizardUiState. Text fields
 * are controlled: each shows a state field, and each keystroke writes that field back through
 * model.update with a copy. Other inputs call model methods such as analyze and setBindSender.
 * HighlightedMessage walks the tokens in order with a cursor to link them inside the message text.
 * The extraction step hands each non-keyword token to TokenRow and FieldSelectorContent.
 */
package app.talrafen.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.talrafen.R
import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory
import app.talrafen.domain.rules.SuggestedToken
import app.talrafen.domain.rules.TokenKind
import app.talrafen.ui.components.compose

/** The categories and sub-categories a rule can sort into, by their stored names. */
val CATEGORY_OPTIONS: List<String> = Category.entries.map { it.name }
/**
 * Both lists follow their enum's declaration order and are built once, when this file's top-level
 * values are first initialised.
 */
val SUB_CATEGORY_OPTIONS: List<String> = SubCategory.entries.map { it.name }

/** One step of the wizard: a card with its title, an optional subtitle and the step's content. */
@Composable
fun StepCard(title: String, subtitle: String, content: @Composable () -> Unit) {
    // Filling the width keeps every step's card the same width, whatever its content.
    Card(Modifier.fillMaxWidth()) {
        // The 8dp spacing applies between all of the Column's children, including those the step's
        // content emits.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // Callers pass "" to leave out the subtitle, so no empty Text row or its spacing is
            // added.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The content is called inside the Column, so its fields and buttons stack under the
            // title with the same 8dp gaps.
            content()
        }
    }
}

/** A new rule without a message: the sample sender and text to build it from, then Analyze. */
@Composable
fun SampleMessageStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // This step has no subtitle.
    StepCard(stringResource(R.string.rule_wizard_step_sample), "") {
        // The sender field is a single line and may be left empty.
        OutlinedTextField(state.sourceSender, { v -> model.update { it.copy(sourceSender = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_8.invoke(currentComposer, 0) }, singleLine = true)
        // minLines of 3 gives the message body room before the user types.
        OutlinedTextField(state.sourceBody, { v -> model.update { it.copy(sourceBody = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_9.invoke(currentComposer, 0) }, minLines = 3)
        // Analyze stays disabled until the body has a non-whitespace character; the sender is not
        // checked.
        TextButton(onClick = model::analyze, enabled = state.sourceBody.isNotBlank()) {
            ComposableSingletonsRuleWizardScreenKt.lambda_10.invoke(this, currentComposer, 0)
        }
    }
}

/** The message the rule starts from, its tokens tappable. */
@Composable
fun SourceMessageStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // Unlike the sample step, this card shows a hint subtitle.
    StepCard(stringResource(R.string.rule_wizard_step_source), stringResource(R.string.rule_wizard_step_source_hint)) {
        // A blank sender is left out, so only the highlighted body shows.
        if (state.sourceSender.isNotBlank()) {
            Text(state.sourceSender, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
        }
        // The body, with its tokens as links, is drawn by HighlightedMessage.
        HighlightedMessage(state, model)
    }
}

/**
 * The source message with each suggested token as a link: a tap toggles a keyword in the words
 * the message must contain, or captures any other token into its field (or lets it go).
 */
@Composable
fun HighlightedMessage(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // The picked style, bold in the primary colour on the primary container background, marks
    // tokens already in use.
    val picked = SpanStyle(fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary, background = MaterialTheme.colorScheme.primaryContainer)
    // A token not yet in use only takes the tertiary colour.
    val offered = SpanStyle(color = MaterialTheme.colorScheme.tertiary)
    // Example: body "Paid 25 EUR" with tokens at 5..7 and 8..11 gives "Paid ", a link "25", " ", a
    // link "EUR", and then an empty tail.
    val text = buildAnnotatedString {
        var cursor = 0
        // The skip below relies on tokens coming in ascending start order. Any token starting
        // before the previous one's end gets no link, and its text has already been appended.
        state.tokens.forEachIndexed { index, token ->
            // Keywords may overlap other tokens; an overlapping token stays plain text.
            if (token.start < cursor) return@forEachIndexed
            // Appends the plain text between the previous token's end and this token's start.
            append(state.sourceBody.substring(cursor, token.start))
            // A keyword counts as picked when its literal is in mustContain. Any other token
            // counts as picked when its tokenFields entry is not "ignore", and a missing entry
            // counts as "ignore".
            val chosen = if (token.kind == TokenKind.KEYWORD) token.literal in state.mustContain
                else (state.tokenFields[index] ?: "ignore") != "ignore"
            // The tag "token_$index" differs for each token. The link's style reflects the current
            // pick, and its click handler is built from the model and the token's index.
            withLink(LinkAnnotation.Clickable("token_$index", TextLinkStyles(if (chosen) picked else offered), RuleWizardScreenLambda22(model, index))) {
                append(state.sourceBody.substring(token.start, token.end))
            }
            // Moving the cursor to the token's end is what lets the next overlap check and the
            // next plain-text slice start after this token.
            cursor = token.end
        }
        // Appends the text after the last token; with no tokens, this is the whole body.
        append(state.sourceBody.substring(cursor))
    }
    // Only the link annotations make parts of the text tappable; the Text itself has no click
    // handler.
    Text(text, style = MaterialTheme.typography.bodyLarge)
}

/** The category and sub-category the rule sorts into. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // The category row and the sub-category row are both filled by the same helper, told apart by
    // its third argument (1 here, then 2).
    StepCard(stringResource(R.string.rule_wizard_category), "") {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RuleWizardScreenLambda25(state, model, 1)()
        }
        // The sub-category label sits between the two rows, and the category row needs no label
        // because the card title serves as one.
        Text(stringResource(R.string.rule_wizard_sub_category), style = MaterialTheme.typography.labelLarge)
        // The second row uses the same 8dp horizontal spacing as the first.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RuleWizardScreenLambda25(state, model, 2)()
        }
    }
}

/** Every token but the keywords, each with the field it is captured into. */
@Composable
fun ExtractionStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // This card has no subtitle.
    StepCard(stringResource(R.string.rule_wizard_step_extraction), "") {
        // The index counts every token, keywords included, so it matches the keys of tokenFields
        // even though keywords get no row.
        state.tokens.forEachIndexed { index, token ->
            if (token.kind != TokenKind.KEYWORD) {
                // The unchecked cast gives the remembered callback the (String) -> Unit type that
                // TokenRow takes.
                @Suppress("UNCHECKED_CAST")
                val onFieldSelected = remember(model, index) { RuleWizardScreenLambda24(model, index) } as (String) -> Unit
                // A token without a tokenFields entry is shown as "ignore".
                TokenRow(token, state.tokenFields[index] ?: "ignore", onFieldSelected, currentComposer, 0)
            }
        }
        // The composed pattern, shown on demand; editing it overrides what the picks compose.
        val shown = remember { mutableStateOf(false) }
        // Each tap flips the pattern field between shown and hidden.
        TextButton(onClick = { shown.value = !shown.value }) {
            // The button's label is built from the same shown flag, so it follows each toggle.
            RuleWizardScreenLambda19(shown, 0)()
        }
        // The pattern field and its reset button exist only while shown is true.
        if (shown.value) {
            // The field shows the override when there is one, otherwise the composed pattern. The
            // first keystroke copies the edited text into patternOverride, and from then on the
            // field stops following changes to the picks.
            OutlinedTextField(state.patternOverride ?: state.composedBodyPattern, { v -> model.update { it.copy(patternOverride = v) } },
                Modifier.fillMaxWidth(), textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                label = { ComposableSingletonsRuleWizardScreenKt.lambda_16.invoke(currentComposer, 0) })
            // The reset button appears only once an override exists.
            if (state.patternOverride != null) {
                // Setting patternOverride back to null makes the field show composedBodyPattern
                // again.
                TextButton(onClick = { model.update { it.copy(patternOverride = null) } }) { ComposableSingletonsRuleWizardScreenKt.lambda_17.invoke(this, currentComposer, 0) }
            }
        }
    }
}

/** A token of the message and the field it goes into (RecomposeCall kind 13 restarts it). */
fun TokenRow(token: SuggestedToken, field: String, onFieldSelected: (String) -> Unit, composer: Composer, changed: Int) = composer.compose {
    // The token's literal takes the spare width, which keeps every selector at the row's end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The literal is the token's own text, as it appears in the message.
        Text(token.literal, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // The selector is reached through the RuleWizardScreenKt forwarder, which passes on the
        // current field and callback.
        RuleWizardScreenKt.FieldSelector(field, onFieldSelected, currentComposer, 0)
    }
}

/** A button naming the chosen field, opening the list of fields ("ignore" first). */
@Composable
internal fun FieldSelectorContent(field: String, onFieldSelected: (String) -> Unit) {
    // The menu starts closed and stays closed again after a recomposition only if no one has
    // opened it.
    val expanded = remember { mutableStateOf(false) }
    // The Box lets the dropdown anchor to the button.
    Box {
        // Opening the menu is the button's only effect; the pick itself happens in the menu.
        TextButton(onClick = { expanded.value = true }) {
            // "ignore" is shown with its localised label, while every other field name is shown as
            // stored.
            Text(if (field == "ignore") stringResource(R.string.rule_wizard_field_ignore) else field)
        }
        // "ignore", then every field; a pick closes the menu.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false },
            content = `RulesScreenKt$$ExternalSyntheticLambda5`(onFieldSelected, 8, expanded) as @Composable ColumnScope.() -> Unit)
    }
}

/** The keyword chips, the words the message must not contain, and binding the rule to the sender. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ConditionsStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // This card has no subtitle.
    StepCard(stringResource(R.string.rule_wizard_step_conditions), "") {
        // The keyword hint and chips are left out entirely when the analysis found no candidate
        // keywords.
        if (state.candidateKeywords.isNotEmpty()) {
            // The hint's label sits above the keyword chips.
            Text(stringResource(R.string.rule_wizard_keywords_hint), style = MaterialTheme.typography.labelLarge)
            // The chips wrap across lines with 8dp between them.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The third argument, 0, selects the keyword chips in the shared helper.
                RuleWizardScreenLambda25(state, model, 0)()
            }
        }
        // The field takes free text; how the commas are split is not handled here.
        OutlinedTextField(state.mustNotContain, { v -> model.update { it.copy(mustNotContain = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_12.invoke(currentComposer, 0) }, singleLine = true)
        // The whole row switches, so the label names the switch.
        Row(Modifier.fillMaxWidth().toggleable(state.bindSender, role = Role.Switch, onValueChange = model::setBindSender), verticalAlignment = Alignment.CenterVertically) {
            // The label column takes the spare width, pushing the switch to the row's end.
            Column(Modifier.weight(1f)) {
                // The label is what the toggleable row describes to accessibility.
                Text(stringResource(R.string.rule_wizard_bind_sender), style = MaterialTheme.typography.bodyLarge)
                // The composed sender pattern is shown under the label only when it is not blank.
                if (state.composedSenderPattern.isNotBlank()) {
                    // The pattern is drawn in a monospace face in the on-surface-variant colour.
                    Text(state.composedSenderPattern, style = MaterialTheme.typography.labelMedium.copy(fontFamily = FontFamily.Monospace),
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            // The switch has no onCheckedChange of its own, so a tap is handled once by the row's
            // toggleable and not twice.
            Switch(state.bindSender, null)
        }
    }
}

/** The rule tried on the source message and on a message the user types. */
@Composable
fun TestStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // This card has no subtitle.
    StepCard(stringResource(R.string.rule_wizard_step_test), "") {
        // The source message's result is shown only when the state holds one.
        state.result?.let { RuleWizardScreenLambda33(it)() }
        // The test sender is a single-line field.
        OutlinedTextField(state.testSender, { v -> model.update { it.copy(testSender = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_13.invoke(currentComposer, 0) }, singleLine = true)
        // The test body is a multi-line field.
        OutlinedTextField(state.testBody, { v -> model.update { it.copy(testBody = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_14.invoke(currentComposer, 0) })
        // Nothing is shown for the test message until its body has a non-whitespace character.
        if (state.testBody.isNotBlank()) {
            // The result is read into a local value so it can be checked for null once.
            val test = state.resultTest
            // Once the body is filled in, a null resultTest is shown as the no-match message.
            if (test != null) ExtractedValues(test) else Text(stringResource(R.string.rule_wizard_test_no_match))
        }
    }
}

/** What the rule makes of a message: its category and the values it extracts. */
@Composable
fun ExtractedValues(result: CategorizationResult) {
    // The category line comes first, followed by one line per extracted value.
    Column {
        // Category "A" with sub-category "B" gives "A / B"; without a sub-category the text is
        // just "A".
        Text(stringResource(R.string.rule_wizard_test_result, result.category.name + (result.subCategory?.let { " / ${it.name}" } ?: "")),
            style = MaterialTheme.typography.bodyMedium)
        // Each extracted pair gets its own "field: value" line, in the map's iteration order.
        for ((field, value) in result.extracted) {
            // The extracted lines use a smaller text style than the category line.
            Text("$field: $value", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The rule's name and priority, and why it cannot be saved yet. */
@Composable
fun SaveStep(state: RuleWizardUiState, model: RuleWizardViewModel) {
    // This card has no subtitle.
    StepCard(stringResource(R.string.rule_wizard_step_save), "") {
        // The name field is a single line.
        OutlinedTextField(state.name, { v -> model.update { it.copy(name = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_18.invoke(currentComposer, 0) }, singleLine = true)
        // The priority is edited as free text; this step does not check that it is a number.
        OutlinedTextField(state.priority, { v -> model.update { it.copy(priority = v) } }, Modifier.fillMaxWidth(),
            label = { ComposableSingletonsRuleWizardScreenKt.lambda_19.invoke(currentComposer, 0) },
            supportingText = { ComposableSingletonsRuleWizardScreenKt.lambda_20.invoke(currentComposer, 0) }, singleLine = true)
        // The error line is shown only while the state holds a validation error.
        state.error?.let { error ->
            Text(
                stringResource(
                    when (error) {
                        // Because the when is used as an argument, it must yield a string resource
                        // for every error case it is given.
                        WizardValidationError.EMPTY_PATTERN -> R.string.rule_error_empty_pattern
                        WizardValidationError.INVALID_PATTERN -> R.string.rule_error_invalid_pattern
                        WizardValidationError.CATCH_ALL_WRAPPER -> R.string.rule_error_catch_all
                        WizardValidationError.DUPLICATE_FIELD -> R.string.rule_error_duplicate_field
                        WizardValidationError.CAPTURE_MISMATCH -> R.string.rule_error_capture_mismatch
                        // Each validation error maps to its own message, which is shown in the
                        // error colour.
                        WizardValidationError.NO_SOURCE_MATCH -> R.string.rule_error_no_source_match
                    },
                ),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
