/*
 * Forwards a call that carries a composer, change flags and a defaults mask to SenderAvatar,
 * filling defaults from nulls and mask bits.
 */
package app.talrafen.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** [SenderAvatar] as compiled callers reach it; a set bit of [mask] takes that parameter's default. */
object SenderAvatarKt {
    @JvmStatic
    fun SenderAvatar_egy_3UM(
        senderId: String, rawId: Modifier?, isCompact: Boolean, rarity: String?, isFinanceCategory: Boolean,
        fallbackGlyph: BrandGlyph?, category: String?, size: Float, composer: Composer, changed: Int, mask: Int,
    ) = composer.compose {
        // Bit 0x10 marks isFinanceCategory (the fifth parameter) as defaulted, and bit 0x80 marks
        // size (the eighth). Mask 0x90 gives false and AvatarDefaults.size whatever was passed,
        // while a null rawId and a null fallbackGlyph become Modifier and BrandGlyph.NONE.
        SenderAvatar(
            senderId,
            rawId ?: Modifier,
            isCompact,
            rarity,
            if (mask and 0x10 != 0) false else isFinanceCategory,
            fallbackGlyph ?: BrandGlyph.NONE,
            category,
            if (mask and 0x80 != 0) Dp(AvatarDefaults.size) else Dp(size),
        )
    }
}
