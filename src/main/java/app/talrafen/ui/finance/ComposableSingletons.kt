/*
 * Holds fixed composable content for the finance screens as fields of nested objects, one object
 * per screen: a back-arrow icon, action labels, dialog titles and texts, and an empty-section
 * message. Each lambda calls stringResource only when it is composed, so the text follows the
 * current locale. The lambda instance itself is created once, when its object is first accessed,
 * and is then shared by every caller. None of them captures state, so callers can pass them as
 * slot content without building new lambdas. The receiver type of each one decides which slots it
 * fits.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.talrafen.R

// Shared composable lambdas used by the finance screens (button labels, titles and texts).
internal object ComposableSingletons {

    /**
     * Content for the account detail screen. The RowScope lambdas fit row-scoped slots, and the
     * ones without a receiver fit plain slots.
     */
    internal object AccountDetailScreenKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.action_back),
            )
        }

        @JvmField
        val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.account_add_note),
            )
        }

        @JvmField
        val lambda_3: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.account_open_message),
            )
        }

        @JvmField
        val lambda_4: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.action_save),
            )
        }

        @JvmField
        val lambda_5: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.action_cancel),
            )
        }

        /**
         * Shows the same string as lambda_2 but has no RowScope receiver, so the two are not
         * interchangeable by type.
         */
        @JvmField
        val lambda_6: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.account_add_note),
            )
        }

        @JvmField
        val lambda_7: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.account_note_label),
            )
        }
    }

    /**
     * Content for the balance reveal flow: two actions with a title and text for the no-lock case,
     * an OK action, and a title and text for an unavailable balance.
     */
    internal object BalanceRevealKt {
        @JvmField
        val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.balance_no_lock_open_settings),
            )
        }

        @JvmField
        val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.action_cancel),
            )
        }

        @JvmField
        val lambda_3: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.balance_no_lock_title),
            )
        }

        @JvmField
        val lambda_4: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.balance_no_lock_text),
            )
        }

        @JvmField
        val lambda_5: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.action_ok),
            )
        }

        @JvmField
        val lambda_6: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.balance_unavailable_title),
            )
        }

        @JvmField
        val lambda_7: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.balance_unavailable_text),
            )
        }
    }

    internal object FinanceScreenKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.finance_title),
            )
        }

        /**
         * The LazyItemScope receiver lets this be passed directly as a lazy list item. The
         * vertical padding adds 24 dp above and below the message.
         */
        @JvmField
        val lambda_2: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = stringResource(R.string.finance_section_empty),
                modifier = Modifier.padding(vertical = 24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
