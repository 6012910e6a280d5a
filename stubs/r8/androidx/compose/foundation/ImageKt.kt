// Bridge: R8 merged ClickableKt's clickable into "ImageKt"; hands on to the real Modifier.clickable.
// It also merged ScrollKt's rememberScrollState and verticalScroll there; they hand on to the real ones.
package r8.androidx.compose.foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import r8.MH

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

    private val REMEMBER_SCROLL_STATE = MH.find("androidx.compose.foundation.ScrollKt", "rememberScrollState",
        "(ILandroidx/compose/runtime/Composer;II)Landroidx/compose/foundation/ScrollState;")

    /** Real: rememberScrollState(initial, composer, changed, defaults) with the initial 0 defaulted and the changed flags R8 dropped. */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = REMEMBER_SCROLL_STATE.invokeWithArguments(0, composer, 0, 1) as ScrollState

    /** Real: verticalScroll-$default(modifier, state) with enabled, fling behaviour and reverse scrolling defaulted. */
    @JvmStatic
    fun `verticalScroll$default`(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
