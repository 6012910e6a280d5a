/*
 * Outcome carrying the number of messages a rule was applied to; two instances are equal when
 * their counts match, and the count itself serves as the hash, so Applied(5) hashes to 5.
 */
package app.talrafen.ui.rules;

public final class RuleApplyOutcome$Applied implements RuleApplyOutcome {
    public final int messages;

    public RuleApplyOutcome$Applied(int messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "Applied(" +
                "messages=" + messages +
                ")";
    }

    @Override
    public int hashCode() {
        return messages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RuleApplyOutcome$Applied)) return false;
        RuleApplyOutcome$Applied o = (RuleApplyOutcome$Applied) other;
        return messages == o.messages;
    }
}
