package app.talrafen.ui.settings

/**
 * Runs the block inline in the caller's coroutine; there is no dispatcher switch.
 */
internal suspend fun SettingsViewModel.launchIo(block: suspend () -> Unit) = block()
