/*
 * Renders one lazy-list row as a composable lambda that receives the item scope, composer and
 * change flags. The row holds an optional left text button, a flexible spacer and a right text
 * button. Each click handler is remembered, keyed on the state object it captures, so
 * recompositions reuse it until that object changes.
 */
package app.talrafen.ui.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda8`
import app.talrafen.MainActivityLambda1
import app.talrafen.ui.components.compose
import app.talrafen.ui.alerts.ShowMoreOlderText as AlertsScreenKtLambda14
import app.talrafen.ui.alerts.`ComposableSingletons$AlertsScreenKt` as ComposableSingletonsAlertsScreenKt

/**
 * The constructor values are fixed per instance, so showing a different count needs a new
 * instance.
 */
class AlertsScreenItemLambda(private val count: Int, private val countState: MutableIntState, private val showDialog: MutableState<Boolean>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        Row(Modifier.padding(horizontal = 16.dp), Arrangement.Start, Alignment.Top) {
            // The left button is only shown while there is something to count.
            if (count > 0) {
                TextButton(
                    onClick = remember(countState) { MainActivityLambda1(23, countState) } as () -> Unit,
                    content = { AlertsScreenKtLambda14(count).invoke(this, currentComposer as ComposerImpl, 0) }
                )
            }
            // The weighted spacer takes all leftover width and keeps the right button at the row's
            // end, even when count is zero and the left button is absent.
            Spacer(Modifier.weight(1f))
            // This button is shown for every count, and its handler receives showDialog and the
            // constant 1.
            TextButton(
                onClick = remember(showDialog) { `NavHostKt$$ExternalSyntheticLambda8`(showDialog, 1) },
                content = ComposableSingletonsAlertsScreenKt.lambda1067683675
            )
        }
    }
}
