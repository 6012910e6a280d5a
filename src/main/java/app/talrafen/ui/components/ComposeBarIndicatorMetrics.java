package app.talrafen.ui.components;

import r8.kotlin.math.MathKt;

/**
 * Indicator sizing: an icon size of 24 and a glyph font size taken from MathKt.getSp(12), stored
 * as a long.
 */
public abstract class ComposeBarIndicatorMetrics {
    public static final float IconSize = 24;
    public static final long GlyphFontSize = MathKt.getSp(12);
}
