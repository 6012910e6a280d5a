// Bridge: R8 merged ui-text's file-private HorizontalPositionCache into "RelativeScroller". This creates the real
// cache for a TextLayout and hands get(offset, upstream, cache, primary) on to its public getters, which are
// exactly the four (upstream == cache) combinations the library uses.
package r8.androidx.compose.ui.scrollcapture

import androidx.compose.ui.text.android.TextLayout

internal class RelativeScroller(layout: TextLayout) {
    private val cache: Any = Class.forName("androidx.compose.ui.text.android.HorizontalPositionCache")
        .getConstructor(TextLayout::class.java).apply { isAccessible = true }.newInstance(layout)

    @Suppress("UNUSED_PARAMETER")
    fun get(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val name = (if (primary) "getPrimary" else "getSecondary") + (if (upstream) "Upstream" else "Downstream")
        return this.cache.javaClass.getMethod(name, Int::class.java).apply { isAccessible = true }.invoke(this.cache, offset) as Float
    }
}
