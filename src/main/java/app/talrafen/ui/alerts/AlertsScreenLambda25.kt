/*
 * Draws a large top app bar and picks one of two title lambdas by classId: 0 uses the one from the
 * alerts singletons, and any other value uses the one from CompactInr. Both branches give the bar
 * the same scroll behavior and a remembered composable that wraps onFirst and onSecond, tagged 1
 * or 2. Both skip their body when the composer reports that nothing changed.
 */
package app.talrafen.ui.alerts

import r8.androidx.compose.material3.AppBarKt.LargeTopAppBar
import androidx.compose.runtime.Composer
import r8.androidx.compose.runtime.internal.Thread_jvmKt.rememberComposableLambda
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.inbox.InboxScreenExternalSyntheticLambda3
import androidx.compose.material3.TopAppBarScrollBehavior as Request
import r8.androidx.compose.runtime.shouldExecute

class AlertsScreenLambda25(
    val request: Request,
    val onFirst: () -> Unit,
    val onSecond: () -> Unit,
    val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2, which marks the call
                // as unchanged. In that case the else branch keeps the previous output through
                // skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    LargeTopAppBar(
                        `ComposableSingletons$AlertsScreenKt`.`_lambda$_1645775788`,
                        null,
                        null,
                        rememberComposableLambda(
                            -1066000577,
                            InboxScreenExternalSyntheticLambda3(onFirst, onSecond, 1),
                            composer
                        ),
                        0.0f,
                        0.0f,
                        null,
                        null,
                        request,
                        composer,
                        3078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This is the same call as branch 0 except for the title, the lambda key and
                    // tag 2.
                    LargeTopAppBar(
                        CompactInr.`_lambda$_877842116`,
                        null,
                        null,
                        rememberComposableLambda(
                            -1900747545,
                            InboxScreenExternalSyntheticLambda3(onFirst, onSecond, 2),
                            composer
                        ),
                        0.0f,
                        0.0f,
                        null,
                        null,
                        request,
                        composer,
                        3078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
