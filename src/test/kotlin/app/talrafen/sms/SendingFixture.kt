package app.talrafen.sms

import android.provider.Telephony
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.notification.MessageNotifier
import app.talrafen.notification.NotificationSectionGate
import app.talrafen.notification.NotificationSenderResolver
import app.talrafen.notification.SenderIconFactory
import app.talrafen.receiver.DefaultSendReportSideEffects
import app.talrafen.receiver.SendReportRecorder
import app.talrafen.ui.clearStores
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.conversation.SentMessageWatcher
import app.talrafen.work.MessageScheduler
import app.talrafen.work.ScheduledSendAlarms
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowSubscriptionManager

/**
 * The sending side wired as SwitchingProvider ids 39, 40, 42, 43, 47, 49, 58 and 60 wire it (the IO
 * dispatcher standing for DataModule's), on the repository fixture's database and provider stand-in.
 */
class SendingFixture {
    val repo = RepositoryFixture()
    val context = repo.context
    val messageDao = repo.database.messageDao()
    val telephonyWriter = TelephonyWriter(context)
    val uiPrefs = UiPrefs(context.uiPrefsDataStore)
    val gateway = FrameworkSmsGateway(context)
    val smsSender = SmsSender(context, messageDao, telephonyWriter, uiPrefs, Dispatchers.IO, gateway)
    val alarms = ScheduledSendAlarms(context)
    val messageScheduler = MessageScheduler(messageDao, smsSender, alarms, uiPrefs, Dispatchers.IO)
    val simChoiceStore = SimChoiceStore(context.uiPrefsDataStore)
    val sentMessageWatcher = SentMessageWatcher(messageDao, Dispatchers.IO)
    private val messageNotifier = MessageNotifier(context,
        NotificationSenderResolver(context, ContactsSource(context), SenderIdStore(context)),
        SenderIconFactory(context), NotificationSectionGate(repo.settings))
    val sendReportRecorder = SendReportRecorder(messageDao, DefaultSendReportSideEffects(telephonyWriter, messageNotifier))

    init {
        // One SIM, the default for SMS. (Robolectric has no SMS service to ask for the default.)
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(DEFAULT_SIM)
        // The UI settings store outlives each test, as the settings store does.
        clearStores(context)
    }

    fun close() = repo.close()

    /** What the radio was last handed on [subscriptionId]. */
    fun lastSend(subscriptionId: Int = DEFAULT_SIM): ShadowSmsManager.TextMultipartParams? =
        shadowOf(gateway.smsManagerFor(subscriptionId)).lastSentMultipartTextMessageParams

    /** The provider row's box (Telephony.Sms.TYPE) and body. */
    fun providerRow(systemSmsId: Long): Pair<Int, String> =
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.TYPE, Telephony.Sms.BODY),
            "${Telephony.Sms._ID} = ?", arrayOf(systemSmsId.toString()), null)!!
            .use { c -> c.moveToFirst(); c.getInt(0) to c.getString(1) }

    companion object {
        const val DEFAULT_SIM = 1
    }
}
