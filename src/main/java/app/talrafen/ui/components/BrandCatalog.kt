package app.talrafen.ui.components

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

import app.talrafen.domain.model.SubCategory
import app.talrafen.domain.parser.SenderNameResolver

import kotlinx.serialization.json.Json

/** The brands of `brands.json`, found by a sender id, a name or an alias. */
class BrandCatalog(private val brands: List<Brand>) {
    /** The brand whose sender id is the core of [sender], or whose name or an alias is [sender]. */
    fun resolve(sender: String): Brand? {
        val core = SenderNameResolver.senderCore(sender)
        val text = sender.trim()
        return brands.firstOrNull { brand ->
            brand.senders.any { it.equals(core, ignoreCase = true) } ||
                brand.name.equals(text, ignoreCase = true) ||
                brand.aliases.any { it.equals(text, ignoreCase = true) }
        }
    }

    companion object {
        /** The catalog without brands, for when the table can't be read. */
        @JvmField val `INSTANCE$1` = BrandCatalog(emptyList())

        private val FORMAT = Json { ignoreUnknownKeys = true }

        private val shared: BrandCatalog by lazy {
            runCatching {
                val text = BrandCatalog::class.java.classLoader!!.getResourceAsStream("brands.json")!!
                    .use { it.readBytes().toString(Charsets.UTF_8) }
                BrandCatalog(FORMAT.decodeFromString(BrandTable.serializer(), text).brands)
            }.getOrElse {
                SenderNameResolver.warnUnusable(it.toString())
                `INSTANCE$1`
            }
        }

        fun get(context: Context): BrandCatalog = shared

        internal fun shared(): BrandCatalog = shared
    }
}

/** The badge glyph of a brand category; OTHER has none. */
fun glyphOf(category: BrandCategory): BrandGlyph = when (category) {
    BrandCategory.BANK -> BrandGlyph.BANK
    BrandCategory.CARD -> BrandGlyph.CARD
    BrandCategory.WALLET -> BrandGlyph.WALLET
    BrandCategory.TELECOM -> BrandGlyph.TELECOM
    BrandCategory.ECOMMERCE -> BrandGlyph.CART
    BrandCategory.DELIVERY -> BrandGlyph.DELIVERY
    BrandCategory.GOVERNMENT -> BrandGlyph.GOVERNMENT
    BrandCategory.UTILITY -> BrandGlyph.UTILITY
    BrandCategory.INVESTMENT -> BrandGlyph.INVESTMENT
    BrandCategory.HEALTH -> BrandGlyph.HEALTH
    BrandCategory.TRAVEL -> BrandGlyph.TRAVEL
    BrandCategory.OTHER -> BrandGlyph.NONE
}

/** The glyph of a message row: none for a scam, else the glyph of the sender's brand. */
fun brandGlyphFor(subCategory: SubCategory?, name: String): BrandGlyph =
    if (subCategory == SubCategory.SCAM) BrandGlyph.NONE
    else BrandCatalog.shared().resolve(name)?.let { glyphOf(it.category) } ?: BrandGlyph.NONE

/** An explicit [glyph] wins; else the glyph of the brand's [category]. */
fun avatarBadgeGlyph(category: BrandCategory?, glyph: BrandGlyph): BrandGlyph =
    if (glyph != BrandGlyph.NONE || category == null) glyph else glyphOf(category)

/** The WCAG contrast ratio of two colours (1 to 21). */
fun contrastRatio(a: Color, b: Color): Double {
    val la = a.luminance() + 0.05
    val lb = b.luminance() + 0.05
    return if (la > lb) (la / lb).toDouble() else (lb / la).toDouble()
}
