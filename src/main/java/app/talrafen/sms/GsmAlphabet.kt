package app.talrafen.sms

/** The GSM 03.38 default alphabet and its extension table, and SMS segment counting over them. */
object GsmAlphabet {

    val basicSet: Set<Char> = (
        "@£\$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?" +
            "¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà"
        ).toSet()

    /** Each of these takes two septets: an escape and the character. */
    val extendedSet: Set<Char> = "\u000C^{}\\[~]|€".toSet()

    /**
     * Segments [text] needs: GSM 7-bit when every char is in the two sets (160 septets alone,
     * 153 a part when split), else UCS-2 (70 chars alone, 67 a part).
     */
    fun segmentCount(text: String): Int {
        val septets = text.sumOf { c ->
            when (c) {
                in basicSet -> 1
                in extendedSet -> 2
                else -> return parts(text.length, 70, 67)
            }
        }
        return parts(septets, 160, 153)
    }

    private fun parts(units: Int, single: Int, perPart: Int): Int =
        if (units <= single) 1 else (units + perPart - 1) / perPart
}
