package app.talrafen.ui.inbox

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.talrafen.ui.components.compose

/**
 * An icon button's content as compiled callers build it: [icon] drawn with [contentDescription] in
 * [tint]. Kind 2 is the tinted icon, the only kind callers build.
 */
class IconContent(val icon: ImageVector, val contentDescription: String, val tint: Color, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Icon(icon, contentDescription, tint = tint) }
}
