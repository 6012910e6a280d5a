/*
 * Draws a sender avatar: a clipped box filled with a brand colour or a hue derived from the name,
 * holding a monogram in white or black, plus an optional icon badge in the bottom-end corner.
 * SenderBrandMark parses the brand colour, darkens it in dark theme, and picks the monogram from
 * the brand or from initialsOf. It then passes the glyph chosen by avatarBadgeGlyph to GlyphBadge,
 * which maps the glyph's ordinal to an icon.
 */
package app.talrafen.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.CellTower
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Flight
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.MedicalServices
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Fallback hues in degrees, indexed by the name's hash modulo the list size, so reordering or
 * resizing the list changes every fallback colour.
 */
internal val BRAND_HUES: List<Float> = listOf(8f, 32f, 152f, 176f, 206f, 226f, 258f, 288f, 340f)

@Composable
fun SenderBrandMark(
    name: String,
    glyph: BrandGlyph,
    modifier: Modifier,
    brand: Brand? = null,
    size: Dp,
) {
    // Parse the brand colour as "#RRGGBB" or "#AARRGGBB"
    var accentColor: Color? = null
    // A null brand, a colour that isn't 6 or 8 hex digits, or one that fails to parse all leave
    // accentColor null, which selects the hue fallback.
    if (brand != null) {
        val hex = brand.color.removePrefix("#")
        if (hex.length == 6 || hex.length == 8) {
            hex.toLongOrNull(16)?.let { raw ->
                val asArgb = (if (hex.length == 6) raw or 0xFF000000L else raw).toInt()
                accentColor = Color(asArgb)
            }
        }
    }
    // Copied into a val because the var is assigned inside a lambda, which blocks the smart cast
    // to non-null.
    val accent = accentColor
    // Fallback index: the hash may be negative, so the remainder falls in -8..8 and abs maps it to
    // 0..8 for the nine hues.
    val background: Color = if (accent != null) {
        // Darken brand colours in dark theme
        if (isSystemInDarkTheme()) {
            // Each channel is scaled by 0.78 (red 0.5 becomes 0.39), and alpha is forced to 1, so
            // an eight-digit colour loses its transparency here.
            Color(
                red = accent.red * 0.78f,
                green = accent.green * 0.78f,
                blue = accent.blue * 0.78f,
                alpha = 1.0f,
                colorSpace = ColorSpaces.Srgb,
            )
        } else {
            accent
        }
    } else {
        // No brand colour: derive a stable hue from the sender name
        Color.hsl(BRAND_HUES[abs(name.hashCode() % BRAND_HUES.size)], 0.55f, 0.38f)
    }
    // The brand monogram is cut to three characters; a null, empty or blank monogram falls back to
    // the name's initials.
    val monogram = brand
        ?.monogram
        ?.take(3)
        ?.takeIf { it.isNotBlank() }
        ?: initialsOf(name)
    val badgeGlyph = avatarBadgeGlyph(brand?.category, glyph)
    Box(modifier = modifier.size(size)) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(AvatarDefaults.shape)
                .background(background),
            contentAlignment = Alignment.Center,
        ) {
            // Ties in contrast go to white.
            Text(
                text = monogram,
                // Use whichever of white or black contrasts better with the background
                color = if (contrastRatio(background, Color.White) >= contrastRatio(background, Color.Black)) {
                    Color.White
                } else {
                    Color.Black
                },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        GlyphBadge(badgeGlyph, size)
    }
}

@Composable
internal fun BoxScope.GlyphBadge(glyph: BrandGlyph, size: Dp) {
    // Depends on BrandGlyph's declaration order: reordering the enum changes which icon each glyph
    // shows. Ordinal 11 draws no badge, and any ordinal above 11 throws.
    val icon: ImageVector? = when (glyph.ordinal) {
        0 -> Icons.Outlined.AccountBalance
        1 -> Icons.Outlined.CreditCard
        2 -> Icons.Outlined.AccountBalanceWallet
        3 -> Icons.Outlined.ShoppingCart
        4 -> Icons.Outlined.LocalShipping
        5 -> Icons.Outlined.Gavel
        6 -> Icons.Outlined.CellTower
        7 -> Icons.Outlined.Bolt
        8 -> Icons.Outlined.TrendingUp
        9 -> Icons.Outlined.MedicalServices
        10 -> Icons.Outlined.Flight
        11 -> null
        else -> throw NoWhenBranchMatchedException()
    }
    // The badge is 42% of the avatar size, so a 40.dp avatar gets a 16.8.dp circle in the outer
    // box's bottom-end corner.
    if (icon != null) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(size * 0.42f)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(2.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** First letter or digit of up to two words of [name], upper-cased; "#" if none. */
fun initialsOf(name: String): String {
    // Splits on spaces, hyphens and underscores and skips parts with no letter or digit, so
    // "mary-jo smith" gives "MJ"; an empty name yields no characters and returns "#".
    val initials = name.split(' ', '-', '_')
        .mapNotNull { part -> part.firstOrNull { it.isLetterOrDigit() } }
        .take(2)
    return if (initials.isEmpty()) {
        "#"
    } else {
        initials.joinToString("").uppercase()
    }
}
