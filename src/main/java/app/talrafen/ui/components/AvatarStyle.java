package app.talrafen.ui.components;

/**
 * Enumerates five avatar styles: photo, bundled, brand, brand mark and plain.
 */
public enum AvatarStyle {
    PHOTO, BUNDLED, BRAND, BRAND_MARK, PLAIN;
}
