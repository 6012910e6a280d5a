// Bridge: WorkProgressUpdater's package-private TAG and mWorkDatabase, for the progress branch (4) of
// ui/inbox/BinScreenKtExternalSyntheticLambda4.
package r8.androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.WorkProgressUpdater

private fun updaterField(name: String) = WorkProgressUpdater::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The updater's log tag (a static of its class). */
@Suppress("UnusedReceiverParameter")
val WorkProgressUpdater.TAG: String
    get() = updaterField("TAG").get(null) as String

val WorkProgressUpdater.mWorkDatabase: WorkDatabase
    get() = updaterField("mWorkDatabase").get(this) as WorkDatabase
