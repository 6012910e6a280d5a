package app.talrafen.ui.components;

/**
 * Twelve glyph options: eleven named icons plus NONE.
 */
public enum BrandGlyph {
    BANK, CARD, WALLET, CART, DELIVERY, GOVERNMENT, TELECOM, UTILITY, INVESTMENT, HEALTH, TRAVEL,
    NONE;
}
