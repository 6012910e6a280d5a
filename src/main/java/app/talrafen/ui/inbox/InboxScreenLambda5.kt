package app.talrafen.ui.inbox

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.talrafen.R
import app.talrafen.ui.components.SelectionState

/** Edit-lane top bar title: the count of selected conversations, on one line. */
@Composable
fun EditTopBarTitle(state: SelectionState) {
    // Uses the size of the selected set, so an empty selection still renders a count of zero.
    // maxLines keeps the bar at one line.
    Text(
        stringResource(R.string.selection_count, state.selected.size),
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Thread-mode top bar title: the count of selected conversations, on one line. */
@Composable
fun ThreadEditBarTitle(state: SelectionState) {
    Text(
        stringResource(R.string.selection_count, state.selected.size),
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}
