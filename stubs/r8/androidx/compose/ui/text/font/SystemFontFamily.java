// Bridge: the generic font families Java reads as SystemFontFamily statics (Kotlin keeps them on FontFamily's companion); hands on to the real ones.
package r8.androidx.compose.ui.text.font;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class SystemFontFamily {
    private SystemFontFamily() {}

    public static final GenericFontFamily SansSerif = FontFamily.Companion.getSansSerif();
    public static final GenericFontFamily Monospace = FontFamily.Companion.getMonospace();
}
