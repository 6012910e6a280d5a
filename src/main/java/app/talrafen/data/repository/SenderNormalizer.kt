package app.talrafen.data.repository

/**
 * Gives every address the key its thread is kept under (`normalizedSender`): one phone number
 * written with or without country code, spaces or dashes gets one key, and a sender id keeps its
 * name without the two-letter route prefix ("VM-HDFCBK" and "AD-HDFCBK" are both "HDFCBK").
 */
object SenderNormalizer {

    private val PHONE = Regex("""^\+?[\d\s\-().]+$""")

    private val ROUTE_PREFIX = Regex("^[A-Z]{2}-")

    fun normalize(address: String): String {
        val trimmed = address.trim()
        if (PHONE.matches(trimmed)) {
            val digits = trimmed.filter { it.isDigit() }
            // The last ten digits name the number; a longer form only adds a country or trunk code.
            return if (digits.length > 10) digits.takeLast(10) else digits
        }
        return ROUTE_PREFIX.replace(trimmed.uppercase(), "")
    }
}
