/*
 * Both updates return a new state and ignore inactive states.
 */
package app.talrafen.ui.components

/** Immutable multi-select state. */
data class SelectionState(
    val selected: Set<Long> = emptySet(),
    val active: Boolean = false,
) {
    fun toggle(id: Long): SelectionState {
        if (!active) return this
        val next = if (id in selected) selected - id else selected + id
        // Emptying the selection also ends selection mode: toggling 5 in {5} returns
        // SelectionState().
        return if (next.isEmpty()) SelectionState() else copy(selected = next)
    }

    fun withAll(items: List<Long>): SelectionState = if (!active) this else copy(selected = selected + items)
}
