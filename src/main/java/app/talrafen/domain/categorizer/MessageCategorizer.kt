package app.talrafen.domain.categorizer

import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.CategorizationResult
import app.talrafen.domain.model.Category
import app.talrafen.domain.parser.OtpParser

/**
 * Sorts an incoming message: a saved contact's message is personal; otherwise the first matching
 * rule decides, then a one-time code, then the sender-id dictionary; a phone number left over is
 * personal and any other sender unknown.
 */
class MessageCategorizer(
    private val ruleEngine: RuleEngine,
    private val senderIdStore: SenderIdStore,
    private val contactLookup: () -> ContactLookup?,
) {
    fun categorize(sender: String, body: String, rules: List<RuleDefinition>): CategorizationResult {
        if (contactLookup()?.isContact(sender) == true) return CategorizationResult(Category.PERSONAL)
        ruleEngine.evaluate(rules, sender, body)?.let { return it }
        OtpParser.parse(body)?.let { return CategorizationResult(Category.OTP, extracted = mapOf(OTP_FIELD to it.code)) }
        senderIdStore.lookup(sender)?.let { return CategorizationResult(it.category) }
        return CategorizationResult(if (PHONE_NUMBER.matches(sender.trim())) Category.PERSONAL else Category.UNKNOWN)
    }

    companion object {
        /** The extracted field that holds a one-time code. */
        const val OTP_FIELD = "otp_code"
        private val PHONE_NUMBER = Regex("""\+?[\d\s()-]{5,}""")
    }
}
