// Bridge: BufferedChannel's internal onUndeliveredElement and the file-private CHANNEL_CLOSED marker, for
// InboxScreenLambda10's undelivered-element handler.
package r8.kotlinx.coroutines.channels

import kotlinx.coroutines.channels.Channel

/** BufferedChannelKt's CHANNEL_CLOSED (its public getter on the file facade, which Kotlin cannot name). */
object BufferedChannelSymbols {
    val CHANNEL_CLOSED: Any = Class.forName("kotlinx.coroutines.channels.BufferedChannelKt").getMethod("getCHANNEL_CLOSED").invoke(null)
}

/** The channel's undelivered-element handler (null when none was given). */
@Suppress("UNCHECKED_CAST")
val Channel<*>.onUndeliveredElement: ((Any?) -> Unit)?
    get() = r8.field(Class.forName("kotlinx.coroutines.channels.BufferedChannel"), "onUndeliveredElement").get(this) as ((Any?) -> Unit)?
