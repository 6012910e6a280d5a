package app.talrafen.domain.model

/** Which top-level sections are user-enabled. */
data class EnabledSections(
    val inbox: Boolean,
    val finance: Boolean,
    val alerts: Boolean,
) {
    /**
     * Exhaustive when, so a new StartDestination entry fails to compile until mapped here.
     * resolveStart throws when every section is disabled.
     */
    fun isEnabled(tab: StartDestination): Boolean = when (tab) {
        StartDestination.INBOX -> inbox
        StartDestination.FINANCE -> finance
        StartDestination.ALERTS -> alerts
    }

    /** Enabled tabs in canonical order. */
    val visibleTabs: ArrayList<StartDestination>
        get() = StartDestination.entries.filterTo(ArrayList()) { isEnabled(it) }

    /** If the preferred default tab is disabled, fall back to the first enabled one. */
    fun resolveStart(preferred: StartDestination): StartDestination =
        if (isEnabled(preferred)) preferred else visibleTabs.first()

    companion object
}
