/*
 * Drives MainActivity end to end under Robolectric through the conversation screen. Each test
 * seeds rows through the app's Hilt singleton component, launches the activity from the launcher
 * or a conversation deep link, and acts on the Compose tree by text, content description or
 * semantics matchers. Effects outside Compose are read from Robolectric shadows: started
 * activities, activity results, toasts and the clipboard. Results are also checked by reading rows
 * back through the DAO. The helpers poll for up to five seconds. `until` also idles the main
 * looper on each check, so main-thread coroutines can progress between polls.
 */
package app.talrafen.ui.conversation

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.telephony.SubscriptionManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.TalraFenApplication
import app.talrafen.data.db.AttachmentEntity
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory
import app.talrafen.mms.AttachmentStore
import app.talrafen.mms.MmsJobsTest
import app.talrafen.standin.ContactsStandIn
import app.talrafen.ui.freshStart
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowToast

/** The conversation from MainActivity: a thread tapped in the inbox or opened by a notification's deep link, and used. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    /**
     * An empty rule launches nothing itself; each test starts MainActivity through
     * ActivityScenario, and the rule finds whatever Compose content that activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    /**
     * The cast to the generated singleton component exposes its providers, so tests can reach the
     * DAO, database and settings repository directly.
     */
    private val component = app.generatedComponent() as SingletonCImpl
    private val dao = component.messageDao()
    /**
     * The default sender of seeded messages; each thread's title and reply target come from it.
     */
    private val address = "+919876543210"
    /**
     * One day in milliseconds, used to place messages on earlier days so date headers appear.
     */
    private val day = 86_400_000L

    init {
        freshStart(app)
        // Subscription 1 is the default SMS subscription. In the SIM test below, that is the
        // subscription in slot 0.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
        // FileProvider keeps the roots of the test that used it first in a static cache; each test has its own files dir.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Reads string resources with their format arguments, so assertions follow the app's own
     * wording rather than fixed English.
     */
    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * Inserts one message and returns its row id. A non-null status makes the row outgoing,
     * because isOutgoing is set to status != null. The thread defaults to 1 and the time to now.
     */
    private fun received(body: String, at: Long = System.currentTimeMillis(), from: String = address, sub: SubCategory? = null,
        otp: String? = null, status: DeliveryStatus? = null, thread: Long = 1L): Long = runBlocking {
        // normalizedSender comes from the same SenderNormalizer the app uses, so the row groups
        // with other rows from that sender.
        dao.insert(MessageEntity(threadId = thread, sender = from, normalizedSender = SenderNormalizer.normalize(from), body = body, timestamp = at,
            category = Category.PERSONAL, subCategory = sub, extractedOtp = otp, isOutgoing = status != null, deliveryStatus = status))
    }

    /**
     * Searches the unmerged tree by substring, so text inside a merged clickable bubble or a
     * longer label is still found. Unlike `until`, this wait does not idle the looper itself.
     */
    private fun shown(s: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(s, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** Waits on what the app's coroutines do on the main thread. */
    private fun until(done: () -> Boolean) = compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /**
     * Built on `until`, so the looper is idled while waiting for the text to leave the screen.
     */
    private fun gone(s: String) = until { compose.onAllNodes(hasText(s, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

    /**
     * Matches the merged tree on exact text and clicks the first node, with no wait. Callers use
     * it only after the text is known to be on screen, or for dialog buttons that appear at once.
     */
    private fun click(s: String) = compose.onAllNodes(hasText(s)).onFirst().performClick()

    /** A message's body as its bubble shows it. */
    private fun message(body: String) = compose.onAllNodes(hasText(body), useUnmergedTree = true).onFirst()

    /** A link, tapped where it is written. */
    private fun tapLink(url: String) = compose.onAllNodes(hasText(url), useUnmergedTree = true).onFirst().performClick()

    private fun button(label: String) {
        // Waits for the content description first, because icon buttons may appear only after
        // state loads, such as the send button once the thread is open.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription(label)).onFirst().performClick()
    }

    /** The app as the launcher starts it, the thread opened from the inbox by its latest message. */
    private fun openFromInbox(latest: String, use: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        // The inbox row is opened before the test body runs, so each body starts inside the
        // thread.
        inboxRow(latest)
        use(it)
    }

    /** Answers the activity the screen started for a result with [action] (the picker, the camera) with RESULT_OK and [respond]'s data. */
    private fun answer(scenario: ActivityScenario<MainActivity>, action: String, respond: (Intent) -> Intent?) {
        var started: Intent? = null
        // Peeks without consuming, so the poll can repeat until the screen has started its
        // request; the intent is taken only in the next step.
        until { scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult()?.intent }; started != null }
        scenario.onActivity {
            // Consumes the request, so a later request in the same test is the next one seen.
            val next = shadowOf(it).nextStartedActivityForResult
            assertEquals(action, next.intent.action)
            // Delivers RESULT_OK with respond's data for the consumed intent. A null from respond
            // sends a result with no data, as the camera answer does.
            shadowOf(it).receiveResult(next.intent, Activity.RESULT_OK, respond(next.intent))
        }
    }

    /** The top bar's title, whose tap shows the sender's contact; tapped once the thread's sender is loaded. */
    private fun tapSender() {
        // Matches the node whose click action carries the sender-details label and whose text is
        // not empty. The second condition holds off the tap until the sender's title has loaded.
        val title = SemanticsMatcher("sender details") {
            it.config.getOrElseNullable(SemanticsActions.OnClick) { null }?.label == text(R.string.conversation_sender_details) &&
                it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.isNotEmpty() }
        }
        // `until` idles the looper between checks so the title can load.
        until { compose.onAllNodes(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(title).performClick()
    }

    /** Taps the inbox row of the thread whose latest message is [latest], scrolled to below the banners. */
    private fun inboxRow(latest: String) {
        // A visible back button means a conversation is still open. Waiting for it to disappear
        // ensures the inbox is showing, for example right after a back tap.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(text(R.string.action_back))).fetchSemanticsNodes().isEmpty() }
        // Scrolls the first scrollable list to the row and retries until it succeeds. The row may
        // not be loaded yet, or may sit below the banners.
        compose.waitUntil(5_000) { runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(latest, substring = true)) }.isSuccess }
        compose.onAllNodes(hasText(latest, substring = true)).onFirst().performClick()
        // The back button appearing confirms the conversation has opened before the caller
        // continues.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(text(R.string.action_back))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aThreadShowsItsDaysLinksAttachmentsAndLabelsAndGoesBack() {
        // Placed one day back, so it falls under "Yesterday" while the later messages fall under
        // "Today".
        received("Lunch tomorrow?", System.currentTimeMillis() - day)
        // Outgoing with FAILED status, so it carries the not-sent label and the failure dialog
        // when tapped.
        val failed = received("No", status = DeliveryStatus.FAILED)
        val mms = received("https://example.com/menu")
        // The attachment row declares 4 bytes, which matches the four characters of "menu" written
        // to its file below.
        runBlocking { (component.provideDatabaseProvider.get() as TalraFenDatabase).attachmentDao().insertAll(listOf(AttachmentEntity(messageId = mms, sizeBytes = 4, mimeType = "text/plain", fileName = "menu.txt"))) }
        // Writes the file where AttachmentStore says this message's attachment lives, so the
        // viewer has content to show and share.
        AttachmentStore(app).fileFor(mms, "menu.txt").apply { parentFile!!.mkdirs(); writeText("menu") }
        // The link message is the newest, so the thread is found in the inbox by it.
        openFromInbox("https://example.com/menu") {
            shown("Yesterday"); shown("Today"); shown(text(R.string.conversation_not_sent))
            // The attachment opens in the viewer, and shares from there.
            click(text(R.string.mms_snippet_attachment))
            shown(text(R.string.mms_viewer_share))
            click(text(R.string.mms_viewer_share))
            // Sharing from the viewer goes through the system chooser rather than straight to one
            // app.
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
            click(text(R.string.mms_viewer_close))
            // A failed message offers its retry.
            click("No")
            shown(text(R.string.conversation_failed_dialog_message))
            // Retry sets the row back to SENDING; the not-sent label disappears and the status is
            // checked in the database.
            click(text(R.string.action_retry))
            gone(text(R.string.conversation_not_sent))
            assertEquals(DeliveryStatus.SENDING, runBlocking { dao.getById(failed)!!.deliveryStatus })
            // A plain message's link opens at once.
            tapLink("https://example.com/menu")
            // The message has no scam sub-category, so the tapped link opens a VIEW intent for the
            // URL with no warning.
            assertEquals(Uri.parse("https://example.com/menu"), shadowOf(app).nextStartedActivity.data)
            button(text(R.string.action_back))
            // Back from the thread returns to the inbox.
            shown(text(R.string.nav_inbox))
        }
    }

    @Test
    fun aFailedMessageIsDeletedFromItsDialog() {
        // A failed outgoing message is the only message in its thread, so its row is the one
        // opened from the inbox.
        received("Nope", status = DeliveryStatus.FAILED)
        openFromInbox("Nope") {
            click("Nope")
            shown(text(R.string.conversation_failed_dialog_message))
            // Deleting from the failure dialog removes the bubble; `gone` waits until no node
            // contains the body.
            click(text(R.string.action_delete))
            gone("Nope")
        }
    }

    @Test
    fun aScamMessagesLinkAsksBeforeOpening() {
        // The SCAM sub-category is what makes the link ask before opening.
        received("https://kyc-update.example", sub = SubCategory.SCAM)
        openFromInbox("https://kyc-update.example") {
            tapLink("https://kyc-update.example")
            shown(text(R.string.link_scam_title))
            // No activity has started yet, which shows the warning stops the link until it is
            // confirmed.
            assertNull(shadowOf(app).nextStartedActivity)
            click(text(R.string.link_scam_open))
            // Confirming opens the link with a normal VIEW intent.
            assertEquals(Uri.parse("https://kyc-update.example"), shadowOf(app).nextStartedActivity.data)
        }
    }

    @Test
    fun aBankMessagesParsedFieldsShowUnderItWhileTheSettingIsOn() {
        runBlocking {
            // No sub-category is set here; extractedDataJson holds one field, which the screen
            // shows as "Amount: 500" under the message.
            dao.insert(MessageEntity(threadId = 1L, sender = address, normalizedSender = SenderNormalizer.normalize(address), body = "Rs 500 debited",
                timestamp = System.currentTimeMillis(), category = Category.PERSONAL, extractedDataJson = """{"Amount":"500"}"""))
        }
        openFromInbox("Rs 500 debited") {
            shown("Amount: 500")
            // Turns the setting off while the thread is open, and the parsed line disappears
            // without reopening, so the screen follows the setting as it changes.
            runBlocking { (component.provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl).setShowTransactionDetails(false) }
            gone("Amount: 500")
        }
    }

    @Test
    fun aNotificationsDeepLinkOpensTheThreadAtItsMessage() {
        // The target message is two days old and a newer message follows it, so the deep link must
        // bring an older message into view.
        val target = received("Your parcel is out for delivery", System.currentTimeMillis() - 2 * day)
        received("Thanks")
        // The messageId query parameter names the target. setClass sends the intent to
        // MainActivity in this process.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talrafen://conversation/1?messageId=$target")).setClass(app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            shown("Your parcel is out for delivery")
            // Back from a deep-linked thread still lands on the inbox.
            button(text(R.string.action_back))
            shown(text(R.string.nav_inbox))
        }
    }

    @Test
    fun aReplyIsSentTheDraftKeptAndTheSimSwitched() {
        // Two active SIMs, ids 1 and 2, in slots 0 and 1. With id 1 the default, the chip first
        // shows SIM 1.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("Home").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setDisplayName("Work").buildSubscriptionInfo(),
        ))
        received("Dinner at eight?")
        openFromInbox("Dinner at eight?") {
            shown(text(R.string.conversation_sim, 1))
            // Tapping the SIM chip moves to the other SIM and confirms the change in a toast
            // naming its number and display name.
            click(text(R.string.conversation_sim, 1))
            assertEquals("Sends with SIM 2 - Work", ShadowToast.getTextOfLatestToast())
            compose.onNode(hasSetTextAction()).performTextInput("See you there")
            button(text(R.string.action_send))
            shown("See you there")
            val sent = runBlocking { dao.latestForThread(1L)!! }
            // The sent row records subscription 2, so the switch applied to the send and not just
            // to the chip.
            assertEquals(listOf("See you there", true, 2), listOf(sent.body, sent.isOutgoing, sent.subscriptionId))
            // A draft stays with the thread.
            compose.onNode(hasSetTextAction()).performTextInput("Half a thought")
            // After a draft is typed, leaving the thread shows it in the inbox row. That is why
            // the next step finds the row by the draft text.
            button(text(R.string.action_back))
            inboxRow("Half a thought")
            // Reopened, the composer field holds the draft again.
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("Half a thought")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anEmptyReplyWithNoAttachmentIsNotSentAndAServiceSenderTakesNoReply() {
        received("Hello")
        // An alphanumeric sender in its own thread; such a sender cannot be replied to.
        received("Your account is credited", from = "VK-HDFCBK", thread = 2L)
        ActivityScenario.launch(MainActivity::class.java).use {
            inboxRow("Hello")
            // The composer is empty and there is no attachment, so the send must add no row.
            button(text(R.string.action_send))
            // Waits for Compose to settle before reading the thread, so a send would have had its
            // chance to write.
            compose.waitForIdle()
            assertEquals(listOf("Hello"), runBlocking { dao.idsInThread(1L).map { dao.getById(it)!!.body } })
            button(text(R.string.action_back))
            inboxRow("Your account is credited")
            // The service thread shows the not-repliable notice in place of a normal reply.
            shown(text(R.string.conversation_not_repliable))
        }
    }

    @Test
    fun aScheduledReplyShowsItsTimeTheTipOnceAndIsCancelled() {
        received("Call me tomorrow")
        openFromInbox("Call me tomorrow") {
            compose.onNode(hasSetTextAction()).performTextInput("Happy birthday")
            // The schedule button opens a time picker; OK accepts its time and the second schedule
            // tap confirms.
            button(text(R.string.conversation_schedule))
            click(text(R.string.action_ok))
            click(text(R.string.conversation_schedule))
            // Formatting the label with an empty time and trimming it gives just its fixed words,
            // so any scheduled time matches.
            shown(text(R.string.conversation_scheduled_for, "").trim())
            // The scheduling tip is shown the first time a message is scheduled.
            shown(text(R.string.conversation_schedule_tip))
            // single() requires exactly one SCHEDULED row: the reply just scheduled.
            val scheduled = runBlocking { dao.scheduledRows(DeliveryStatus.SCHEDULED).single() }
            assertEquals("Happy birthday", scheduled.body)
            assertTrue(scheduled.scheduledAt!! > System.currentTimeMillis())
            // Tapping the scheduled bubble opens its dialog; cancelling deletes the row, and it is
            // checked to be gone from the database.
            click("Happy birthday")
            shown(text(R.string.conversation_scheduled_dialog_message))
            click(text(R.string.conversation_schedule_cancel))
            gone("Happy birthday")
            assertNull(runBlocking { dao.getById(scheduled.id) })
        }
    }

    @Test
    fun selectedMessagesAreCopiedTheirCodeCopiedAndARuleAdded() {
        received("Are you home?")
        received("Your OTP is 482913", otp = "482913")
        openFromInbox("Your OTP is 482913") {
            // A long press starts selection with this message selected, and the count reads 1.
            message("Are you home?").performTouchInput { longClick() }
            shown(text(R.string.selection_count, 1))
            button(text(R.string.action_copy_message))
            // Polls the system clipboard until the copied body arrives, because copying happens
            // off the test thread.
            until { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text == "Are you home?" }
            // The long press on the code message and the tap on the first message together leave a
            // selection count of 1. The code copied next shows the code message is the one left
            // selected.
            message("Your OTP is 482913").performTouchInput { longClick() }
            message("Are you home?").performClick()
            shown(text(R.string.selection_count, 1))
            button(text(R.string.action_more_options))
            click(text(R.string.action_copy_otp))
            // The copied clip holds only the extracted code, not the whole body.
            until { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text == "482913" }
            button(text(R.string.action_more_options))
            // Adding a rule leaves the thread: the wait that follows checks the send button has
            // gone.
            click(text(R.string.action_add_rule))
            // The rule wizard takes the thread's place.
            compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(text(R.string.action_send))).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun deletedMessagesComeBackWithUndo() {
        received("Keep this")
        received("And this")
        openFromInbox("And this") {
            // A long press starts selection, and select-all from the overflow menu then picks both
            // messages, count 2.
            message("Keep this").performTouchInput { longClick() }
            button(text(R.string.action_more_options))
            click(text(R.string.action_select_all))
            shown(text(R.string.selection_count, 2))
            button(text(R.string.action_delete))
            // The first delete is the selection bar's button and the second is the confirm
            // dialog's.
            click(text(R.string.action_delete))
            gone("Keep this")
            // After deleting, an undo action is offered; taking it brings both messages back.
            shown(text(R.string.action_undo))
            click(text(R.string.action_undo))
            shown("Keep this"); shown("And this")
        }
    }

    @Test
    fun aPickedAndATakenPictureAreSentAsMms() {
        // Registers the image provider from MmsJobsTest under the "picked" authority, so the
        // content URI returned from the picker can be read.
        Robolectric.setupContentProvider(MmsJobsTest.PickedImages::class.java, "picked")
        received("Send me the photos")
        openFromInbox("Send me the photos") { scenario ->
            button(text(R.string.conversation_attach))
            click(text(R.string.conversation_attach_photo))
            // Answers the picker's GET_CONTENT request with a URI from that provider, and the
            // staged attachment shows its file name.
            answer(scenario, Intent.ACTION_GET_CONTENT) { Intent().setData(Uri.parse("content://picked/cat.png")) }
            shown("cat.png")
            // The camera writes into the file the app shared with it.
            button(text(R.string.conversation_attach))
            click(text(R.string.conversation_attach_camera))
            // The camera's EXTRA_OUTPUT URI path is resolved under filesDir and filled with PNG
            // bytes. The result carries no data, because the picture is in the file.
            answer(scenario, MediaStore.ACTION_IMAGE_CAPTURE) {
                @Suppress("DEPRECATION")
                File(app.filesDir, it.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(MmsJobsTest.PNG); null
            }
            // Two close buttons means both the picked and the taken picture are staged.
            compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(text(R.string.ui_action_close)), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
            compose.onNode(hasSetTextAction()).performTextInput("Here")
            button(text(R.string.action_send))
            // Polls until the newest row in thread 1 has the typed body, which means the send has
            // written its row.
            until { runBlocking { dao.latestForThread(1L)!!.body } == "Here" }
            val sent = runBlocking { dao.latestForThread(1L)!! }
            val attachments = runBlocking { (component.provideDatabaseProvider.get() as TalraFenDatabase).attachmentDao().forMessageOnce(sent.id) }
            // The sent row is outgoing and has two attachment rows, one per picture.
            assertEquals(listOf(true, 2), listOf(sent.isOutgoing, attachments.size))
        }
    }

    @Test
    fun aScheduledMessageGetsANewTimeAndIsSentNow() {
        received("Noted")
        // Three days ahead; the edited time must come before this.
        val later = System.currentTimeMillis() + 3 * day
        val id = runBlocking {
            // An outgoing row already SCHEDULED for later, timestamped a minute ago, so it sorts
            // after "Noted".
            dao.insert(MessageEntity(threadId = 1L, sender = address, normalizedSender = SenderNormalizer.normalize(address), body = "Rent is due",
                timestamp = System.currentTimeMillis() - 60_000, category = Category.PERSONAL, isOutgoing = true,
                deliveryStatus = DeliveryStatus.SCHEDULED, scheduledAt = later))
        }
        // Opened from the thread's notification.
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("talrafen://conversation/1")).setClass(app, MainActivity::class.java)).use {
            // Opened by a deep link with no messageId; the scheduled message is still shown.
            shown("Rent is due")
            // Tapping the scheduled message opens its dialog. Editing the time, accepting the
            // picker and confirming reschedules it.
            click("Rent is due")
            click(text(R.string.conversation_schedule_edit_time))
            click(text(R.string.action_ok))
            click(text(R.string.conversation_schedule))
            // The new time falls between now and the old time three days ahead, so the edit
            // replaced the stored value.
            until { runBlocking { dao.getById(id)!!.scheduledAt!! } in System.currentTimeMillis() until later }
            click("Rent is due")
            // Sending now moves the row off SCHEDULED; the test does not require any particular
            // status after that.
            click(text(R.string.conversation_schedule_send_now))
            until { runBlocking { dao.getById(id)!!.deliveryStatus } != DeliveryStatus.SCHEDULED }
        }
    }

    @Test
    fun theSenderIsViewedAsAContactAddedAsOneCalledOrExplainedAsAService() {
        // Contacts are served by the test provider and readable, with one saved number.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ContactsStandIn.add("Asha Rao", "+919811112222")
        received("From Asha", from = "+919811112222")
        // Three threads: a saved contact, an unknown number and an alphanumeric sender.
        received("From a stranger", from = "+919800000001", thread = 2L)
        received("Your account is credited", from = "VK-HDFCBK", thread = 3L)
        ActivityScenario.launch(MainActivity::class.java).use {
            inboxRow("From Asha")
            tapSender()
            val view = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            // For a saved contact, the title opens the contact by its lookup URI.
            assertTrue(view.dataString!!.startsWith(ContactsContract.Contacts.CONTENT_LOOKUP_URI.toString()))
            button(text(R.string.action_back))
            inboxRow("From a stranger")
            tapSender()
            val add = shadowOf(app).nextStartedActivity
            // For an unknown number, the title offers to add it as a contact with the number
            // prefilled.
            assertEquals(listOf(Intent.ACTION_INSERT_OR_EDIT, "+919800000001"), listOf(add.action, add.getStringExtra(ContactsContract.Intents.Insert.PHONE)))
            // A number is called from the top bar; a service sender has no call button.
            button(text(R.string.conversation_call))
            // The call button dials the thread's number through a tel: URI.
            assertEquals(Uri.parse("tel:+919800000001"), shadowOf(app).nextStartedActivity.data)
            button(text(R.string.action_back))
            inboxRow("Your account is credited")
            tapSender()
            // For an alphanumeric sender, the title explains it is a service. Nothing is started,
            // and there is no call button.
            shown(text(R.string.conversation_service_sender))
            assertNull(shadowOf(app).nextStartedActivity)
            assertTrue(compose.onAllNodes(hasContentDescription(text(R.string.conversation_call))).fetchSemanticsNodes().isEmpty())
        }
        // Empties the contacts ContactsStandIn keeps, so later tests in the process start without
        // them.
        ContactsStandIn.clear()
    }

    @Test
    fun aSelectedMessageIsSharedAndForwarded() {
        received("Meet at gate 4")
        openFromInbox("Meet at gate 4") {
            message("Meet at gate 4").performTouchInput { longClick() }
            button(text(R.string.action_more_options))
            click(text(R.string.action_share_message))
            // Waits for the share to start an activity; the started intent is a chooser wrapping
            // the real share.
            until { shadowOf(app).peekNextStartedActivity() != null }
            @Suppress("DEPRECATION")
            val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The wrapped intent is ACTION_SEND with the body as its text.
            assertEquals(listOf(Intent.ACTION_SEND, "Meet at gate 4"), listOf(shared.action, shared.getStringExtra(Intent.EXTRA_TEXT)))
            // Forward opens a new message with the body in it.
            button(text(R.string.action_forward_message))
            // Forwarding opens a new-message composer with the body already in its text field.
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("Meet at gate 4")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
