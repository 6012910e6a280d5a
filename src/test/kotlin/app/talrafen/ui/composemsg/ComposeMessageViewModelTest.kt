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

    @Test
    fun suggestedContactGetsItsRememberedSimAndTheMessageIsSentThere() = runBlocking {
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        ContactsStandIn.add("Asha Rao", "+91 98765 43210")
        shadowOf(f.context as android.app.Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        shadowOf(f.context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(1).setDisplayName("Work").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setDisplayName("Home").buildSubscriptionInfo(),
        ))
        val dao = f.database.messageDao()
        val uiPrefs = UiPrefs(f.context.uiPrefsDataStore)
        val smsSender = SmsSender(f.context, dao, TelephonyWriter(f.context), uiPrefs, Dispatchers.IO, FrameworkSmsGateway(f.context))
        val stager = OutgoingAttachmentStager(f.context)
        val simChoices = SimChoiceStore(f.context.uiPrefsDataStore)
        simChoices.remember("+91 98765 43210", 3)
        val vm = ComposeMessageViewModel(
            SavedStateHandle(), smsSender,
            MmsSender(f.context, dao, f.database.attachmentDao(), AttachmentStore(f.context), stager, FrameworkMmsGateway(f.context), Dispatchers.IO),
            stager, dao, f.settings, ContactSuggestions(f.context), DeviceSubscriptionSource(f.context), simChoices,
            MessageScheduler(dao, smsSender, ScheduledSendAlarms(f.context), uiPrefs, Dispatchers.IO), ScheduleTipGate(f.settings), Dispatchers.IO,
        )
        assertEquals(7, vm.chosenSim.value)

        vm.onRecipientChange("ash")
        val asha = withTimeout(5_000) { vm.suggestions.first { it.isNotEmpty() } }.single()
        vm.selectSuggestion(asha)
        assertEquals(ComposeUiState("+91 98765 43210", asha), vm.state.value)
        withTimeout(5_000) { vm.simUi.first { it.operatorName == "Home" } }

        vm.onBodyChange("  ")
        vm.send()
        assertEquals(ComposeUiState("+91 98765 43210", asha, "  "), vm.state.value)
        vm.onBodyChange("On my way")
        vm.send()
        val threadId = withTimeout(5_000) { vm.state.first { it.sentThreadId != null } }.sentThreadId!!
        val sent = dao.latestForThread(threadId)!!
        assertEquals(listOf("On my way", "+91 98765 43210", 3), listOf(sent.body, sent.sender, sent.subscriptionId))
        assertTrue(sent.isOutgoing)
        assertEquals("", vm.state.value.body)

        assertEquals("Work", vm.cycleSim()!!.operatorName)
        withTimeout(5_000) { while (simChoices.rememberedFor("+91 98765 43210") != 7) kotlinx.coroutines.delay(20) }
    }
}
