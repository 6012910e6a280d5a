package app.talrafen.ui.components

import androidx.compose.material3.SnackbarData

/** Snackbar click handler: [classId] 0 dismisses the snackbar, any other value performs its action. */
class SnackbarDismissAction(
    private val snackbarData: SnackbarData,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 dismisses; every other id, negatives included, performs the action.
        when (classId) {
            0 -> run {
                snackbarData.dismiss()
            }

            else -> run {
                snackbarData.performAction()
            }
        }
    }
}
