package app.talrafen.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talrafen.R
import app.talrafen.ui.components.compose
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.composemsg.`ComposableSingletons$ComposeMessageScreenKt`
import app.talrafen.ui.inbox.InboxScreenLambda11
import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer

/** Compiled callers reach the running re-sort row's parts (and two other slot bodies) under this name. */
typealias `HintHandler$$ExternalSyntheticLambda0` = SortProgressContent

/**
 * The running re-sort row's parts as compiled callers build them: id 19 is the progress line and bar
 * of [captured] (a SortProgress), id 20 the cancel button of [captured] (the SettingsViewModel).
 * Id 11 is the new-message screen's change-recipient button ([captured] the ComposeMessageViewModel),
 * id 15 the month totals card's row ([captured] the MonthlyTotals).
 */
class SortProgressContent(val id: Int, val captured: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        when (id) {
            11 -> IconButton(onClick = (captured as ComposeMessageViewModel)::clearSelection) {
                `ComposableSingletons$ComposeMessageScreenKt`.lambda_2.invoke(currentComposer, 0)
            }
            15 -> InboxScreenLambda11(3, captured).invoke(null, currentComposer, 0)
            19 -> SortProgressLine(captured as SortProgress)
            else -> SortCancelButton(captured as SettingsViewModel)
        }
    }
}

/** How far the running re-sort has come, in words and as a bar. */
@Composable
internal fun SortProgressLine(progress: SortProgress) {
    Column {
        Text(stringResource(R.string.settings_sort_progress, progress.processed, progress.total))
        LinearProgressIndicator(progress = { if (progress.total > 0) progress.processed.toFloat() / progress.total else 0f },
            modifier = Modifier.padding(top = 4.dp))
    }
}

/** Stops the running re-sort. */
@Composable
internal fun SortCancelButton(vm: SettingsViewModel) {
    TextButton(onClick = { vm.cancelSort() }) { Text(stringResource(R.string.action_cancel)) }
}
