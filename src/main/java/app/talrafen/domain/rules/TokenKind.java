/*
 * Enumerates ten token kinds, from amounts and balances through dates and references to vendors
 * and keywords.
 */
package app.talrafen.domain.rules;

public enum TokenKind {
    AMOUNT,
    BALANCE,
    ACCOUNT_LAST4,
    OTP_CODE,
    DATE,
    REFERENCE,
    PERCENT,
    GENERIC_NUMBER,
    VENDOR,
    KEYWORD;
}
