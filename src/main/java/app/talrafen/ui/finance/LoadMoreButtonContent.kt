/*
 * Draws the inside of a load-more button row. While loading it shows a small spinner, a gap and a
 * loading label; otherwise it shows only the load-more label.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R

class LoadMoreButtonContent(
    private val isLoadingMore: Boolean
) : @Composable (RowScope) -> Unit { @Composable override fun invoke(scope: RowScope) { val composer = currentComposer; val changed = 0
        // With changed fixed at 0, the first argument (0 and 17 != 16) is always true.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            // Each branch is its own replace group with a distinct key. When isLoadingMore flips,
            // the spinner row and the plain label replace each other instead of being matched.
            if (isLoadingMore) { composer.startReplaceGroup(1812315397)
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp)); Text(text = stringResource(R.string.finance_loading_more))
                composer.endReplaceGroup() } else { composer.startReplaceGroup(1812553756)
                Text(text = stringResource(R.string.finance_load_more))
                composer.endReplaceGroup() }
        } else { composer.skipToGroupEnd() } }
}
