// Bridge: R8's 12-argument NavigationBarItem; hands on to the real one with the defaults mask put back.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Decompiled form (scope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors,
 * interactionSource, composer, changed): R8 dropped the $default mask. The call site passes placeholders for
 * modifier, enabled, alwaysShowLabel, colors and interactionSource, so the mask is rebuilt as 8|16|64|128|256.
 */
public final class NavigationBarKt {
    private NavigationBarKt() {}

    public static void NavigationBarItem(RowScope scope, boolean selected, Function0 onClick, Object icon, Modifier modifier,
            boolean enabled, Object label, boolean alwaysShowLabel, NavigationBarItemColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        androidx.compose.material3.NavigationBarKt.NavigationBarItem(scope, selected, onClick, (Function2) icon, modifier,
                enabled, (Function2) label, alwaysShowLabel, colors, interactionSource, composer, changed, 8 | 16 | 64 | 128 | 256);
    }
}
