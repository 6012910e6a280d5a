/*
 * Sends one value from the settings screen to the view-model action that id selects, so a single
 * function type can serve each section toggle and each Uri result; invoke always returns Unit.
 */
package app.talrafen.ui.settings

import android.net.Uri
import app.talrafen.domain.model.StartDestination

/**
 * Settings callbacks bound to the view model; [id] selects the action.
 */
class SettingsScreenCallbacks(val viewModel: SettingsViewModel, val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Ids 0 and 5 toggle the finance and alerts sections, and any id outside 0 to 5 toggles
        // inbox, each with a Boolean value; ids 1 to 4 back up, restore, export or import with a
        // Uri and do nothing when it is null; a value of the wrong type makes the cast throw.
        when (id) {
            0 -> {
                val enabled = value as Boolean
                viewModel.setSectionEnabled(StartDestination.FINANCE, enabled)
            }
            1 -> {
                val uri = value as Uri?
                if (uri != null) {
                    viewModel.backupTo(uri)
                }
            }
            2 -> {
                val uri = value as Uri?
                if (uri != null) {
                    viewModel.restoreFrom(uri)
                }
            }
            3 -> {
                val uri = value as Uri?
                if (uri != null) {
                    viewModel.exportTo(uri)
                }
            }
            4 -> {
                val uri = value as Uri?
                if (uri != null) {
                    viewModel.importFrom(uri)
                }
            }
            5 -> {
                val enabled = value as Boolean
                viewModel.setSectionEnabled(StartDestination.ALERTS, enabled)
            }
            else -> {
                val enabled = value as Boolean
                viewModel.setSectionEnabled(StartDestination.INBOX, enabled)
            }
        }
        return Unit
    }
}
