/*
 * Empty holder type for the static Companion field of SemanticAmountColors.
 */
package app.talrafen.ui.theme;

public final class SemanticAmountColors$Companion {
}
