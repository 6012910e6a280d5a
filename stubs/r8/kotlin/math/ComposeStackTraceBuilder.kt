// Bridge: compose runtime's buildTrace over a SlotWriter (ComposeStackTraceBuilderKt), which R8 merged
// into kotlin.math, for the stack-trace branch (2) of ui/inbox/BinScreenKtExternalSyntheticLambda4.
@file:JvmName("ComposeStackTraceBuilder")
package r8.kotlin.math

import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.buildTrace as traceOf

internal fun buildTrace(writer: SlotWriter, child: Any?, group: Int, dataOffset: Int?): List<ComposeStackTraceFrame> =
    writer.traceOf(child, group, dataOffset)
