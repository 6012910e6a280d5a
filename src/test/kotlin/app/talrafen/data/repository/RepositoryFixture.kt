package app.talrafen.data.repository

import android.content.Context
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
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

/**
 * The repository wired as SwitchingProvider id 12 wires it, on an in-memory database. The system
 * SMS provider is out of reach here, so its three writers record what they are asked to do.
 */
class RepositoryFixture(queryContext: CoroutineContext? = null) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val database: TalraFenDatabase =
        Room.inMemoryDatabaseBuilder(context, TalraFenDatabase::class.java).allowMainThreadQueries()
            .apply { if (queryContext != null) setQueryCoroutineContext(queryContext) }.build()
    val settings = SettingsRepositoryImpl(context.settingsDataStore)
    val json = Json { ignoreUnknownKeys = true }
    val markedRead = mutableListOf<Long>()
    val providerDeleted = mutableListOf<Long>()
    private var nextProviderId = 1000L

    val repository = MessageRepositoryImpl(
        database,
        MessageCategorizer(RuleEngine { }, SenderIdStore(context)) { null },
        BundledRuleLoader(context, database.ruleDao(), json, context.settingsDataStore),
        json,
        SystemSmsReadMarker { ids, _ -> markedRead += ids },
        SystemSmsDeleter { ids -> providerDeleted += ids },
        SystemSmsRestorer { nextProviderId++ },
        NotificationDismisser(context),
        { settings.blockedKeywords.first() },
        { settings.blockedSenders.first() },
        { settings.recycleBinEnabled.first() },
        AttachmentStore(context)::deleteFor,
    )

    /** Stores a plain message directly, for the jobs that start from stored messages. */
    suspend fun stored(threadId: Long, sender: String, body: String, systemSmsId: Long? = null): Long =
        database.messageDao().insert(
            MessageEntity(threadId = threadId, sender = sender, normalizedSender = SenderNormalizer.normalize(sender), body = body,
                timestamp = System.currentTimeMillis(), category = Category.PERSONAL, systemSmsId = systemSmsId)
        )
}
