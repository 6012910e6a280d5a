package app.talrafen.domain.rules

/** Which stored messages a saved rule is applied to. */
sealed class RuleApplyScope {
    /** Only the messages of one sender id core. */
    data class Sender(val senderCore: String) : RuleApplyScope()

    /** Every message: a full re-sort. */
    object Everything : RuleApplyScope()
}
