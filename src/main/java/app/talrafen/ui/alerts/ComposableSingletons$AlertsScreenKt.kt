package app.talrafen.ui.alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.talrafen.R

/**
 * The alerts screen's fixed composable lambdas (title and button labels), one instance each.
 * Callers that name it ComposableSingletonsAlertsScreenKt mean this one.
 */
object `ComposableSingletons$AlertsScreenKt` {
    /** The top bar's title. */
    @JvmField
    val `_lambda$_1645775788`: @Composable () -> Unit = { Text(stringResource(R.string.alerts_title)) }

    /** The clear-older dialog's confirm button. */
    @JvmField
    val `_lambda$_97716339`: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.alerts_clear_older)) }

    /** The past footer's clear-older button. */
    @JvmField
    val lambda1067683675: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.alerts_clear_older)) }

    /** A past reminder's restore button. */
    @JvmField
    val lambda_2026234660: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.alerts_restore)) }

    /** A past reminder's delete-forever button. */
    @JvmField
    val lambda_33144813: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.alerts_delete_forever)) }

    /** An upcoming reminder's dismiss button. */
    @JvmField
    val lambda1976484518: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.alerts_dismiss)) }

    /** The clear-older dialog's cancel button. */
    @JvmField
    val `lambda$240571211`: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }
}
