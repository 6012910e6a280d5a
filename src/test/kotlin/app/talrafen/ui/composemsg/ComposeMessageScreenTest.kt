package app.talrafen.ui.composemsg

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.TalraFenApplication
import app.talrafen.standin.ContactsStandIn
import app.talrafen.ui.freshStart
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager

/** A new message from MainActivity: the inbox's new-message button, and send intents. */
@RunWith(RobolectricTestRunner::class)
class ComposeMessageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    private val component = app.generatedComponent() as SingletonCImpl

    init {
        freshStart(app)
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
    }

    @After
    fun clearContacts() = ContactsStandIn.clear()

    private fun text(id: Int) = app.getString(id)

    /**
     * Searches the unmerged tree, so text inside a merged button or row still matches.
     */
    private fun shown(matcher: SemanticsMatcher) =
        compose.waitUntil(5_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A text field whose text equals [value], typed or its label; onNode fails unless exactly one
     * such field exists.
     */
    private fun field(value: String) = compose.onNode(hasSetTextAction() and hasText(value))

    @Test
    fun aSuggestedContactIsPickedAndChangedSendNeedsARecipientAndOpensTheThread() {
        // Typing ash into the recipient field below brings up this contact as a suggestion.
        ContactsStandIn.add("Asha Rao", "+91 98765 43210")
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(hasContentDescription(text(R.string.action_new_message)))
            compose.onNodeWithContentDescription(text(R.string.action_new_message)).performClick()
            shown(hasText(text(R.string.compose_title)))
            compose.onNodeWithText(text(R.string.compose_message_hint)).performTextInput("On my way")
            // No recipient yet: send stays off.
            compose.onNodeWithContentDescription(text(R.string.action_send)).assertIsNotEnabled()
            field(text(R.string.compose_recipient)).performTextInput("ash")
            shown(hasText("Asha Rao"))
            compose.onNodeWithText("Asha Rao").performClick()
            // The picked contact can be changed: the field comes back, empty.
            compose.onNodeWithContentDescription(text(R.string.compose_change_recipient)).performClick()
            field(text(R.string.compose_recipient)).performTextInput("ash")
            shown(hasText("Asha Rao"))
            compose.onNodeWithText("Asha Rao").performClick()
            // The picked contact shows its number, so the second pick took.
            compose.onNodeWithText("+91 98765 43210").assertExists()
            compose.onNodeWithContentDescription(text(R.string.action_send)).assertIsEnabled().performClick()
            // Sent, the thread opens in compose's place: back goes to the inbox.
            shown(hasText("On my way") and !hasSetTextAction())
            // Compose's title must be gone before back is pressed, or back would land on compose.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.compose_title))).fetchSemanticsNodes().isEmpty() }
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            shown(hasText(text(R.string.nav_inbox)))
            // Back went to the inbox without passing through compose again.
            compose.onNodeWithText(text(R.string.compose_title)).assertDoesNotExist()
        }
    }

    @Test
    fun sendToIntentsAtLaunchAndWhileRunningOpenComposeFilledIn() {
        // The intent carries a body twice: the sms_body extra and the address's body query; the
        // fields filled at launch show the extra is used.
        val sendTo = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+919876543210?body=Fish%20%26%20chips")).setClass(app, MainActivity::class.java)
            .putExtra("sms_body", "Running late")
        ActivityScenario.launch<MainActivity>(sendTo).use { scenario ->
            shown(hasText(text(R.string.compose_title)))
            field("+919876543210").assertExists()
            field("Running late").assertExists()
            // One more while the app runs opens another new message, filled in from it. (The same address:
            // ActivityScenario follows the activity by its intent, which onNewIntent replaces.)
            val later = Intent(sendTo).putExtra("sms_body", "Call me")
            // Delivered the way the system delivers an intent to an activity that is already
            // running.
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, later) }
            shown(hasSetTextAction() and hasText("Call me"))
            field("+919876543210").assertExists()
            // Without an extra, the body comes from the address's query, decoded once, so an escaped "&" stays in it.
            val query = Intent(sendTo).apply { removeExtra("sms_body") }
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, query) }
            // %20 decodes to a space and %26 to &, giving Fish & chips.
            shown(hasSetTextAction() and hasText("Fish & chips"))
        }
    }
}
