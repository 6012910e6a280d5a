/*
 * Three outcomes for an unlock request: prompt, no device lock, or unavailable.
 */
package app.talrafen.ui.finance;

public enum UnlockDecision {
    PROMPT,
    NO_DEVICE_LOCK,
    UNAVAILABLE
}
