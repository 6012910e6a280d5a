package app.talrafen.data.repository

import app.talrafen.data.db.TransactionEntity

/**
 * Pure (Android-free) rules for recognising two [TransactionEntity] rows as copies of the same
 * transaction, and for collapsing such a pair into one row.
 *
 * Every predicate is deliberately conservative: when in doubt the two rows are treated as two
 * distinct transactions. [linkedToDifferentAccounts] only rejects a pair when both rows name an
 * account id and those ids differ, never when one of them is null.
 */
object TransactionDeduplication {

    /**
     * A counterparty like "A/c XX5597" / "a/c **5597": an account tail with no real payee.
     */
    val COUNTERPARTY_TAIL_REGEX = Regex("""(?i)^a/c\s+[Xx*]*\d{3,4}$""")

    /**
     * Counterparty with respect to deduping: blank when it's only an account tail, else the trimmed name.
     */
    fun distinguishingMerchant(merchant: String?): String {
        // A null merchant becomes "", which the rules below treat as no payee.
        val trimmed = merchant?.trim().orEmpty()
        return if (COUNTERPARTY_TAIL_REGEX.matches(trimmed)) "" else trimmed
    }

    /**
     * Two alerts for the same movement from the same bank: same amount, side, account and bank,
     * at most 90 seconds apart, with no conflicting references, balances or payees.
     */
    fun isNearDuplicateAlert(a: TransactionEntity, b: TransactionEntity): Boolean {
        val ra = normalizedReference(a.referenceNumber)
        val rb = normalizedReference(b.referenceNumber)

        // Equal account numbers pass even when both are empty, unlike the cross-bank rules, which
        // require a non-empty account number.
        val sameStructuralIdentity = a.amount == b.amount &&
            a.type == b.type &&
            a.accountNumber == b.accountNumber &&
            a.bankName == b.bankName &&
            !linkedToDifferentAccounts(a, b)

        // Two real refs are judged by isReferenceDuplicate, not here.
        if (ra != null && rb != null) return false

        if (!sameStructuralIdentity) return false

        // More than 90 seconds apart is treated as a separate event.
        if (kotlin.math.abs(a.timestamp - b.timestamp) > 90_000L) return false

        // A different running balance means the account genuinely moved between the two copies.
        val balanceA = a.balance
        val balanceB = b.balance
        // A balance on only one side does not block the match.
        if (balanceA != null && balanceB != null && balanceA != balanceB) return false

        val merchA = distinguishingMerchant(a.merchantName)
        val merchB = distinguishingMerchant(b.merchantName)
        // A tail-only or missing payee matches any payee. Two real payees must agree, ignoring
        // case.
        if (merchA.isNotEmpty() && merchB.isNotEmpty() && !merchA.equals(merchB, ignoreCase = true)) return false

        return true
    }

    /**
     * The same movement reported by two *different* bank senders: same amount, side and account
     * number, at most 90 seconds apart, with no conflicting references, balances or payees.
     */
    fun isCrossBankNearEcho(a: TransactionEntity, b: TransactionEntity): Boolean {
        val ra = normalizedReference(a.referenceNumber)
        val rb = normalizedReference(b.referenceNumber)
        if (ra != null && rb != null) return false

        if (a.amount != b.amount || a.type != b.type) return false
        // An empty account number never matches, so two senders are linked only through a concrete
        // shared account.
        if (a.accountNumber.isEmpty() || a.accountNumber != b.accountNumber) return false
        // Both banks must be named and must differ. A same-bank pair is left to
        // isNearDuplicateAlert.
        if (a.bankName.isEmpty() || b.bankName.isEmpty() || a.bankName == b.bankName) return false
        if (linkedToDifferentAccounts(a, b)) return false
        // Timestamps are in milliseconds, so 90_000 is the 90-second window.
        if (kotlin.math.abs(a.timestamp - b.timestamp) > 90_000L) return false
        val balanceA = a.balance
        val balanceB = b.balance
        if (balanceA != null && balanceB != null && balanceA != balanceB) return false
        val s = distinguishingMerchant(a.merchantName)
        val t = distinguishingMerchant(b.merchantName)
        return s.isEmpty() || t.isEmpty() || s.equals(t, ignoreCase = true)
    }

