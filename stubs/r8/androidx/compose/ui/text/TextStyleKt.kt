// Bridge: R8 folded the defaults constructors of TextStyle and Typography into short forms (the given values and
// a mask of defaulted slots); these restore the real calls. TextStyle: (color, fontSize, fontWeight, fontFamily,
// letterSpacing, an int R8 kept, lineHeight, mask), bit 0 = colour defaulted, bit 7 = letter spacing defaulted;
// the int is not read (every call passes 0). Typography: the given styles fill, in order, the fifteen slots whose
// mask bit is clear; the others keep material3's defaults.
package r8.androidx.compose.ui.text

import androidx.compose.material3.Typography
import androidx.compose.material3.Typography as RealTypography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextStyle as RealTextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object TextStyleKt {
    @JvmStatic
    fun TextStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
                  kept: Int, lineHeight: Long, mask: Int): TextStyle = RealTextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = TextUnit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        lineHeight = TextUnit(lineHeight),
    )

    @JvmStatic
    fun Typography(vararg given: Any): Typography {
        val mask = given.last() as Int
        val styles = given.dropLast(1).map { it as TextStyle }.iterator()
        val d = RealTypography()
        val defaults = listOf(d.displayLarge, d.displayMedium, d.displaySmall, d.headlineLarge, d.headlineMedium,
            d.headlineSmall, d.titleLarge, d.titleMedium, d.titleSmall, d.bodyLarge, d.bodyMedium, d.bodySmall,
            d.labelLarge, d.labelMedium, d.labelSmall)
        val s = defaults.mapIndexed { slot, default -> if (mask and (1 shl slot) != 0) default else styles.next() }
        return RealTypography(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14])
    }
}
