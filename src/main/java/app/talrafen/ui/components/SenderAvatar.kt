@file:JvmName("SenderAvatarComposables")

package app.talrafen.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.talrafen.R
import app.talrafen.domain.model.LogoBackground
import app.talrafen.ui.components.LocalLogoBackgroundKt.LocalLogoBackground

import coil.compose.SubcomposeAsyncImage

import kotlin.math.abs

/** Hues of the muted pastel washes behind the initial badges. */
internal val AVATAR_HUES = listOf(10f, 45f, 90f, 160f, 200f, 230f, 265f, 300f, 330f)

/**
 * The sender avatar, a square tile. When [enabled], it draws the first that applies: the contact
 * photo ([photoUri]), the bundled logo of the resolved [Brand], the brand mark for that brand, or
 * (with [showBrandMark]) a brand mark without a brand. Otherwise it is a plain initial badge with
 * the [glyph] as an overlay.
 */
@Composable
internal fun SenderAvatar(
    name: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    /** The sender's contact photo URI. Takes precedence over the brand logo. */
    photoUri: String? = null,
    /** Draws the brand mark even when no brand resolves. */
    showBrandMark: Boolean = false,
    glyph: BrandGlyph = BrandGlyph.NONE,
    testTagPrefix: String? = null,
    /** Drawn square side. Defaults to [AvatarDefaults.size]. */
    sizeDp: Dp = Dp(AvatarDefaults.size),
) {
    val context = LocalContext.current
    // When disabled, the brand catalog is never queried. The result is cached until name,
    // testTagPrefix or enabled changes.
    val brand = remember(name, testTagPrefix, enabled) {
        if (enabled) BrandCatalog.get(context).resolve(name) else null
    }
    // Start loading the bundled logos once avatars are shown; repeated calls are no-ops.
    if (enabled) {
        // The Unit key makes this run once each time the avatar enters composition while enabled,
        // not on every recomposition.
        LaunchedEffect(Unit) { BundledLogos.ensureLoaded(context) }
    }
    val bundledKeys by BundledLogos.keys.collectAsStateWithLifecycle()
    // The bundled key set can grow after loading finishes. When that happens, this recomposes and
    // the style can move from BRAND to BUNDLED.
    val bundledKey = brand?.key?.takeIf { enabled && it in bundledKeys }

    val style = when {
        !enabled -> AvatarStyle.PLAIN
        // A contact photo wins over every brand source.
        photoUri != null -> AvatarStyle.PHOTO
        bundledKey != null -> AvatarStyle.BUNDLED
        brand != null -> AvatarStyle.BRAND
        showBrandMark -> AvatarStyle.BRAND_MARK
        else -> AvatarStyle.PLAIN
    }
    when (style) {
        AvatarStyle.PHOTO -> Box(
            modifier.size(sizeDp),
            contentAlignment = Alignment.TopStart,
        ) {
            // A photo that fails to load falls back to the initial badge, and the glyph overlay is
            // still drawn.
            SubcomposeAsyncImage(
                model = photoUri,
                contentDescription = stringResource(R.string.avatar_contact_photo),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(sizeDp).clip(AvatarDefaults.shape),
                error = { PlainAvatar(name, Modifier, sizeDp) },
            )
            // Category overlay: an explicit glyph if given, else the brand's category.
            GlyphBadge(avatarBadgeGlyph(brand?.category, glyph), sizeDp)
        }
        AvatarStyle.BUNDLED -> {
            // The bundled logo bitmap for this key; null until it has been decoded.
            var bitmap by remember(bundledKey) { mutableStateOf<ImageBitmap?>(null) }
            LaunchedEffect(bundledKey) {
                bitmap = bundledKey?.let { BundledLogos.bitmap(it) }
            }
            val logo = bitmap
            // Draw the logo on the chosen tile backdrop; the brand mark stands in until it loads.
            if (logo != null) {
                val bundledBg = when (LocalLogoBackground.current) {
                    LogoBackground.White -> Color.White
                    LogoBackground.Brand -> Color(0xFF1C1B1F)
                    LogoBackground.Neutral -> MaterialTheme.colorScheme.surfaceVariant
                    // No backdrop; the inset stays so the logo keeps the same size.
                    LogoBackground.Transparent -> Color.Transparent
                }
                Box(
                    modifier.size(sizeDp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = remember(logo) { BitmapPainter(logo) },
                        contentDescription = stringResource(R.string.avatar_sender_logo, name),
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .size(sizeDp)
                            .clip(AvatarDefaults.shape)
                            .background(bundledBg)
                            .padding(4.dp),
                    )
                    GlyphBadge(avatarBadgeGlyph(brand?.category, glyph), sizeDp)
                }
            } else {
                SenderBrandMark(name, glyph, modifier, brand, sizeDp)
            }
        }
        // BRAND_MARK passes a null brand, so the mark is drawn without brand details.
        AvatarStyle.BRAND, AvatarStyle.BRAND_MARK ->
            SenderBrandMark(name, glyph, modifier, if (style == AvatarStyle.BRAND) brand else null, sizeDp)
        // Unlike the photo and logo tiles, the plain badge only shows an explicit glyph and never
        // falls back to the brand's category.
        AvatarStyle.PLAIN -> Box(
            modifier.size(sizeDp),
            contentAlignment = Alignment.TopStart,
        ) {
            PlainAvatar(name, Modifier, sizeDp)
            // The category glyph stays as a marker over the initial badge.
            GlyphBadge(glyph, sizeDp)
        }
    }
}

/**
 * A square initial badge: the first letter or digit of [name] (or "#") on a muted [AVATAR_HUES]
 * wash picked from the name's hash, clipped to [AvatarDefaults.shape]. Also the fallback when a
 * contact photo fails to load.
 */
@Composable
private fun PlainAvatar(name: String, modifier: Modifier, sizeDp: Dp) {
    // The hue index is the name's hash modulo the nine hues, so a given name always gets the same
    // wash. For example, a hash of 23 gives 23 % 9 = 5, which is hue 200. The wash is laid at 35%
    // alpha over surfaceVariant, so it follows the theme.
    val wash = Color.hsl(
        AVATAR_HUES[abs(name.hashCode() % AVATAR_HUES.size)], 0.45f, 0.62f,
    ).copy(alpha = 0.35f).compositeOver(MaterialTheme.colorScheme.surfaceVariant)
    Box(
        modifier.size(sizeDp).clip(AvatarDefaults.shape).background(wash),
        contentAlignment = Alignment.Center,
    ) {
        // If the name has no letter or digit, for example "***" or an empty string, the badge
        // shows "#".
        Text(
            name.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString() ?: "#",
            style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}
