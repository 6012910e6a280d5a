/*
 * Three utilization levels: NORMAL, WARNING and DANGER.
 */
package app.talrafen.ui.finance;

public enum UtilizationLevel {
    NORMAL,
    WARNING,
    DANGER
}
