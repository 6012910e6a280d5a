package app.talrafen.ui.settings

import kotlin.coroutines.Continuation

/**
 * Writes a pill order given as enum constants, stored by their names: [target] 0 the inbox,
 * 1 the alerts, any other the finance order. The continuation slot of the compiled form is unused.
 */
class `SettingsViewModel$setInboxPillOrder$1`(
    private val model: SettingsViewModel,
    private val order: List<*>,
    continuation: Continuation<*>?,
    private val target: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val names = order.map { (it as Enum<*>).name }
        when (target) {
            0 -> InboxPillOrderSetter(model, names)()
            1 -> AlertsPillOrderSetter(model, names)()
            else -> FinancePillOrderSetter(model, names)()
        }
        return Unit
    }
}

/** Counts what clearing saved OTPs for [range] would take (see requestClearOtp). */
class `SettingsViewModel$requestClearOtp$1`(
    private val range: ClearOtpRange,
    private val model: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = model.requestClearOtp(range)
}

/**
 * [kind] 0 blocks [value] as a sender, 1 stores it as the signature, any other unblocks it.
 */
class `SettingsViewModel$blockSender$1`(
    private val model: SettingsViewModel,
    private val value: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> model.blockSender(value)
        1 -> model.setSignature(value)
        else -> model.unblockSender(value)
    }
}
