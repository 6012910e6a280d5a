package app.talrafen.ui.inbox

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.talrafen.R
import app.talrafen.ui.components.TooltipIconButton

/** Top-bar navigation icons, selected by [classId]; 10 and 16 are the back button, which calls [function]. */
class BinScreenKtNavigationIcon(
    private val classId: Int,
    private val function: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            else -> TooltipIconButton(stringResource(R.string.action_back), function, Icons.AutoMirrored.Filled.ArrowBack)
        }
    }
}
