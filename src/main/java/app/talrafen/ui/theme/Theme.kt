/*
 * Builds the app's Material 3 theme from a theme mode and a dynamic-color flag. TalraFenTheme
 * first turns the mode into a single dark-or-light decision. It then picks a color scheme:
 * system-derived colors when dynamic color is requested and the device runs Android 12 or later,
 * otherwise the fixed LightScheme or DarkScheme defined here. The same dark decision selects the
 * semantic amount colors, which a composition local provides around MaterialTheme, so content can
 * read both the scheme and the amount colors. Shapes and typography come from sibling theme
 * objects and do not change with mode.
 */
package app.talrafen.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.theme.SemanticAmountColorsKt.LocalSemanticAmountColors

/**
 * Fixed light palette used when dynamic color is off or unavailable; roles not listed here keep
 * the defaults of lightColorScheme, so surface container and inverse roles come from the library
 * rather than from this palette.
 */
private val LightScheme = lightColorScheme(
    primary = Color(0xFF006A60),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF74F8E5),
    onPrimaryContainer = Color(0xFF00201C),
    secondary = Color(0xFF4355B9),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFDEE0FF),
    onSecondaryContainer = Color(0xFF00105C),
    tertiary = Color(0xFF3B6939),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFBCF0B4),
    onTertiaryContainer = Color(0xFF002204),
    background = Color(0xFFF4FBF8),
    onBackground = Color(0xFF161D1B),
    surface = Color(0xFFF4FBF8),
    onSurface = Color(0xFF161D1B),
    surfaceVariant = Color(0xFFDAE5E1),
    onSurfaceVariant = Color(0xFF3F4946),
    outline = Color(0xFF6F7976),
)

/**
 * Dark counterpart of LightScheme that overrides the same set of roles, so switching mode changes
 * the values but not which roles are customized.
 */
private val DarkScheme = darkColorScheme(
    primary = Color(0xFF53DBC9),
    onPrimary = Color(0xFF003731),
    primaryContainer = Color(0xFF005048),
    onPrimaryContainer = Color(0xFF74F8E5),
    secondary = Color(0xFFBAC3FF),
    onSecondary = Color(0xFF08218A),
    secondaryContainer = Color(0xFF293CA0),
    onSecondaryContainer = Color(0xFFDEE0FF),
    tertiary = Color(0xFFA1D399),
    onTertiary = Color(0xFF0A390F),
    tertiaryContainer = Color(0xFF235024),
    onTertiaryContainer = Color(0xFFBCF0B4),
    background = Color(0xFF0E1513),
    onBackground = Color(0xFFDDE4E1),
    surface = Color(0xFF0E1513),
    onSurface = Color(0xFFDDE4E1),
    surfaceVariant = Color(0xFF3F4946),
    onSurfaceVariant = Color(0xFFBEC9C5),
    outline = Color(0xFF899390),
)

/**
 * Nothing here stores or reads the mode or the dynamic flag on its own; the theme is resolved
 * again on each recomposition from whatever values the caller passes.
 */
