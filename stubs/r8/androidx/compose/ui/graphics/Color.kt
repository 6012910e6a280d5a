// Bridge: Color's value-class helpers under the names Java reads (toString-impl, equals-impl0 on the packed value); hands on to the real Color.
package r8.androidx.compose.ui.graphics

import androidx.compose.ui.graphics.Color as RealColor

object Color {
    @JvmStatic
    fun toString_impl(value: Long): String = RealColor(value.toULong()).toString()

    @JvmStatic
    fun equals_impl0(first: Long, second: Long): Boolean = RealColor(first.toULong()) == RealColor(second.toULong())
}
