/*
 * Groups suspend extension functions on unrelated receivers. The two DataStore functions share the
 * store's read and write paths: one turns the current value into a new one and persists it, the
 * other refreshes a cached value and its version, rewriting the file when it is corrupt. The rest
 * finish a seekable transition animation, prune accounts and turn a backup directory pick into
 * preference writes or an event.
 */
package androidx.datastore.core

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.ui.common.BackupFrequency
import app.talrafen.ui.settings.BackupDirectoryGate.PickOutcome
import app.talrafen.ui.settings.BackupDirectoryGate.PickOutcome.ActivatePending
import app.talrafen.ui.settings.BackupDirectoryGate.PickOutcome.Dismissed
import app.talrafen.ui.settings.BackupDirectoryGate.PickOutcome.LocationUpdated
import app.talrafen.ui.settings.BackupDirectoryGate.PickOutcome.RevertedToOff
import app.talrafen.ui.settings.SettingsEvent.BackupDirectoryDeclined
import app.talrafen.ui.settings.SettingsViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import r8.androidx.compose.animation.core.animateToEndState
import r8.androidx.datastore.core.coordinator
import r8.androidx.datastore.core.readDataFromFileOrDefault
import r8.androidx.datastore.core.readDataOrHandleCorruption

/**
 * Reads the current value with corruption handling, runs the transform on the caller's context and
 * writes only when the result differs by equals, so a transform returning an equal value costs no
 * write; the transformed value is returned either way.
 */
internal suspend fun <T> DataStoreImpl<T>.transformAndWriteData(transform: suspend (t: T) -> T, callerContext: CoroutineContext): T {
    val data = readDataOrHandleCorruption(true)

    val newData = withContext(callerContext) { transform(data.value) }

    // The cached value must still hash as it did when it was read.
    check(data.value?.hashCode() ?: 0 == data.hashCode) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }

    if (data.value != newData) {
        writeData(newData, true)
    }

    return newData
}

/**
 * The coroutineScope returns only after animateToEndState and any children it starts finish, so
 * onTransitionEnd runs last; a failure or cancellation inside skips onTransitionEnd.
 */
suspend fun Transition<out Any?>.animateToEnd(spec: FiniteAnimationSpec<Float>, state: SeekableTransitionState<Any?>, initial: Any?) {
    coroutineScope {
        animateToEndState(spec, state, this@animateToEnd, initial)
    }
    onTransitionEnd()
}

/**
 * Both refs are outputs: a readable file supplies the value and the coordinator's current version.
 */
internal suspend fun <T> DataStoreImpl<T>.updateVersion(ref: Ref.ObjectRef<T>, versionRef: Ref.IntRef) {
    try {
        ref.element = readDataFromFileOrDefault()
        versionRef.element = coordinator.getVersion().toInt()
    } catch (e: CorruptionException) {
        // A corrupt file is overwritten with the last known value; its write version is kept.
        versionRef.element = writeData(ref.element, true)
    }
}

/**
 * An account is deleted only when its id is absent from ids and it has no transactions; with ids
 * {1}, account 1 stays whatever its count, while account 2 with zero transactions is removed.
 */
suspend fun MessageRepositoryImpl.deleteUnusedAccounts(ids: Set<Long>) {
    val db = this.database
    for (account in db.accountDao().getAll()) {
        if (account.id !in ids && db.transactionDao().countFor(account.id) <= 0) {
            db.accountDao().deleteById(account.id)
        }
    }
}

suspend fun SettingsViewModel.applyBackupOutcome(path: String?, frequency: BackupFrequency?) {
    val picked = path != null
    // A picked directory either activates the pending frequency or only moves the backup location.
    val outcome: PickOutcome = when {
        picked && frequency != null && frequency != BackupFrequency.OFF -> ActivatePending(frequency)
        picked -> LocationUpdated
        // No path but a non-null frequency, OFF included, means the pick was declined, so only an
        // event is emitted and no preference changes.
        frequency != null -> RevertedToOff
        else -> Dismissed
    }
    when (outcome) {
        is ActivatePending -> {
            uiPrefs.setBackupDirectoryUri(path)
            uiPrefs.setBackupDirectoryError(false)
            applyBackupFrequency(outcome.frequency)
        }
        LocationUpdated -> {
            uiPrefs.setBackupDirectoryUri(path)
            uiPrefs.setBackupDirectoryError(false)
        }
        RevertedToOff -> events.emit(BackupDirectoryDeclined)
        Dismissed -> Unit
    }
}
