package app.talrafen.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talrafen.R

/**
 * The reveal button of a balance card: offers to show the balances (through the screen lock) or
 * to hide them again; NONE draws nothing.
 */
@Composable
fun BalanceRevealCardButton(state: RevealButtonState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    if (state == RevealButtonState.NONE) return
    val reveal = state == RevealButtonState.SHOW_REVEAL
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(if (reveal) Icons.Filled.Visibility else Icons.Filled.VisibilityOff, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(if (reveal) R.string.balance_show else R.string.balance_conceal))
    }
}

/** The composer-level form compiled callers use. */
fun BalanceRevealCardButton(state: RevealButtonState, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { BalanceRevealCardButton(state, onClick, modifier) }
