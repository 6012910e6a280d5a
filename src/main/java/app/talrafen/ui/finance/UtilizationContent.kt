/*
 * Shows a card's utilization as a full-width progress bar with a percentage label under it, both
 * drawn in the caller's color. It is meant to run inside AnimatedVisibility content.
 */
package app.talrafen.ui.finance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R

@Composable
fun AnimatedVisibilityScope.UtilizationContent(figures: CardFigures, color: Color) {
    Column {
        Spacer(Modifier.height(12.dp))
        // A null utilization draws an empty bar rather than hiding it.
        LinearProgressIndicator(
            progress = { figures.utilization ?: 0f },
            modifier = Modifier.fillMaxWidth(),
            color = color,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(
                R.string.finance_utilization,
                ((figures.utilization ?: 0f) * 100).toInt(),
            ),
            style = MaterialTheme.typography.labelMedium,
            color = color,
        )
    }
}
