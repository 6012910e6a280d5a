package app.talrafen.ui

import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.provider.Telephony
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.TalraFenApplication
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.standin.TelephonySmsStandIn
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Clears the settings and UI stores as a test starts. The stores outlive each test, and an edit that
 * the last test left on the main thread holds their writer until the main looper runs it: the looper
 * keeps running while the clear waits, where a runBlocking on the main thread would wait for ever.
 */
@OptIn(DelicateCoroutinesApi::class)
fun clearStores(context: Context) {
    val cleared = GlobalScope.async(Dispatchers.IO) { context.settingsDataStore.edit { it.clear() }; context.uiPrefsDataStore.edit { it.clear() } }
    while (!cleared.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(1) }
    runBlocking { cleared.await() }
}

/**
 * The start as the runs share it: empty settings, the test WorkManager and the SMS provider stand-in;
 * with [onboarded], onboarding done, so MainActivity opens on the inbox.
 */
fun freshStart(app: TalraFenApplication, onboarded: Boolean = true) {
    clearStores(app)
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        Configuration.Builder(app.workManagerConfiguration).setExecutor(SynchronousExecutor()).build())
    Robolectric.setupContentProvider(TelephonySmsStandIn::class.java, "sms")
    if (onboarded) runBlocking { ((app.generatedComponent() as SingletonCImpl).provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl).setOnboardingComplete() }
}

/**
 * The common ground of the tests that use a screen as the user reaches it: the app started as
 * StartTest starts it (onboarding done), messages put in through the app's own component, and the
 * waits and clicks the runs share.
 */
abstract class MainActivityRun {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    protected val component = app.generatedComponent() as SingletonCImpl
    protected val dao get() = component.provideDatabaseProvider.get().messageDao()
    protected val repository get() = component.provideMessageRepositoryImplProvider.get()

    init {
        freshStart(app)
    }

    protected fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** A message in the app's database, [ageDays] old; with a [systemSmsId] its copy is in the phone's SMS provider too. */
    protected fun stored(threadId: Long, sender: String, body: String, category: Category = Category.PERSONAL, ageDays: Long = 0, systemSmsId: Long? = null): Long = runBlocking {
        if (systemSmsId != null) app.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms._ID, systemSmsId); put(Telephony.Sms.ADDRESS, sender); put(Telephony.Sms.BODY, body)
        })
        dao.insert(MessageEntity(threadId = threadId, sender = sender, normalizedSender = SenderNormalizer.normalize(sender), body = body,
            timestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays), category = category, systemSmsId = systemSmsId))
    }

    protected fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size
    protected fun shown(matcher: SemanticsMatcher) = compose.waitUntil(5_000) { count(matcher) > 0 }
    protected fun gone(matcher: SemanticsMatcher) = compose.waitUntil(5_000) { count(matcher) == 0 }
    protected fun shown(text: String) = shown(hasText(text, substring = true))
    protected fun gone(text: String) = gone(hasText(text, substring = true))

    /** A node in the same list row as the text [rowText] (the row: the nearest ancestor showing any text). */
    protected fun inRowOf(rowText: String) = SemanticsMatcher("in the row showing $rowText") { node ->
        fun texts(n: SemanticsNode): List<String> = n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap { texts(it) }
        generateSequence(node.parent) { it.parent }.map { texts(it) }.firstOrNull { it.isNotEmpty() }.orEmpty().any { rowText in it }
    }

    /** Clicks the button [description] in the row showing [rowText]. */
    protected fun tapInRow(description: String, rowText: String) =
        compose.onAllNodes(hasContentDescription(description) and inRowOf(rowText), useUnmergedTree = true).onFirst().performClick()

    /** Clicks the top bar's button [description] (outside the scrolling list). */
    protected fun tapInBar(description: String) =
        compose.onAllNodes(hasContentDescription(description) and !hasAnyAncestor(hasScrollAction())).onFirst().performClick()

    /** Clicks the dialog's (or any) clickable [label]. */
    protected fun confirm(label: String) = compose.onNode(hasText(label) and hasClickAction()).performClick()

    /** The system back, as the back gesture gives it. */
    protected fun back(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Clicks the button (icon or tooltip button) labelled [description]. */
    protected fun tap(description: String) = compose.onAllNodes(hasContentDescription(description)).onFirst().performClick()

    /** MainActivity launched as the launcher does, from its inbox on. */
    protected fun launch(run: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        shown(text(R.string.nav_inbox))
        run(it)
    }

    /** From the inbox: settings, then the row titled [title]. */
    protected fun openFromSettings(title: String) {
        shown(hasContentDescription(text(R.string.action_settings)))
        tap(text(R.string.action_settings))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(title) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(title) and hasClickAction()).onFirst().performScrollTo().performClick()
    }
}
