// Bridge: R8's 6-argument MaterialTheme (mask dropped); hands on to the real one.
package r8.androidx.compose.material3;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Decompiled 6-argument form: R8 dropped the constant $default mask (0: all four parameters passed).
 * Real: androidx.compose.material3.MaterialThemeKt.MaterialTheme(ColorScheme, Shapes, Typography, Function2,
 * Composer, int, int) - a valid Java name. content is typically a ComposableLambdaImpl (a Function2).
 */
public final class MaterialThemeKt {
    private MaterialThemeKt() {}

    public static void MaterialTheme(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed) {
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer,
                changed, 0);
    }
}
