package app.talrafen.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in the view model's scope on its IO dispatcher; the caller does not wait for it.
 */
fun SettingsViewModel.launchIo(block: suspend () -> Any?): Job = viewModelScope.launch(ioDispatcher) { block() }
