package app.talrafen.ui.rules;

/** Why the wizard cannot save the draft. */
public enum WizardValidationError {
    /**
     * Constant order fixes ordinals; reordering changes ordinal() and compareTo results.
     */
    EMPTY_PATTERN,
    INVALID_PATTERN,
    CATCH_ALL_WRAPPER,
    DUPLICATE_FIELD,
    CAPTURE_MISMATCH,
    NO_SOURCE_MATCH;

    WizardValidationError() {
    }
}
