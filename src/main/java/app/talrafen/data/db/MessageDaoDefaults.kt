/*
 * Maps integer work-state and network-type codes to their names and tells which work states are
 * finished; any code outside 1 to 6 yields the text "null", not a Kotlin null.
 */
package app.talrafen.data.db

object MessageDaoDefaults {
  /** True for the finished work states: succeeded, failed and cancelled. */
  fun isFinished(state: Int): Boolean = state == 3 || state == 4 || state == 6

  fun networkTypeName(type: Int): String = when (type) {
    1 -> "NOT_REQUIRED"
    2 -> "CONNECTED"
    3 -> "UNMETERED"
    4 -> "NOT_ROAMING"
    5 -> "METERED"
    6 -> "TEMPORARILY_UNMETERED"
    else -> "null"
  }

  fun workStateName(state: Int): String = when (state) {
    1 -> "ENQUEUED"
    2 -> "RUNNING"
    3 -> "SUCCEEDED"
    4 -> "FAILED"
    5 -> "BLOCKED"
    6 -> "CANCELLED"
    else -> "null"
  }
}
