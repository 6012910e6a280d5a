package app.talrafen.ui.rules

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

/**
 * Handles the one-off events of [RulesViewModel] for the rules screen. Never
 * returns; it runs until the calling effect is cancelled.
 */
suspend fun collectRulesEvents(
    viewModel: RulesViewModel,
    exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    shareSubject: String,
    snackbarHostState: SnackbarHostState,
    importSucceeded: String,
    importFailed: String,
    pendingExport: MutableState<String?>,
): Nothing = viewModel.eventFlow.collect { event ->
    when (event) {
        is RulesViewModel.RulesEvent.RulesExportReady -> {
            // The document contract only takes a file name, so the JSON waits
            // here until the launcher returns a destination.
            pendingExport.value = event.json
            // The name is only the suggested title for the created document. The JSON itself stays
            // in pendingExport.
            exportLauncher.launch("talrafen-rules.json")
        }
        is RulesViewModel.RulesEvent.ImportFinished -> {
            // showSnackbar suspends until the snackbar is dismissed, so later events wait in the
            // flow until then.
            snackbarHostState.showSnackbar(
                importSucceeded.format(event.added, event.skipped),
            )
        }
        is RulesViewModel.RulesEvent.ImportFailed -> snackbarHostState.showSnackbar(
            importFailed,
        )
        is RulesViewModel.RulesEvent.ShareImport -> {
            // The URI goes out as EXTRA_STREAM, so the receiver reads the exported file rather
            // than inline text.
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/json"
                putExtra(Intent.EXTRA_STREAM, event.uri)
                putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                // Without this grant, the receiving app cannot open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // A null title leaves the chooser's default heading.
            context.startActivity(Intent.createChooser(sendIntent, null))
        }
        else -> Unit
    }
}
