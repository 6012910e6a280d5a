package app.talrafen.ui.alerts;

/** The filter pills of the alerts screen, in default order. */
public enum AlertFilter {
    ALL,
    BILLS,
    DELIVERIES;

    public static final AlertFilter$Companion Companion = new AlertFilter$Companion();
}
