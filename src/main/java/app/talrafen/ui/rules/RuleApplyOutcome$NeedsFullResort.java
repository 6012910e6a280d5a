/*
 * Stateless outcome shared through INSTANCE, though the implicit public constructor still allows
 * more instances; equals treats every instance as equal, and hashCode returns one constant to stay
 * consistent with that.
 */
package app.talrafen.ui.rules;

/**
 * Applying the rule needs a full re-sort.
 */
public final class RuleApplyOutcome$NeedsFullResort implements RuleApplyOutcome {
    public static final RuleApplyOutcome$NeedsFullResort INSTANCE = new RuleApplyOutcome$NeedsFullResort();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RuleApplyOutcome$NeedsFullResort)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1084480395;
    }

    @Override
    public String toString() {
        return "NeedsFullResort";
    }
}
