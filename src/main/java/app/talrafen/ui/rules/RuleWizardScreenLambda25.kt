/*
 * Draws filter chips for one of three option lists chosen by classId. Each chip's selected flag
 * comes from RuleWizardUiState, and each click goes to RuleWizardViewModel. Id 0 lists
 * keywordOptions and toggles mustContain. Id 1 lists CATEGORY_OPTIONS and sets category. Any other
 * id lists SUB_CATEGORY_OPTIONS and gets its click handler from
 * BinScreenKtExternalSyntheticLambda4.
 */
package app.talrafen.ui.rules

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.talrafen.ui.inbox.BinScreenKtExternalSyntheticLambda4
import app.talrafen.ui.inbox.InboxScreenKtLabelContent

class RuleWizardScreenLambda25(
    private val state: RuleWizardUiState,
    private val model: RuleWizardViewModel,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                for (s in state.keywordOptions) {
                    val contains = state.mustContain.contains(s)
                    FilterChip(
                        selected = contains,
                        onClick = remember(model, s) { RuleWizardScreenLambda28(model, s, 1) },
                        label = { InboxScreenKtLabelContent(s, 7)() },
                    )
                }
            }

            1 -> {
                for (s in CATEGORY_OPTIONS) {
                    FilterChip(
                        selected = state.category == s,
                        onClick = remember(model, s) { RuleWizardScreenLambda28(model, s, 0) },
                        label = { InboxScreenKtLabelContent(s, 6)() },
                    )
                }
            }

            else -> {
                for (s in SUB_CATEGORY_OPTIONS) {
                    FilterChip(
                        selected = state.subCategory == s,
                        onClick = remember(model, state, s) {
                            val pick = BinScreenKtExternalSyntheticLambda4(model, state, s, 12)
                            fun() { pick() }
                        },
                        label = { InboxScreenKtLabelContent(s, 8)() },
                    )
                }
            }
        }
    }
}