@Composable
fun TalraFenTheme(
    mode: ThemeMode,
    dynamicColor: Boolean,
    content: @Composable () -> Unit,
) {
    val darkTheme = when (mode) {
        // SYSTEM follows the device's current dark setting, while LIGHT and DARK ignore it
        // entirely.
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // Dynamic color needs API 31 (S); with dynamicColor true on API 30 this condition fails and
    // the fixed palette is used, so the flag is a request rather than a guarantee. Example: SYSTEM
    // mode, dynamic on, API 33, device in dark mode gives darkTheme true and reaches
    // dynamicDarkColorScheme.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // The context is read only on this branch because only the dynamic schemes need system
        // resources.
        val context = LocalContext.current
        if (darkTheme) {
            // On API 34 and above, every role, including the surface container levels, is read
            // from system color resources instead of coming from the library helper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Color roles read straight from the system color resources.
                fun code(c: Int): Color = Color(context.getColor(c))
                // Inverse roles take the opposite-mode system color (inversePrimary from the light
                // primary, inverseSurface and inverseOnSurface from the light surface roles), and
                // surfaceTint repeats the dark primary.
                darkColorScheme(
                    primary = code(android.R.color.system_primary_dark),
                    onPrimary = code(android.R.color.system_on_primary_dark),
                    primaryContainer = code(android.R.color.system_primary_container_dark),
                    onPrimaryContainer = code(android.R.color.system_on_primary_container_dark),
                    inversePrimary = code(android.R.color.system_primary_light),
                    secondary = code(android.R.color.system_secondary_dark),
                    onSecondary = code(android.R.color.system_on_secondary_dark),
                    secondaryContainer = code(android.R.color.system_secondary_container_dark),
                    onSecondaryContainer = code(android.R.color.system_on_secondary_container_dark),
                    tertiary = code(android.R.color.system_tertiary_dark),
                    onTertiary = code(android.R.color.system_on_tertiary_dark),
                    tertiaryContainer = code(android.R.color.system_tertiary_container_dark),
                    onTertiaryContainer = code(android.R.color.system_on_tertiary_container_dark),
                    background = code(android.R.color.system_background_dark),
                    onBackground = code(android.R.color.system_on_background_dark),
                    surface = code(android.R.color.system_surface_dark),
                    onSurface = code(android.R.color.system_on_surface_dark),
                    surfaceVariant = code(android.R.color.system_surface_variant_dark),
                    onSurfaceVariant = code(android.R.color.system_on_surface_variant_dark),
                    surfaceTint = code(android.R.color.system_primary_dark),
                    inverseSurface = code(android.R.color.system_surface_light),
                    inverseOnSurface = code(android.R.color.system_on_surface_light),
                    outline = code(android.R.color.system_outline_dark),
                    outlineVariant = code(android.R.color.system_outline_variant_dark),
                    surfaceBright = code(android.R.color.system_surface_bright_dark),
                    surfaceContainer = code(android.R.color.system_surface_container_dark),
                    surfaceContainerHigh = code(android.R.color.system_surface_container_high_dark),
                    surfaceContainerHighest = code(android.R.color.system_surface_container_highest_dark),
                    surfaceContainerLow = code(android.R.color.system_surface_container_low_dark),
                    surfaceContainerLowest = code(android.R.color.system_surface_container_lowest_dark),
                    surfaceDim = code(android.R.color.system_surface_dim_dark),
                )
            } else {
                // API 31 to 33 in dark mode use the library's dynamic dark scheme, which builds
                // its roles from the context.
                dynamicDarkColorScheme(context)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Same helper as in the dark branch, declared again because a local function is
            // visible only inside its own block.
            fun code(c: Int): Color = Color(context.getColor(c))
            // Mirror of the dark branch using the light resources, with the inverse roles and
            // inversePrimary taken from the dark variants.
            lightColorScheme(
                primary = code(android.R.color.system_primary_light),
                onPrimary = code(android.R.color.system_on_primary_light),
                primaryContainer = code(android.R.color.system_primary_container_light),
                onPrimaryContainer = code(android.R.color.system_on_primary_container_light),
                inversePrimary = code(android.R.color.system_primary_dark),
                secondary = code(android.R.color.system_secondary_light),
                onSecondary = code(android.R.color.system_on_secondary_light),
                secondaryContainer = code(android.R.color.system_secondary_container_light),
                onSecondaryContainer = code(android.R.color.system_on_secondary_container_light),
                tertiary = code(android.R.color.system_tertiary_light),
                onTertiary = code(android.R.color.system_on_tertiary_light),
                tertiaryContainer = code(android.R.color.system_tertiary_container_light),
                onTertiaryContainer = code(android.R.color.system_on_tertiary_container_light),
                background = code(android.R.color.system_background_light),
                onBackground = code(android.R.color.system_on_background_light),
                surface = code(android.R.color.system_surface_light),
                onSurface = code(android.R.color.system_on_surface_light),
                surfaceVariant = code(android.R.color.system_surface_variant_light),
                onSurfaceVariant = code(android.R.color.system_on_surface_variant_light),
                surfaceTint = code(android.R.color.system_primary_light),
                inverseSurface = code(android.R.color.system_surface_dark),
                inverseOnSurface = code(android.R.color.system_on_surface_dark),
                outline = code(android.R.color.system_outline_light),
                outlineVariant = code(android.R.color.system_outline_variant_light),
                surfaceBright = code(android.R.color.system_surface_bright_light),
                surfaceContainer = code(android.R.color.system_surface_container_light),
                surfaceContainerHigh = code(android.R.color.system_surface_container_high_light),
                surfaceContainerHighest = code(android.R.color.system_surface_container_highest_light),
                surfaceContainerLow = code(android.R.color.system_surface_container_low_light),
                surfaceContainerLowest = code(android.R.color.system_surface_container_lowest_light),
                surfaceDim = code(android.R.color.system_surface_dim_light),
            )
        } else {
            // API 31 to 33 in light mode use the library's dynamic light scheme.
            dynamicLightColorScheme(context)
        }
    } else {
        // Reached when dynamicColor is false or the API level is below 31, so the only input that
        // matters here is darkTheme.
        if (darkTheme) DarkScheme else LightScheme
    }

    // Amount colors depend only on darkTheme, not on dynamicColor, so they stay the same whether
    // the scheme comes from the system or from the fixed palettes.
    val amountColors = if (darkTheme) SemanticAmountColors.Dark else SemanticAmountColors.Light

    // The provider wraps MaterialTheme, so content composed inside it sees both the amount colors
    // and the Material theme values.
    CompositionLocalProvider(LocalSemanticAmountColors provides amountColors) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = ShapesKt.TalraFenShapes,
            typography = TypeKt.TalraFenTypography,
            content = content,
        )
    }
}
