/*
 * Shows one rule's stored detail in an alert dialog whose title is the rule's name and whose body
 * is a scrolling column of three labelled fields. The composer-taking RuleDetailDialog only runs
 * RuleDetailDialogContent inside composer.compose. The confirm button calls onDuplicate and the
 * dismiss button calls onDismiss.
 */
package app.talrafen.ui.rules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.talrafen.R
import app.talrafen.ui.components.compose

/**
 * The rule detail dialog as compiled callers reach it (its restart lambda is RecomposeCall kind 15):
 * the rule's priority, match and action as stored; Duplicate hands the rule to the wizard as a new
 * rule, Close dismisses.
 */
fun RuleDetailDialog(detail: RuleDetail, onDismiss: () -> Unit, onDuplicate: () -> Unit, composer: Composer, changed: Int) =
    composer.compose { RuleDetailDialogContent(detail, onDismiss, onDuplicate) }

/**
 * Both callbacks come from the caller, which also decides when the dialog is shown. This
 * composable only draws the dialog and forwards the taps.
 */
@Composable
internal fun RuleDetailDialogContent(detail: RuleDetail, onDismiss: () -> Unit, onDuplicate: () -> Unit) {
    // Tapping outside the dialog or pressing back runs the same callback as the Close button, so
    // every way out is handled in one place.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(detail.name) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The priority Int is turned into text with toString, so a priority of 1001 shows
                // as "1001".
                RulesScreenKt.DetailField(stringResource(R.string.rule_wizard_priority), detail.priority.toString(), currentComposer, 0)
                // The match and action JSON are passed as stored strings, without parsing or
                // reformatting, so long JSON relies on the column's vertical scroll.
                RulesScreenKt.DetailField(stringResource(R.string.rule_detail_match), detail.matchJson, currentComposer, 0)
                RulesScreenKt.DetailField(stringResource(R.string.rule_detail_action), detail.actionJson, currentComposer, 0)
            }
        },
        confirmButton = { TextButton(onClick = onDuplicate) { ComposableSingletonsRulesScreenKt.lambda_8.invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = onDismiss) { ComposableSingletonsRulesScreenKt.lambda_9.invoke(this, currentComposer, 0) } },
    )
}
