package app.talrafen.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Blocks and unblocks senders: the normalized sender goes into (or out of) the blocked-senders
 * setting, and the sender's stored messages are flagged to match.
 */
class SenderBlocker(
    private val settings: SettingsRepository,
    private val messageRepository: MessageRepository,
    private val uiPrefsDataStore: DataStore<Preferences>,
    private val appScope: CoroutineScope,
) {

    private val mutex = Mutex()

    suspend fun block(sender: String) = change(sender, true)

    suspend fun unblock(sender: String) = change(sender, false)

    private suspend fun change(sender: String, blocked: Boolean) {
        val normalized = SenderNormalizer.normalize(sender)
        // Runs in the application scope, so leaving the screen never stops it half way.
        appScope.launch {
            mutex.withLock {
                val impl = settings as SettingsRepositoryImpl
                val current = impl.blockedSenders.first()
                impl.setBlockedSenders(if (blocked) current + normalized else current - normalized)
                messageRepository.setSenderBlocked(normalized, blocked)
            }
        }.join()
    }
}
