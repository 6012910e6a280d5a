package app.talrafen.notification

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.os.Looper
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/**
 * The incoming-message collaborators built as SwitchingProvider ids 25–31 build them, over the
 * repository of [RepositoryFixture]. Until the app component exists, the receivers Robolectric
 * registered from the manifest get their fields set here, marked injected so their Hilt bases leave them.
 */
class IncomingFixture {
    val repo = RepositoryFixture()
    val context = repo.context
    val settings = repo.settings
    val resolver = NotificationSenderResolver(context, ContactsSource(context), SenderIdStore(context))
    val iconFactory = SenderIconFactory(context)
    val gate = NotificationSectionGate(settings)
    val otpNotifier = OtpNotifier(context, resolver, iconFactory, gate)
    val messageNotifier = MessageNotifier(context, resolver, iconFactory, gate)
    val transactionNotifier = TransactionNotifier(context, repo.json, resolver, iconFactory, gate)

    /** The application scope (SwitchingProvider id 13) the receivers' work runs in. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val router = IncomingMessageRouter(context, settings, otpNotifier, messageNotifier, transactionNotifier, appScope)
    val dismisser = NotificationDismisser(context)
    val manager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
    val notifications = shadowOf(manager)

    /** The code on the clipboard. */
    fun clipboardText(): String? = context.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    /** The instance of [type] that Robolectric registered from the manifest. */
    fun <R : BroadcastReceiver> registered(type: Class<R>): R =
        shadowOf(context as Application).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance(type).single()

    fun otpActionReceiver() = registered(OtpActionReceiver::class.java).also {
        it.injected = true; it.repository = repo.repository; it.settingsRepository = settings; it.notificationDismisser = dismisser; it.appScope = appScope
    }

    fun messageActionReceiver() = registered(MessageActionReceiver::class.java).also {
        it.injected = true; it.repository = repo.repository; it.settingsRepository = settings; it.notificationDismisser = dismisser; it.appScope = appScope
    }

    /** Delivers the broadcasts sent so far and waits for the work they started in [appScope]. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking {
            withTimeout(5_000L) { while (appScope.coroutineContext.job.children.any()) appScope.coroutineContext.job.children.toList().joinAll() }
        }
    }

    fun close() {
        appScope.cancel()
        repo.close()
    }
}
