/*
 * Runs one of two checks on a MessageEntity, chosen by classId; any other classId ignores the
 * argument and returns value.
 */
package app.talrafen.ui.inbox

import app.talrafen.data.db.MessageEntity

internal class OtpBannerPolicyLambda(
    private val value: Long,
    private val classId: Int,
) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                // The cutoff is ten minutes before value: with value 1,000,000 ms the cutoff is
                // 400,000, so a timestamp of 400,000 passes.
                return (p1 as MessageEntity).timestamp >= value - 10L * 60_000L
            }
            1 -> {
                return (p1 as MessageEntity).id > value
            }
            else -> {
                return value
            }
        }
    }

}
