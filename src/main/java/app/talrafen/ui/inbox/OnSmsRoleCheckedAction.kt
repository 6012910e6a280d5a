package app.talrafen.ui.inbox

internal class OnSmsRoleCheckedAction(
    private val model: InboxViewModel,
    private val acquired: Boolean,
    private val wasGranted: Boolean,
) {
    /**
     * Both flags go to the scheduler unchanged; no decision is made here.
     */
    suspend operator fun invoke() {
        val scheduler = model.catchUpSyncScheduler
        // Regained role: full initial sync; otherwise a catch-up sync while the role is held.
        scheduler.onRoleChecked(acquired, wasGranted)
    }
}
