package app.talrafen.data.repository

import app.talrafen.domain.parser.SenderNameResolver

/**
 * Gives every address the key its thread is kept under (`normalizedSender`): one phone number
 * written with or without country code, spaces or dashes gets one key, and a sender id keeps its
 * core name ("VM-HDFCBK" and "AD-HDFCBK-S" are both "HDFCBK").
 */
object SenderNormalizer {

    private val PHONE = Regex("""^\+?[\d\s\-().]+$""")

    fun normalize(address: String): String {
        val trimmed = address.trim()
        if (PHONE.matches(trimmed)) {
            val digits = trimmed.filter { it.isDigit() }
            // The last ten digits name the number; a longer form only adds a country or trunk code.
            return if (digits.length > 10) digits.takeLast(10) else digits
        }
        return SenderNameResolver.senderCore(trimmed)
    }
}
