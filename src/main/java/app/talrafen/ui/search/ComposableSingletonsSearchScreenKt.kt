/*
 * Defines three composable pieces for the search screen: a hint text, a centred list item asking
 * for a longer query, and a list item shown when there are no results. Because they are top-level
 * values, each lambda is created once and shared.
 */
package app.talrafen.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.ui.components.EmptyState

internal val lambda_1: @Composable () -> Unit = {
    Text(stringResource(R.string.search_hint))
}

internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            stringResource(R.string.search_min_length_hint, 2),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    EmptyState(
        Icons.Outlined.SearchOff,
        stringResource(R.string.search_no_results_title),
        stringResource(R.string.search_no_results_subtitle),
        Modifier.fillMaxWidth().padding(top = 48.dp)
    )
}
