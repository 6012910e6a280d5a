// Bridge: ComposerImpl's private changeListWriter, nodeCountOverrides and providerUpdates, which the
// movable-content branch (1) of ui/inbox/BinScreenKtExternalSyntheticLambda4 swaps and restores.
package r8.androidx.compose.runtime

import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.changelist.ComposerChangeListWriter

private fun composerField(name: String) = ComposerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val ComposerImpl.changeListWriter: ComposerChangeListWriter
    get() = composerField("changeListWriter").get(this) as ComposerChangeListWriter

internal var ComposerImpl.nodeCountOverrides: IntArray?
    get() = composerField("nodeCountOverrides").get(this) as IntArray?
    set(value) = composerField("nodeCountOverrides").set(this, value)

@Suppress("UNCHECKED_CAST")
internal var ComposerImpl.providerUpdates: MutableIntObjectMap<PersistentCompositionLocalMap>?
    get() = composerField("providerUpdates").get(this) as MutableIntObjectMap<PersistentCompositionLocalMap>?
    set(value) = composerField("providerUpdates").set(this, value)
