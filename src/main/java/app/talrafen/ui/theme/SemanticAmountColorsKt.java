/*
 * Defines a static composition local that composables read below a provider. Reads without any
 * provider fall back to the value made by the factory built in the static block.
 */
package app.talrafen.ui.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

public abstract class SemanticAmountColorsKt {
   public static final StaticProvidableCompositionLocal LocalSemanticAmountColors;

   static {
      ImageLoader$Builder$$ExternalSyntheticLambda2 defaultFactory = new ImageLoader$Builder$$ExternalSyntheticLambda2(23);
      // A static local does not track individual reads, so providing a new value recomposes the
      // whole provided subtree.
      LocalSemanticAmountColors = new StaticProvidableCompositionLocal(defaultFactory);
   }
}
