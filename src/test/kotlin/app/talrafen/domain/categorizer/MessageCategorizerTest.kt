/*
 * Checks that MessageCategorizer sorts a message by saved contact first, then by rules, then by
 * the sender-id dictionary, and that RuleEngine skips broken rules. The first test loads the
 * bundled rule file from assets, adds one user rule, and runs each sample through one categorizer.
 * For each sample it checks the category, the winning rule id, and the raw and typed extracted
 * values. Contacts come from a provider registered for the test, with read permission granted
 * before any lookup. All cases share one warnings list, which must end empty, so a bundled rule
 * that fails to load also fails this test.
 */
package app.talrafen.domain.categorizer

import android.Manifest
import android.app.Application
import android.provider.ContactsContract
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.rules.RuleAction
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleDocument
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.rules.RuleMatch
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ExtractedValue
import app.talrafen.domain.model.TransactionType
import app.talrafen.sms.ContactLookupImpl
import app.talrafen.sms.ContactsSource
import app.talrafen.standin.ContactsStandIn
import java.time.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageCategorizerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Unknown keys are ignored, so fields the decoder does not know in bundled_rules.json do not
     * stop decoding. Only the rules list of the decoded document is kept.
     */
    private fun bundledRules(): List<RuleDefinition> {
        val text = context.assets.open("bundled_rules.json").bufferedReader().use { it.readText() }
        return Json { ignoreUnknownKeys = true }.decodeFromString(RuleDocument.serializer(), text).rules
    }

    @Test
    fun incomingMessagesAreSortedByContactsRulesAndSenderIds() {
        // The contacts authority must resolve to ContactsStandIn before the categorizer does any
        // lookup. The permission grant on the next line is needed so ContactsSource can query it.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The contact is stored with spaces, while the personal sample later arrives as
        // +919876543210. The lookup must therefore match the same number across different
        // formatting.
        ContactsStandIn.add("Asha", "+91 98765 43210")
        val warnings = mutableListOf<String>()
        // Priority 1001 is what lets this rule outrank the bundled offer rule in the VM-SOCIETY
        // case. Both patterns carry (?i), so "VM-SOCIETY" and "Maintenance" match despite their
        // case.
        val userRule = RuleDefinition(
            id = "user_society", priority = 1001,
            match = RuleMatch(senderPattern = "(?i)SOCIETY", bodyPattern = "(?i)maintenance"),
            action = RuleAction(category = "IMPORTANT"),
        )
        val rules = bundledRules() + userRule
        // RuleEngine reports each warning through this lambda into the shared list. The trailing
        // lambda gives the categorizer a ContactLookupImpl built over ContactsSource.
        val categorizer = MessageCategorizer(RuleEngine { warnings.add(it) }, SenderIdStore(context)) {
            ContactLookupImpl(ContactsSource(context))
        }

        val otp = categorizer.categorize("AX-HDFCBK-S", "123456 is your OTP for login. Do not share it.", rules)
        assertEquals(Category.OTP, otp.category)
        assertEquals("123456", otp.extracted["otp_code"])

        val debit = categorizer.categorize(
            "VM-HDFCBK-S",
            "Rs 1,250.00 debited from A/c XX1234 on 05-Jan-27 to AMAZON PAY. Avl Bal Rs 8,750.50. Ref 401234567890",
            rules,
        )
        assertEquals(Category.IMPORTANT, debit.category)
        assertEquals("builtin_bank_transaction", debit.matchedRuleId)
        // Typed values keep the text as written alongside the parsed number: "1,250.00" becomes
        // 1250.0 once the grouping comma is dropped.
        assertEquals(ExtractedValue.Amount("1,250.00", 1250.0), debit.typed["amount"])
        assertEquals(ExtractedValue.TxnType("debited", TransactionType.DEBIT), debit.typed["txn_type"])

        val bill = categorizer.categorize(
            "AD-HDFCBK-S",
            "Your HDFC Bank Credit Card XX5678 statement: Total due Rs 12,345.00, Min due Rs 620.00, due date 05-Jan-2027.",
            rules,
        )
        assertEquals("builtin_card_bill", bill.matchedRuleId)
        assertEquals(ExtractedValue.Amount("12,345.00", 12345.0), bill.typed["total_due"])
        // The date keeps its source text "05-Jan-2027" and parses to 2027-01-05.
        assertEquals(ExtractedValue.Date("05-Jan-2027", LocalDate.of(2027, 1, 5)), bill.typed["due_date"])
        // Banks often write the month in capitals.
        val capitals = categorizer.categorize("AD-HDFCBK-S", "Your HDFC Bank Credit Card XX5678 statement: Total due Rs 12,345.00, due date 05-JAN-2027.", rules)
        assertEquals(ExtractedValue.Date("05-JAN-2027", LocalDate.of(2027, 1, 5)), capitals.typed["due_date"])

        val parcel = categorizer.categorize("VM-DLHVRY-S", "Your Delhivery shipment AWB 14253647 is out for delivery today.", rules)
        assertEquals("builtin_delivery", parcel.matchedRuleId)
        assertEquals(Category.IMPORTANT, parcel.category)

        val offer = categorizer.categorize("JD-FLIPKT-P", "Big Billion Days sale! Flat 50% off on mobiles.", rules)
        assertEquals(Category.PROMOTIONAL, offer.category)

        // A saved contact's message stays personal though its text would match the offer rule.
        val personal = categorizer.categorize("+919876543210", "Are we still meeting at 6? The offer stands.", rules)
        assertEquals(Category.PERSONAL, personal.category)
        // No rule id is recorded: the contact decided the category.
        assertEquals(null, personal.matchedRuleId)

        // The user's rule outranks the bundled offer rule.
        val society = categorizer.categorize("VM-SOCIETY", "Maintenance due: pay now for a 5% discount.", rules)
        assertEquals("user_society", society.matchedRuleId)

        // No rule: the sender-id dictionary, then number or unknown sender.
        assertEquals(Category.IMPORTANT, categorizer.categorize("VM-BESCOM-S", "Your RR No 1234567 is registered.", rules).category)
        // This number is not a saved contact but is still PERSONAL because the sender is a phone
        // number. An alphanumeric id missing from the dictionary falls to UNKNOWN.
        assertEquals(Category.PERSONAL, categorizer.categorize("+919900011122", "Hi, call me back", rules).category)
        assertEquals(Category.UNKNOWN, categorizer.categorize("XY-NEWCO", "Hello there", rules).category)
        // An empty list shows that every bundled rule and the user rule compiled and resolved
        // without a warning.
        assertEquals(emptyList<String>(), warnings)
    }

    @Test
    fun brokenRulesAreSkippedWithAWarning() {
        val warnings = mutableListOf<String>()
        val engine = RuleEngine { warnings.add(it) }
        val good = RuleDefinition("good", priority = 1, match = RuleMatch(bodyPattern = "hello"), action = RuleAction("PERSONAL"))
        val badPattern = RuleDefinition("bad_pattern", priority = 3, match = RuleMatch(bodyPattern = "(unclosed"), action = RuleAction("OTP"))
        val badCategory = RuleDefinition("bad_category", priority = 2, match = RuleMatch(bodyPattern = "hello"), action = RuleAction("NOPE"))
        val badGuard = RuleDefinition("bad_guard", priority = 4, match = RuleMatch(guardsNone = listOf("nope")), action = RuleAction("OTP"))

        // Each broken rule has a higher priority than "good". A "good" result therefore shows that
        // all three were skipped, not merely outranked. Three warnings means one per broken rule:
        // an unclosed group, an unknown category and an unknown guard name.
        assertEquals("good", engine.evaluate(listOf(good, badPattern, badCategory, badGuard), "X", "hello")?.matchedRuleId)
        assertEquals(3, warnings.size)
    }
}
