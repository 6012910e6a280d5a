package app.talrafen.domain.parser

import app.talrafen.domain.model.ReminderType

/** Decides `ReminderType` from text evidence in the sender and body. */
class ReminderTypeClassifier {

    companion object {

        // At this score or above, a reminder is likely a bill, so weaker subscription cues are ignored.
        private const val SUBSCRIPTION_BILL_GUARD_SCORE = 3

        // Lowest score that assigns a specific type.
        private const val MINIMUM_CONFIDENCE = 3

        /**
         * Returns the best reminder type from evidence in [sender] and [body], or [null]
         * when too little evidence is found and the fallback phrases do not appear.
         * Needs score [MINIMUM_CONFIDENCE] to assign a specific type.
         */
        @JvmStatic
        fun classify(sender: String, body: String): ReminderType? {
            val table = ParserTables.reminderEvidence
            val bill = score(table, "BILL", sender, body)
            val credit = score(table, "CREDIT_CARD", sender, body)
            val deposit = score(table, "DEPOSIT", sender, body)
            val emi = score(table, "EMI", sender, body)
            val insurance = score(table, "INSURANCE", sender, body)
            val subscription =
                if (bill >= SUBSCRIPTION_BILL_GUARD_SCORE) 0 else score(table, "SUBSCRIPTION", sender, body)

            // Ties go to the earliest pair because maxBy keeps the first maximum, so at equal
            // scores CREDIT_CARD wins and a bill score is reported as OTHER.
            val best = listOf(
                ReminderType.CREDIT_CARD to credit,
                ReminderType.DEPOSIT to deposit,
                ReminderType.EMI to emi,
                ReminderType.INSURANCE to insurance,
                ReminderType.OTHER to bill,
                ReminderType.SUBSCRIPTION to subscription,
            ).maxBy { it.second }

            if (best.second >= MINIMUM_CONFIDENCE) return best.first
            // Only the body is checked here, not the sender.
            if (table.fallback.containsMatchIn(body)) return ReminderType.OTHER
            return null
        }

        @JvmStatic
        fun score(
            table: ReminderEvidenceTable,
            typeName: String,
            sender: String,
            body: String,
        ): Int {
            val group = table.types[typeName] ?: return 0
            var total = 0
            for (entry in group.evidence) {
                // Entries flagged onlyIfNoOtherEvidence count only while nothing earlier in the
                // list has scored, so the order of evidence matters.
                if (entry.onlyIfNoOtherEvidence && total > 0) continue
                if (entry.matches(sender, body)) total += entry.score
            }
            // Support entries only add to real evidence; on their own they never give a type a
            // score.
            if (total == 0) return 0
            for (entry in group.support) {
                if (entry.matches(sender, body)) total += entry.score
            }
            return total
        }
    }
}
