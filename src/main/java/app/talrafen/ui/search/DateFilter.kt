package app.talrafen.ui.search

import java.util.concurrent.TimeUnit

/** The date pills of the search screen, in the order they show; [days] null means any date. */
enum class DateFilter(val days: Long?) {
    ANY(null),
    LAST_7_DAYS(7),
    LAST_30_DAYS(30),
    LAST_YEAR(365);

    /** The oldest timestamp the filter lets through. */
    fun since(nowMs: Long): Long = days?.let { nowMs - TimeUnit.DAYS.toMillis(it) } ?: 0L
}