    /**
     * Two different bank senders carrying the same real reference for the same amount, side and
     * account number within 24 hours.
     */
    fun isCrossBankReferenceEcho(a: TransactionEntity, b: TransactionEntity): Boolean {
        // Both references must be real. A reference that normalizes to null rules the pair out.
        val ra = normalizedReference(a.referenceNumber) ?: return false
        val rb = normalizedReference(b.referenceNumber) ?: return false
        if (ra != rb) return false
        if (a.amount != b.amount || a.type != b.type) return false
        if (a.accountNumber.isEmpty() || a.accountNumber != b.accountNumber) return false
        if (a.bankName.isEmpty() || b.bankName.isEmpty() || a.bankName == b.bankName) return false
        // Same-bank pairs are handled by isReferenceDuplicate; this rule only adds the cross-sender case.
        return kotlin.math.abs(a.timestamp - b.timestamp) <= 86_400_000L
    }

    /**
     * Both rows carry the same real reference, with the same amount, side and account number,
     * and are not linked to different accounts.
     */
    fun isReferenceDuplicate(a: TransactionEntity, b: TransactionEntity): Boolean {
        val ra = normalizedReference(a.referenceNumber)
        if (ra == null) return false
        val rb = normalizedReference(b.referenceNumber)
        if (rb == null) return false
        if (ra != rb) return false
        if (a.amount != b.amount || a.type != b.type) return false
        // Empty account numbers on both rows still count as equal here.
        if (a.accountNumber != b.accountNumber) return false
        if (linkedToDifferentAccounts(a, b)) return false
        // Same bank, or a row that doesn't name a bank; two different named banks never match here.
        val sameOrUninformativeBank = a.bankName == b.bankName || a.bankName.isEmpty() || b.bankName.isEmpty()
        return sameOrUninformativeBank
    }

    /**
     * The trimmed, upper-cased reference, kept only when it is at least 6 characters long and
     * carries a digit, so text-only markers never key an identity.
     */
    fun normalizedReference(raw: String?): String? {
        // Length is checked after trimming, so "  AB12  " is dropped and "ref 123456" becomes "REF
        // 123456". A six-letter code with no digit, such as "REFNUM", also yields null.
        val upper = raw?.trim()?.uppercase()?.takeIf { it.length >= 6 } ?: return null
        return upper.takeIf { it.any { ch -> ch.isDigit() } }
    }

    /**
     * True only when both rows explicitly link to different accounts. A null accountId is
     * treated as compatible.
     */
    fun linkedToDifferentAccounts(a: TransactionEntity, b: TransactionEntity): Boolean {
        val aid = a.accountId
        val bid = b.accountId
        return aid != null && bid != null && aid != bid
    }

    /**
     * Pick the canonical row of a pair: the richer one (reference / merchant / bank known) wins,
     * then the other's missing identity fields are filled in so no detail is lost.
     */
    fun collapse(a: TransactionEntity, b: TransactionEntity): TransactionEntity {
        // Ties keep a. A real reference outranks everything else: it alone scores 8, while
        // merchant, bank and balance together score 4 + 2 + 1 = 7.
        val keep = if (richness(b) > richness(a)) b else a
        // Referential identity picks the row that was not kept, even when the two rows are equal
        // by value.
        val other = if (keep === a) b else a
        return keep.copy(
            merchantName = keep.merchantName?.takeIf { it.isNotBlank() } ?: other.merchantName,
            bankName = keep.bankName.ifEmpty { other.bankName },
            accountId = keep.accountId ?: other.accountId,
            balance = keep.balance ?: other.balance,
            // Prefer a real reference (kept row first); otherwise keep whatever raw value exists.
            referenceNumber = keep.referenceNumber?.takeIf { normalizedReference(it) != null }
                ?: other.referenceNumber?.takeIf { normalizedReference(it) != null }
                ?: keep.referenceNumber
                ?: other.referenceNumber,
            note = mergeNotes(keep.note, other.note),
        )
    }

    fun mergeNotes(a: String?, b: String?): String? = when {
        // Two blank notes yield null rather than whitespace.
        a.isNullOrBlank() -> b?.takeIf { it.isNotBlank() }
        b.isNullOrBlank() -> a
        // Identical notes are kept once. Distinct notes are joined on a new line, with the kept
        // row's note first.
        a == b -> a
        else -> "$a\n$b"
    }

    fun richness(t: TransactionEntity): Int {
        var score = 0
        if (normalizedReference(t.referenceNumber) != null) score += 8
        if (!t.merchantName.isNullOrBlank()) score += 4
        if (t.bankName.isNotEmpty()) score += 2
        if (t.balance != null) score += 1
        return score
    }
}
