/*
 * Handles a tap on the link for token i. A keyword token toggles its literal in mustContain. Any
 * other token toggles between a field mapping and "ignore" through an id-2
 * RuleWizardScreenLambda24 update.
 */
package app.talrafen.ui.rules

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import app.talrafen.domain.rules.TokenKind

class RuleWizardScreenLambda22(private val model: RuleWizardViewModel, private val i: Int) :
    LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        val current = model.state.value
        // getOrNull makes a tap on an index past the current token list return with no change
        // instead of throwing.
        val token = current.tokens.getOrNull(i) ?: return
        if (token.kind == TokenKind.KEYWORD) {
            val word = token.literal
            model.update { state ->
                state.copy(
                    mustContain = if (word in state.mustContain) state.mustContain - word else state.mustContain + word,
                )
            }
        } else {
            // An unmapped token gets its suggested field; a mapped one goes back to "ignore"
            val field = if ((current.tokenFields[i] ?: "ignore") == "ignore") {
                // The suggested field is used when present; otherwise the fallback depends on the
                // kind's ordinal. This choice is based on the snapshot read at the start, not on
                // the state that update passes in.
                token.suggestedField ?: when (token.kind.ordinal) {
                    4 -> "due_date"
                    8 -> "merchant"
                    else -> "reference"
                }
            } else {
                "ignore"
            }
            model.update(RuleWizardScreenLambda24(i, 2, field) as (RuleWizardUiState) -> RuleWizardUiState)
        }
    }
}
