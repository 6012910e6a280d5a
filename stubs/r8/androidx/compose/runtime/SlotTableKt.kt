// Bridge: SlotTable.kt's private slotAnchor, SlotReader's private groups / groupsSize / slotsSize,
// ComposerImpl's private slotTable, and the Function0 R8 made of Recomposer's
// nextFrameEndCallbackQueue lambda, for the library branches (1, 3) of BinScreenKtExternalSyntheticLambda1.
package r8.androidx.compose.runtime

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotTable
import r8.field

typealias `Recomposer$$ExternalSyntheticLambda1` = () -> Unit

object SlotTableKt {
    private val slotAnchor = Class.forName("androidx.compose.runtime.SlotTableKt")
        .getDeclaredMethod("slotAnchor", IntArray::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }

    /** Index in slots of the group's first slot (its data anchor plus the aux / object key slots). */
    fun slotAnchor(groups: IntArray, address: Int): Int = slotAnchor.invoke(null, groups, address) as Int
}

internal val SlotReader.groups: IntArray
    get() = field(SlotReader::class.java, "groups").get(this) as IntArray

internal val SlotReader.groupsSize: Int
    get() = field(SlotReader::class.java, "groupsSize").getInt(this)

internal val SlotReader.slotsSize: Int
    get() = field(SlotReader::class.java, "slotsSize").getInt(this)

internal val ComposerImpl.slotTable: SlotTable
    get() = field(ComposerImpl::class.java, "slotTable").get(this) as SlotTable
