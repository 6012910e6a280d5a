package app.talrafen.data.repository

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.di.settingsDataStore
import app.talrafen.domain.categorizer.MessageCategorizer
import app.talrafen.domain.model.Category
import app.talrafen.mms.AttachmentStore
import app.talrafen.notification.NotificationDismisser
import app.talrafen.sms.TelephonyWriter
import app.talrafen.standin.TelephonySmsStandIn
import app.talrafen.ui.clearStores
import coil.util._FileSystems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.robolectric.Robolectric
import kotlin.coroutines.CoroutineContext

/**
 * The repository wired as SwitchingProvider id 12 wires it, on an in-memory database, writing to
 * the system SMS provider through TelephonyWriter; the provider is the stand-in here.
 */
class RepositoryFixture(queryContext: CoroutineContext? = null) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val database: TalraFenDatabase =
        Room.inMemoryDatabaseBuilder(context, TalraFenDatabase::class.java).allowMainThreadQueries()
            .apply { if (queryContext != null) setQueryCoroutineContext(queryContext) }.build()
    val settings = SettingsRepositoryImpl(context.settingsDataStore)

    init {
        // The data store outlives each test's in-memory database; start both empty.
        clearStores(context)
    }
    val json = Json { ignoreUnknownKeys = true }
    /** Stands for the application scope the settings are kept hot in. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val blockedKeywords = _FileSystems.hotGate(appScope, settings.blockedKeywords, emptySet<String>())
    val blockedSenders = _FileSystems.hotGate(appScope, settings.blockedSenders, emptySet<String>())
    init {
        Robolectric.setupContentProvider(TelephonySmsStandIn::class.java, "sms")
    }
    private val telephonyWriter = TelephonyWriter(context)

    val repository = MessageRepositoryImpl(
        database,
        MessageCategorizer(RuleEngine { }, SenderIdStore(context)) { null },
        BundledRuleLoader(context, database.ruleDao(), json, context.settingsDataStore),
        json,
        telephonyWriter, telephonyWriter, telephonyWriter,
        NotificationDismisser(context),
        blockedKeywords,
        blockedSenders,
        _FileSystems.hotGate(appScope, settings.recycleBinEnabled, true),
        AttachmentStore(context)::deleteFor,
    )

    fun close() {
        appScope.cancel()
        database.close()
    }

    /** Waits until the hot settings hold [keywords] and [senders]. */
    suspend fun awaitBlocked(keywords: Set<String>, senders: Set<String>) = withTimeout(2_000L) {
        while (blockedKeywords() != keywords || blockedSenders() != senders) delay(10L)
    }

    /** The system provider's rows: read flag by id. */
    fun providerRead(): Map<Long, Boolean> =
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID, Telephony.Sms.READ), null, null, null)!!
            .use { c -> buildMap { while (c.moveToNext()) put(c.getLong(0), c.getInt(1) == 1) } }

    /**
     * Stores a plain message directly, for the jobs that start from stored messages; with a
     * [systemSmsId] its provider copy is put in under that id.
     */
    suspend fun stored(threadId: Long, sender: String, body: String, systemSmsId: Long? = null): Long {
        if (systemSmsId != null) context.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms._ID, systemSmsId); put(Telephony.Sms.ADDRESS, sender); put(Telephony.Sms.BODY, body); put(Telephony.Sms.READ, 0)
        })
        return database.messageDao().insert(
            MessageEntity(threadId = threadId, sender = sender, normalizedSender = SenderNormalizer.normalize(sender), body = body,
                timestamp = System.currentTimeMillis(), category = Category.PERSONAL, systemSmsId = systemSmsId)
        )
    }
}
