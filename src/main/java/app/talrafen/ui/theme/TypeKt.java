/*
 * Builds the Material 3 type scale once at class load from eleven TextStyles, all in the system
 * sans-serif family. The first four are semi-bold and larger, and the rest use medium or normal
 * weight. Each style sets a font size and line height in sp, and from medium16 on also a letter
 * spacing. A trailing int goes with each argument list. The finished styles are handed to
 * Typography in a fixed order.
 */
package app.talrafen.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import r8.androidx.compose.ui.text.font.SystemFontFamily;

import r8.androidx.compose.ui.text.TextStyleKt;
import r8.kotlin.math.MathKt;

public abstract class TypeKt {
   public static final Typography TalraFenTypography;

   static {
      GenericFontFamily family = SystemFontFamily.SansSerif;
      FontWeight semiBold = FontWeight.Companion.getSemiBold();
      // The semi-bold styles step down in size and line height from 36/44 through 28/36 and 24/32
      // to 22/28 sp. They pass 0L for letter spacing.
      TextStyle semiBold36 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(36),
         semiBold,
         family,
         0L,
         0,
         MathKt.getSp(44),
         16646105
      );
      TextStyle semiBold28 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(28),
         semiBold,
         family,
         0L,
         0,
         MathKt.getSp(36),
         16646105
      );
      TextStyle semiBold24 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(24),
         semiBold,
         family,
         0L,
         0,
         MathKt.getSp(32),
         16646105
      );
      TextStyle semiBold22 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(22),
         semiBold,
         family,
         0L,
         0,
         MathKt.getSp(28),
         16646105
      );
      FontWeight medium = FontWeight.Companion.getMedium();
      // From here each style sets an explicit letter spacing, for example 0.15 sp here at 16 sp.
      // The trailing int also differs from the semi-bold group.
      TextStyle medium16 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(16),
         medium,
         family,
         MathKt.getSp(0.15),
         0,
         MathKt.getSp(24),
         16645977
      );
      TextStyle medium14 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(14),
         medium,
         family,
         MathKt.getSp(0.1),
         0,
         MathKt.getSp(20),
         16645977
      );
      FontWeight normal = FontWeight.Companion.getNormal();
      // Normal weight gets wider spacing than medium at the same size, for example 0.5 sp here
      // against 0.15 sp in medium16.
      TextStyle normal16 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(16),
         normal,
         family,
         MathKt.getSp(0.5),
         0,
         MathKt.getSp(24),
         16645977
      );
      TextStyle normal14 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(14),
         normal,
         family,
         MathKt.getSp(0.25),
         0,
         MathKt.getSp(20),
         16645977
      );
      // Same values as medium14, but built as a separate instance, so either slot can be edited
      // without touching the other.
      TextStyle mediumLabel14 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(14),
         medium,
         family,
         MathKt.getSp(0.1),
         0,
         MathKt.getSp(20),
         16645977
      );
      TextStyle medium12 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(12),
         medium,
         family,
         MathKt.getSp(0.5),
         0,
         MathKt.getSp(16),
         16645977
      );
      // Smallest style: 11 sp, with the same 16 sp line height as medium12.
      TextStyle medium11 = TextStyleKt.TextStyle(
         0L,
         MathKt.getSp(11),
         medium,
         family,
         MathKt.getSp(0.5),
         0,
         MathKt.getSp(16),
         16645977
      );
      // Typography takes the styles by position, so reordering these arguments moves a style into
      // a different slot. The trailing 2059 belongs with this exact argument list.
      TalraFenTypography = TextStyleKt.Typography(semiBold36, semiBold28, semiBold24, semiBold22, medium16, medium14, normal16, normal14, mediumLabel14, medium12, medium11, 2059);
   }
}
