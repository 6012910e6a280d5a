/*
 * An empty final class with no fields or methods beyond the default constructor.
 */
package app.talrafen.ui.alerts;

public final class AlertFilter$Companion {
}
