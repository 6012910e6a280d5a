package app.talrafen.sms

/** Which SIM a message goes out on; SIMs are named by their subscription id. */
object SimSelector {

    /**
     * The first of the remembered, the thread's last and the default SIM that is still active, else
     * the first active SIM; null when no SIM is active.
     */
    fun choose(activeSims: List<SimInfo>, remembered: Int?, threadSubId: Int?, defaultSubId: Int?): Int? {
        val active = activeSims.map { it.subscriptionId }
        return listOf(remembered, threadSubId, defaultSubId).firstOrNull { it in active } ?: active.firstOrNull()
    }

    /**
     * The SIM after [chosen] in slot order, wrapping around; the first SIM when [chosen] is none of
     * them. Null when there is no other SIM to switch to.
     */
    fun next(activeSims: List<SimInfo>, chosen: Int?): Int? {
        if (activeSims.size < 2) return null
        val ordered = activeSims.sortedBy { it.slotIndex }
        val index = ordered.indexOfFirst { it.subscriptionId == chosen }
        return ordered[(index + 1) % ordered.size].subscriptionId
    }
}
