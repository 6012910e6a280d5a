package app.talrafen.ui.components;

/**
 * Four kinds of link found in a message body: web, email, phone and payment.
 */
public enum BodyLinkKind {
    WEB, EMAIL, PHONE, PAYMENT;
}
