/*
 * Three amount categories: debit, credit and balance.
 */
package app.talrafen.ui.components;

public enum AmountKind {
    DEBIT, CREDIT, BALANCE,
}
