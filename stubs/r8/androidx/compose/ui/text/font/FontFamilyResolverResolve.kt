// Bridge: FontFamilyResolverImpl's compiled resolve-DPcqOEQ (style and synthesis unboxed), for the library
// branch (1) of RulesScreenKt$$ExternalSyntheticLambda5; hands on to the real resolve.
package r8.androidx.compose.ui.text.font

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

internal fun FontFamilyResolverImpl.resolve_DPcqOEQ(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))
