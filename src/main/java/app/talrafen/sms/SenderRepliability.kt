/*
 * Judges whether a sender address looks like a plain phone number that can be replied to.
 */
package app.talrafen.sms

object SenderRepliability {

    val PHONE_REGEX = Regex("^\\+?\\d{7,15}$")

    fun isDialableNumber(address: String): Boolean {
        // "+1 (555) 123-4567" becomes "+15551234567" and matches, but dots are kept, so
        // "555.123.4567" fails.
        val stripped = address.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' }
        return stripped.matches(PHONE_REGEX)
    }
}
