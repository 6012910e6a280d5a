/*
 * Renders one of three composable bodies, chosen by classId, from a shared untyped MutableState
 * whose value type must match the branch. Branch 0 casts the value to Boolean and draws an expand
 * or collapse icon beside a show-pattern or hide-pattern label. Branch 1 casts it to
 * AccountDetailUiState and draws a titled monthly bar chart. Any other id wraps branch 1 in a
 * surface-variant card. If the value has the wrong type, the cast throws ClassCastException during
 * composition.
 */
package app.talrafen.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talrafen.R
import app.talrafen.ui.finance.AccountDetailUiState
import app.talrafen.ui.finance.MonthlyBarChart

/**
 * The state is star-projected, so each branch casts its value. invoke only reads the state, so
 * whatever writes it elsewhere drives recomposition.
 */
class RuleWizardScreenLambda19(
    private val state: MutableState<*>,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            // Content of the show/hide pattern toggle button
            0 -> {
                // Reading value inside the composable subscribes this content to the state, so
                // flipping the Boolean recomposes the icon and the label together.
                val expanded = state.value as Boolean
                Icon(
                    imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = null,
                )
                Text(
                    stringResource(
                        if (expanded) {
                            R.string.rule_wizard_hide_pattern
                        } else {
                            R.string.rule_wizard_show_pattern
                        },
                    ),
                )
            }

            // Content of the monthly chart card
            1 -> {
                Column(
                    modifier = Modifier.padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        stringResource(R.string.account_monthly_chart),
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            ,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // Only the chart field of the account state reaches the chart, and the second
                    // argument is passed as null.
                    MonthlyBarChart((state.value as AccountDetailUiState).chart, null)
                }
            }

            else -> {
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                ) {
                    // Builds a new instance with id 1 and the same state, so the card variant also
                    // needs an AccountDetailUiState. For example, classId 5 draws the same titled
                    // chart inside the card.
                    RuleWizardScreenLambda19(state, 1)()
                }
            }
        }
    }
}
