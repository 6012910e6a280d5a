/*
 * Holds one active SIM subscription. iconTint is null when no tint was set.
 */
package app.talrafen.sms

data class SimInfo(
    val subscriptionId: Int,
    val slotIndex: Int,
    val displayName: String,
    val iconTint: Int?,
)
