/*
 * Composes the action area of the selection top bar. It emits one tooltip icon button for each
 * entry of ConversationSelectionBarLayout.inlineActions: ordinals 0, 1 and 2 become copy, delete
 * and forward buttons wired to onCopy, onDelete and onForward, and any other ordinal emits an
 * empty group. After those buttons come a more-options button and a dropdown menu whose open state
 * lives in menuState. The menu body gets the current item, the four menu callbacks and menuState.
 * The click and dismiss lambdas are stored in the composition on first run and reused on every
 * later recomposition.
 */
package app.talrafen.ui.conversation

import r8.androidx.activity.EdgeToEdgeBase
import r8.androidx.biometric.ErrorUtils
import r8.androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.end
import r8.androidx.compose.runtime.internal.Thread_jvmKt
import r8.androidx.compose.runtime.shouldExecute
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import r8.androidx.compose.ui.graphics.vector.ImageVector
import r8.androidx.core.app.NavUtils
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda8`

import app.talrafen.R
import app.talrafen.ui.components.OtpBannerKt

import r8.kotlin.math.MathKt

import r8.okhttp3.Headers

class TopBarActionsContent(
    val onCopy: Function0<*>,
    val onDelete: Function0<*>,
    val onForward: Function0<*>,
    val menuState: MutableState<Boolean>,
    val item: ConversationItem?,
    val onMenuCopy: Function0<*>,
    val onMenuForward: Function0<*>,
    val onMenuDelete: Function1<*, *>,
    val onMenuInfo: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        // p1 is never read. The body skips to its group end unless bit 0 is set or the 0x11 bits
        // differ from 16.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The whole loop sits in one replace group, so a change in the number of inline
            // actions swaps this group as a unit instead of shifting the slots of the buttons
            // after it.
            composer.startReplaceGroup(-4611356)
            for (action in ConversationSelectionBarLayout.inlineActions) {
                when (action.ordinal) {
                    0 -> {
                        // Each ordinal has its own replace group with a distinct key, closed by
                        // end(false), so a different action at the same position replaces that
                        // slot's content rather than reusing state from the old button.
                        composer.startReplaceGroup(-1959565758)
                        val label = NavUtils.stringResource(R.string.action_copy_message, composer)
                        val contentCopy = MathKt.getContentCopy()
                        OtpBannerKt.TooltipIconButton_M8YrEPQ(label, this.onCopy, contentCopy, null, null, composer, 0, 24)
                        composer.end(false)
                    }

                    1 -> {
                        composer.startReplaceGroup(-1959555748)
                        val label = NavUtils.stringResource(R.string.ui_action_delete, composer)
                        val delete = EdgeToEdgeBase.getDelete()
                        OtpBannerKt.TooltipIconButton_M8YrEPQ(label, this.onDelete, delete, null, null, composer, 0, 24)
                        composer.end(false)
                    }

                    2 -> {
                        composer.startReplaceGroup(-1959545871)
                        val label = NavUtils.stringResource(R.string.action_forward_message, composer)
                        // The forward icon is built once and cached
                        var forwardIcon = EdgeToEdgeBase._forward
                        if (forwardIcon == null) {
                            // Default size and viewport are 24 by 24 units.
                            val builder = ImageVector.Builder("AutoMirrored.Outlined.Forward", 24.0f, 24.0f, true, 96)
                            val color = SolidColor(Color.Black)
                            val pathBuilder = Headers.Builder(2)
                            // The first subpath traces the inner outline: a head tip at (17.17,
                            // 12), and a stem from x 6 to 14 between y 10 and 14. The second
                            // subpath, from (12, 4), traces the outer outline through (4, 8), (4,
                            // 16), (12, 20) and the tip at (20, 12). Filled, the two form an
                            // outlined arrow.
                            pathBuilder.moveTo(14.0f, 8.83f)
                            pathBuilder.lineTo(17.17f, 12.0f)
                            pathBuilder.lineTo(14.0f, 15.17f)
                            pathBuilder.verticalLineTo(14.0f)
                            pathBuilder.horizontalLineTo(6.0f)
                            pathBuilder.verticalLineToRelative(-4.0f)
                            pathBuilder.horizontalLineToRelative(8.0f)
                            pathBuilder.verticalLineTo(8.83f)
                            pathBuilder.moveTo(12.0f, 4.0f)
                            pathBuilder.verticalLineToRelative(4.0f)
                            pathBuilder.horizontalLineTo(4.0f)
                            pathBuilder.verticalLineToRelative(8.0f)
                            pathBuilder.horizontalLineToRelative(8.0f)
                            pathBuilder.verticalLineToRelative(4.0f)
                            pathBuilder.lineToRelative(8.0f, -8.0f)
                            pathBuilder.lineToRelative(-8.0f, -8.0f)
                            pathBuilder.close()
                            // The two contours are added as one path with a solid black fill and
                            // opacity 1.0.
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, pathBuilder.namesAndValues, 0, color,
                                null, 1.0f, 0, 2, 1.0f
                            )
                            forwardIcon = builder.build()
                            EdgeToEdgeBase._forward = forwardIcon
                        }
                        OtpBannerKt.TooltipIconButton_M8YrEPQ(label, this.onForward, forwardIcon, null, null, composer, 0, 24)
                        composer.end(false)
                    }

                    else -> {
                        composer.startReplaceGroup(-1959537189)
                        composer.end(false)
                    }
                }
            }
            // Closes the replace group opened before the loop.
            composer.end(false)

            val moreLabel = NavUtils.stringResource(R.string.action_more_options, composer)
            // Remembered with no keys, so this lambda stays bound to the menuState seen on the
            // first composition.
            var onMoreClick = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            val state = this.menuState
            if (onMoreClick === empty) {
                onMoreClick = `NavHostKt$$ExternalSyntheticLambda8`(state, 15)
                composer.updateRememberedValue(onMoreClick)
            }
            OtpBannerKt.TooltipIconButton_M8YrEPQ(
                moreLabel,
                onMoreClick as Function0<*>,
                ErrorUtils.getMoreVert(),
                null, null,
                composer, 48, 24
            )
            // Reading menuState here subscribes this scope, so opening or closing the menu
            // recomposes it with the new expanded value.
            val expanded = state.value
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = `NavHostKt$$ExternalSyntheticLambda8`(state, 16)
                composer.updateRememberedValue(onDismiss)
            }
            // The menu body is remembered under a fixed key and receives the item, the four menu
            // callbacks and menuState, so it can use menuState while shown.
            AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                expanded, onDismiss as Function0<*>, null, 0L, null, null, null, 0L, 0.0f,
                0.0f, null,
                Thread_jvmKt.rememberComposableLambda(
                    724140226,
                    `ConversationScreenKt$$ExternalSyntheticLambda41`(
                        this.item, this.onMenuCopy, this.onMenuForward, this.onMenuDelete,
                        this.onMenuInfo, state
                    ),
                    composer
                ),
                composer, 48, 48
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
