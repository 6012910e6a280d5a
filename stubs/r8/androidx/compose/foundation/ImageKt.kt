// Bridge: R8 merged ClickableKt's clickable into "ImageKt"; hands on to the real Modifier.clickable.
package r8.androidx.compose.foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object ImageKt {
    /**
     * Real: clickable-XHw0xAI$default(modifier, enabled, onClickLabel, role, onClick, defaults); R8 dropped the role
     * (always null here). Bit 0 of [defaults] takes the default enabled (true), bit 1 the default label (null).
     */
    @JvmStatic
    fun `clickable_XHw0xAI$default`(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            onClick = { onClick() },
        )
}
