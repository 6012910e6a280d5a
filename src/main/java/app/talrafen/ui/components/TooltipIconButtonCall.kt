/*
 * Captures the arguments of one TooltipIconButton call as a two-argument function, so invoking it
 * with a composer and an int calls TooltipIconButton again with those stored values.
 */
package app.talrafen.ui.components

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class TooltipIconButtonCall(
    val label: String,
    val onClick: () -> Unit,
    val icon: ImageVector,
    val modifier: Modifier,
    val color: Color?,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as ComposerImpl
        p2 as Int
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags
        // before reuse, while defaults is passed on unchanged.
        TooltipIconButton(
            label,
            onClick,
            icon,
            modifier,
            color,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults,
        )
        return Unit
    }
}
