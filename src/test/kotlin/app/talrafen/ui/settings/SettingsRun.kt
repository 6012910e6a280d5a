package app.talrafen.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.TalraFenApplication
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.freshStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app started as Android starts it, onboarding done, with settings opened from the inbox's action. */
class SettingsRun(private val compose: ComposeTestRule) {
    val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    private val component = app.generatedComponent() as SingletonCImpl
    val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl
    val uiPrefs = component.uiPrefsProvider.get() as UiPrefs
    val dao get() = component.provideDatabaseProvider.get().messageDao()

    init {
        freshStart(app)
    }

    fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(5_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** Launches MainActivity as the launcher does. */
    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    /** Opens settings from the inbox's settings action, once its rows are read. */
    fun openSettings() {
        press(hasContentDescription(text(R.string.action_settings)))
        waitFor(hasText(text(R.string.settings_theme)))
    }

    /** Clicks the first node [matcher] finds once it shows, as an accessibility click does (a snackbar over it takes no touch). */
    fun press(matcher: SemanticsMatcher) {
        compose.waitUntil(5_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Launches MainActivity and opens settings from the inbox's settings action. */
    fun open(): ActivityScenario<MainActivity> = launch().also { openSettings() }

    /** A message in the app's database. */
    fun message(sender: String, body: String) = runBlocking {
        dao.insert(MessageEntity(threadId = 1, sender = sender, normalizedSender = SenderNormalizer.normalize(sender), body = body,
            timestamp = System.currentTimeMillis(), category = Category.PERSONAL))
    }

    fun scrollTo(title: String) = compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(title))

    /** Scrolls the settings list to the row titled [title] and taps it. */
    fun tap(title: String) {
        scrollTo(title)
        press(hasText(title))
    }

    fun tap(id: Int) = tap(text(id))

    /** Taps the settings row [title], then [option] in the dialog it opens. */
    fun choose(title: Int, option: String) {
        tap(title)
        press(hasText(option) and hasAnyAncestor(isDialog()))
    }

    /** The settings screen's back arrow. */
    fun back() = press(hasContentDescription(text(R.string.action_back)))

    /** Waits until the store's [flow] holds [expected]. */
    fun <T> stored(flow: Flow<T>, expected: T) = compose.waitUntil(5_000) { runBlocking { flow.first() } == expected }
}

/** Answers the document picker the screen started last with [uri], as the user picking it does. */
fun ComposeTestRule.pickDocument(scenario: ActivityScenario<MainActivity>, action: String, uri: Uri) {
    var started: Intent? = null
    waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult()?.intent }
        started != null
    }
    scenario.onActivity {
        val next = shadowOf(it).nextStartedActivityForResult
        check(next.intent.action == action) { "expected $action, got ${next.intent.action}" }
        shadowOf(it).receiveResult(next.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}
