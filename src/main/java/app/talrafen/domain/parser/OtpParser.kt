/*
 * Returns null unless the body has a code phrase and passes the OTP guard. The digit run starting
 * closest to any phrase wins, and a tie goes to the earlier run.
 */
package app.talrafen.domain.parser

import app.talrafen.domain.model.ParsedOtp
import kotlin.math.abs

/** Finds a one-time code: the 4 to 8 digit run nearest to an OTP phrase. */
object OtpParser {

    /**
     * The lookarounds skip digits that belong to longer numbers or to amounts such as "1,500.00".
     */
    private val DIGITS_REGEX = Regex("""(?<![\d,.])\d{4,8}(?![\d,.])""")

    fun parse(body: String): ParsedOtp? {
        val context = Regex("""(?i)\b(?:otp|one[- ]time password|verification code|code)\b""")
            .findAll(body).map { it.range.first }.toList()
        if (context.isEmpty() || !GuardLibrary.matches(GuardId.OTP, body)) return null
        val code = DIGITS_REGEX.findAll(body).minByOrNull { m -> context.minOf { abs(it - m.range.first) } }
            ?: return null
        return ParsedOtp(code.value)
    }
}
