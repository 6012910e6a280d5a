package app.talrafen.ui.finance

import java.time.Duration

internal object StaleAccounts {

    /** Quiet for longer than this and an account counts as stale. */
    val STALE_AFTER: Duration = Duration.ofDays(365)

    data class Partition<T>(val active: List<T>, val stale: List<T>)

    /**
     * Splits [items] into those sending alerts recently (active) and the
     * long-quiet rest (stale). [latestEpochMs] reads each item's most recent
     * transaction timestamp.
     */
    fun <T> partition(items: List<T>, now: Long, latestEpochMs: (T) -> Long): Partition<T> {
        // 365 days is 31,536,000,000 ms.
        val cutoff = STALE_AFTER.toMillis()
        val active = mutableListOf<T>()
        val stale = mutableListOf<T>()
        for (item in items) {
            val last = latestEpochMs(item)
            // Only a gap strictly over the cutoff is stale; exactly 365 days, or a timestamp after
            // now, stays active.
            if (now - last > cutoff) stale.add(item) else active.add(item)
        }
        // Both lists keep the input order.
        return Partition(active, stale)
    }
}
