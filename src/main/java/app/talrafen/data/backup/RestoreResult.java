/*
 * Immutable value of seven int counts: messages, accounts, transactions, rules, reminders,
 * defaulted values and skipped rows. Equality, hashing and the string form each use all seven
 * fields, in declaration order.
 */
package app.talrafen.data.backup;

import androidx.compose.ui.Modifier$_CC;

public final class RestoreResult {

    public final int messages;

    public final int accounts;

    public final int transactions;

    public final int rules;

    public final int reminders;

    public final int defaultedValues;

    public final int skippedRows;

    public RestoreResult(int messages, int accounts, int transactions, int rules, int reminders, int defaultedValues, int skippedRows) {
        this.messages = messages;
        this.accounts = accounts;
        this.transactions = transactions;
        this.rules = rules;
        this.reminders = reminders;
        this.defaultedValues = defaultedValues;
        this.skippedRows = skippedRows;
    }

    public final String toString() {
        // Everything up to "skippedRows=" is appended directly; the builder, the skippedRows value
        // and the closing ")" are then passed to Modifier$_CC.m, which returns the final string.
        return Modifier$_CC.m(new StringBuilder("RestoreResult(messages=").append(this.messages).append(", accounts=").append(this.accounts).append(", transactions=").append(this.transactions).append(", rules=").append(this.rules).append(", reminders=").append(this.reminders).append(", defaultedValues=").append(this.defaultedValues).append(", skippedRows="), this.skippedRows, ")");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RestoreResult)) {
            return false;
        }
        RestoreResult result = (RestoreResult) object;
        // Fields are compared in declaration order, and && stops at the first mismatch.
        return this.messages == result.messages && this.accounts == result.accounts && this.transactions == result.transactions && this.rules == result.rules && this.reminders == result.reminders && this.defaultedValues == result.defaultedValues && this.skippedRows == result.skippedRows;
    }

    public final int hashCode() {
        // Polynomial hash with multiplier 31; for example messages=1 with all else 0 gives 31^6 =
        // 887503681. Larger counts overflow and wrap, which changes only the hash value, not
        // equality.
        return (((((this.messages * 31 + this.accounts) * 31 + this.transactions) * 31 + this.rules) * 31 + this.reminders) * 31 + this.defaultedValues) * 31 + this.skippedRows;
    }
}
