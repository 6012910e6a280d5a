package app.talrafen.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.TalraFenApplication
import app.talrafen.data.db.MessageEntity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule

/**
 * The start as StartTest makes it, for runs on the finance and alerts tabs: empty settings with
 * onboarding done, the test WorkManager and the SMS provider stand-in. Messages come in through the
 * repository's ingest, the path SmsReceiver hands each received SMS to.
 */
abstract class TabsRun {
    /**
     * Effects run on a standard test dispatcher, so a coroutine resumed after a Room query goes back to
     * the main thread, as the app's main dispatcher does (the default unconfined one stays on Room's).
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    protected val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    protected val component = app.generatedComponent() as SingletonCImpl
    private var systemSmsId = 100L

    init {
        freshStart(app)
    }

    /** An SMS from [sender] received [minutesAgo] minutes ago, as stored. */
    protected fun received(sender: String, body: String, minutesAgo: Long): MessageEntity = runBlocking {
        component.provideMessageRepositoryImplProvider.get()
            .ingestIncoming(sender, body, System.currentTimeMillis() - minutesAgo * 60_000L, systemSmsId++).entity
    }

    protected fun count(text: String, substring: Boolean = true) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().size

    protected fun shows(text: String) = compose.waitUntil(5_000) { count(text) > 0 }
    protected fun gone(text: String, substring: Boolean = true) = compose.waitUntil(5_000) { count(text, substring) == 0 }
    protected fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    /** MainActivity as the launcher starts it, on the bottom tab [tab]. */
    protected fun launchOnTab(tab: Int): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        shows(app.getString(R.string.nav_inbox))
        click(app.getString(tab))
        return scenario
    }

    /** [open] opens [message] in its conversation: the thread shows it, under its own bottom bar (a bank can't be replied to). */
    protected fun opensConversation(message: MessageEntity, open: () -> Unit) {
        open()
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasText(app.getString(R.string.conversation_not_repliable)) or hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
        shows(message.body)
    }
}
