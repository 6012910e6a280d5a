/*
 * Supplies the composable bodies for a tooltip icon button as one three-argument function whose
 * branch is fixed by classId at construction. Each call receives a scope, a composer and changed
 * flags, and casts them to the types its branch expects. It then either emits content or tells the
 * composer to skip the group. The tooltip branch wraps the label in a PlainTooltip whose text is a
 * remembered composable lambda, and both row branches emit an 18 dp icon, an 8 dp spacer and the
 * label in that order.
 */
package app.talrafen.ui.components

import androidx.compose.foundation.layout.RowScope
import r8.androidx.compose.foundation.layout.SpacerKt.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import r8.androidx.compose.material3.IconKt.Icon_ww6aTOc as Icon
import r8.androidx.compose.material3.TooltipKt.PlainTooltip
import r8.androidx.compose.material3.TextKt.Text__4IGK_g as Text
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.ComposerImpl
import r8.androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda
import r8.androidx.compose.runtime.shouldExecute
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// classId selects the content: 0 = tooltip text, 1 = label with visibility icon, else = label with visibility-off icon
class TooltipIconButtonContent(
    val label: String,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * classId is not range-checked, so any value other than 0 or 1, for example 2 or -1, falls
     * through to the visibility-off branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (classId) {
        0 -> {
            // The casts throw ClassCastException if arguments arrive in another order or of other
            // types, and this branch needs a TooltipScopeImpl rather than any scope.
            val tooltipScope = p1 as TooltipScopeImpl
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            // The flags passed on keep only the 0xe bits of changed and add 0x6000000, so changed
            // 0x7 becomes 0x6000006. The inner lambda gets its own composer and flags from
            // PlainTooltip.
            PlainTooltip(tooltipScope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, rememberComposableLambda(-1561970028, true, { tooltipComposer: ComposerImpl, tooltipChanged: Int ->
                if (tooltipComposer.shouldExecute(tooltipChanged and 1, (tooltipChanged and 3) != 2)) {
                    // Text is emitted only when shouldExecute agrees, given the low bit of
                    // tooltipChanged and whether its two low bits differ from 2. Otherwise the
                    // group is skipped.
                    Text(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        tooltipComposer,
                        0,
                        0,
                        131070
                    )
                } else {
                    // Skipping leaves the group's earlier content as it was.
                    tooltipComposer.skipToGroupEnd()
                }
            }, composer), composer, changed and 0xe or 0x6000000)
            // Each branch evaluates to Unit, which becomes the result of invoke.
            Unit
        }

        1 -> {
            val rowScope = p1 as RowScope
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            // Unlike the tooltip branch's mask 3 compared with 2, this test masks 0x11 and
            // compares with 16. For changed 0x10 the second argument is false and the low bit is
            // 0.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The icon has a null content description, so the label emitted after it is the
                // only text in the row.
                Icon(
                    Icons.Outlined.Visibility,
                    null,
                    Modifier.size(18.dp),
                    0L,
                    composer,
                    432,
                    8,
                )
                // The spacer keeps 8 dp between the 18 dp icon and the label.
                Spacer(Modifier.width(8.dp), composer, 6)
                Text(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
                Unit
            }
            Unit
        }

        else -> {
            val rowScope = p1 as RowScope
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            // This branch uses the same skip test and layout as branch 1 and differs only in the
            // icon, so any change to sizes or spacing must be made in both branches.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                Icon(
                    Icons.Outlined.VisibilityOff,
                    null,
                    Modifier.size(18.dp),
                    0L,
                    composer,
                    432,
                    8,
                )
                Spacer(Modifier.width(8.dp), composer, 6)
                Text(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
                Unit
            }
            Unit
        }
    }
}
