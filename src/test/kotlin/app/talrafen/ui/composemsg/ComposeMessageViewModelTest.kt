/*
 * Builds ComposeMessageViewModel by hand from the repository fixture's context, database and
 * settings, with real senders, stager and stores, and drives it through its public calls while
 * reading results from the message and attachment tables. One run passes a recipient, body and
 * picture through the route, sees scheduling refused while the picture is staged, sends an MMS,
 * then schedules a body-only SMS to the same recipient. The other lists two subscriptions, picks a
 * suggested contact, and checks that the SIM remembered for its number is chosen and used, that a
 * blank body is not sent and that cycling the SIM is remembered.
 */
package app.talrafen.ui.composemsg

import android.Manifest
import android.provider.ContactsContract
import android.telephony.SubscriptionManager
import androidx.lifecycle.SavedStateHandle
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.mms.AttachmentStore
import app.talrafen.mms.FrameworkMmsGateway
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.FrameworkSmsGateway
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SmsSender
import app.talrafen.sms.TelephonyWriter
import app.talrafen.standin.ContactsStandIn
import app.talrafen.ui.ViewModelTest
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.common.UiPrefs
import app.talrafen.work.MessageScheduler
import app.talrafen.work.ScheduledSendAlarms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class ComposeMessageViewModelTest : ViewModelTest() {
    @After
    fun clearContacts() = ContactsStandIn.clear()

    private val dao = f.database.messageDao()

    /** Built as SwitchingProvider.2 id 5 builds it. */
    private fun viewModel(route: SavedStateHandle): ComposeMessageViewModel {
        // One SmsSender serves both the view model and the scheduler, and one stager is passed
        // both to MmsSender and to the view model.
        val uiPrefs = UiPrefs(f.context.uiPrefsDataStore)
        val smsSender = SmsSender(f.context, dao, TelephonyWriter(f.context), uiPrefs, Dispatchers.IO, FrameworkSmsGateway(f.context))
        val stager = OutgoingAttachmentStager(f.context)
        return ComposeMessageViewModel(
            route, smsSender,
            MmsSender(f.context, dao, f.database.attachmentDao(), AttachmentStore(f.context), stager, FrameworkMmsGateway(f.context), Dispatchers.IO),
            stager, dao, f.settings, ContactSuggestions(f.context), DeviceSubscriptionSource(f.context), SimChoiceStore(f.context.uiPrefsDataStore),
            MessageScheduler(dao, smsSender, ScheduledSendAlarms(f.context), uiPrefs, Dispatchers.IO), ScheduleTipGate(f.settings), Dispatchers.IO,
        )
    }

    @Test
    fun theRoutesPictureGoesAsMmsAndABodyAloneCanBeScheduled() = runBlocking {
        // FileProvider keeps the roots of the test that used it first in a static cache.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // A 2,000 byte file in the cache dir; its size is matched against the stored attachment
        // later.
        val picture = java.io.File(f.context.cacheDir, "shared.jpg").apply { writeBytes(ByteArray(2_000) { it.toByte() }) }
        // The route's keys, read from SavedStateHandle: recipient, body and the picture's file
        // URI.
        val vm = viewModel(SavedStateHandle(mapOf("recipient" to "+919876543210", "body" to "Look", "imageUri" to android.net.Uri.fromFile(picture).toString())))
        assertEquals("Look", vm.state.value.body)
        // Staging finishes later; waits until the picture is among the composer's attachments
        // before going on.
        withTimeout(5_000) { vm.composerAttachments.attachments.first { it.isNotEmpty() } }
        // With an attachment staged the body can't be scheduled (an SMS only).
        vm.schedule(System.currentTimeMillis() + 3_600_000L)
        // No thread id appeared, so the schedule call did nothing.
        assertEquals(null, vm.state.value.sentThreadId)
        vm.send()
        // sentThreadId is set once the send completes; its first non-null value names the thread.
        val threadId = withTimeout(5_000) { vm.state.first { it.sentThreadId != null } }.sentThreadId!!
        val mms = dao.latestForThread(threadId)!!
        // The MMS row keeps the body, and its single attachment keeps all 2,000 bytes.
        assertEquals(listOf("Look", 2_000L), listOf(mms.body, f.database.attachmentDao().forMessageOnce(mms.id).single().sizeBytes))
        assertTrue(vm.composerAttachments.attachments.value.isEmpty())

        // A second view model with only a recipient, so nothing is staged and a body alone can be
        // scheduled.
        val later = viewModel(SavedStateHandle(mapOf("recipient" to "+919876543210")))
        later.onBodyChange("Call me")
        val at = System.currentTimeMillis() + 3_600_000L
        later.schedule(at)
        // The same recipient lands in the same thread as the MMS.
        withTimeout(5_000) { later.state.first { it.sentThreadId == threadId } }
        // Exactly one SCHEDULED row, holding the body and the chosen time.
        assertEquals(listOf("Call me", at), dao.scheduledRows(app.talrafen.data.db.DeliveryStatus.SCHEDULED).map { it.body to it.scheduledAt }.single().toList())
    }

    @Test
    fun suggestedContactGetsItsRememberedSimAndTheMessageIsSentThere() = runBlocking {
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        ContactsStandIn.add("Asha Rao", "+91 98765 43210")
        shadowOf(f.context as android.app.Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Listed as id 7 in slot 1 named Work, then id 3 in slot 0 named Home.
        shadowOf(f.context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(1).setDisplayName("Work").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setDisplayName("Home").buildSubscriptionInfo(),
        ))
        val simChoices = SimChoiceStore(f.context.uiPrefsDataStore)
        // Remembered under the number exactly as the contact stores it, spaces included.
        simChoices.remember("+91 98765 43210", 3)
        val vm = viewModel(SavedStateHandle())
        // Before any recipient is set the chosen SIM is 7, not the 3 remembered for the number.
        assertEquals(7, vm.chosenSim.value)

        vm.onRecipientChange("ash")
        val asha = withTimeout(5_000) { vm.suggestions.first { it.isNotEmpty() } }.single()
        vm.selectSuggestion(asha)
        // The state holds the contact's number and the suggestion, with an empty body.
        assertEquals(ComposeUiState("+91 98765 43210", asha), vm.state.value)
        // Picking the contact moves the SIM to the remembered id 3, whose name is Home.
        withTimeout(5_000) { vm.simUi.first { it.operatorName == "Home" } }

        vm.onBodyChange("  ")
        vm.send()
        // A blank body is not sent: no thread id, and the body stays as typed.
        assertEquals(ComposeUiState("+91 98765 43210", asha, "  "), vm.state.value)
        vm.onBodyChange("On my way")
        vm.send()
        val threadId = withTimeout(5_000) { vm.state.first { it.sentThreadId != null } }.sentThreadId!!
        val sent = dao.latestForThread(threadId)!!
        // Sent from the remembered subscription 3, as an outgoing row under the contact's number.
        assertEquals(listOf("On my way", "+91 98765 43210", 3), listOf(sent.body, sent.sender, sent.subscriptionId))
        assertTrue(sent.isOutgoing)
        assertEquals("", vm.state.value.body)

        // Cycling moves from Home to Work, id 7.
        assertEquals("Work", vm.cycleSim()!!.operatorName)
        // The new choice is stored asynchronously, so the store is polled until it holds 7 for the
        // number.
        withTimeout(5_000) { while (simChoices.rememberedFor("+91 98765 43210") != 7) kotlinx.coroutines.delay(20) }
    }
}
