package app.talrafen.ui.rules;

/**
 * Result of applying a rule.
 */
public interface RuleApplyOutcome {
}
