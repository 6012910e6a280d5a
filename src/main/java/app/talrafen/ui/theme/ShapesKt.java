/*
 * Builds the Material 3 shape scale once at class load from five rounded-corner shapes with sizes
 * 8, 12, 16, 28 and 28.
 */
package app.talrafen.ui.theme;

import r8.androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

public abstract class ShapesKt {
   public static final Shapes TalraFenShapes;

   static {
      // Arguments map positionally to extraSmall, small, medium, large and extraLarge, so large
      // and extraLarge share the size 28.
      TalraFenShapes = new Shapes(
         RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8),
         RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12),
         RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16),
         RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28),
         RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28)
      );
   }
}
