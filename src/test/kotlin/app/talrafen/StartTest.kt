/*
 * Launches MainActivity through ActivityScenario and drives its Compose UI, finding nodes by the
 * app's string resources. The init block runs before every test, because JUnit makes a new
 * instance per test method, and it resets the app to a first run. Tests that need the inbox
 * straight away first mark onboarding complete through the settings repository taken from the
 * app's own Hilt singleton component. The first test walks through onboarding, checks the stored
 * flag and the enqueued periodic work, then relaunches and expects the inbox. The others move
 * between tabs and work the inbox banners. Every wait allows five seconds, since composition and
 * loading are asynchronous.
 */
package app.talrafen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performScrollToKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.ui.freshStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start as Android makes it: MainActivity launched from the manifest with its component, the app
 * root under it, onboarding on the first run and the inbox after.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * An empty compose rule starts no activity of its own. It attaches to the composition of
     * whatever activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    /**
     * The repository comes from the generated singleton component, so the test reads and writes
     * the settings the running app uses. The cast gives access to the implementation's members.
     */
    private val settings = (app.generatedComponent() as SingletonCImpl).provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl

    init {
        // onboarded = false is the state the first test needs. The other tests override it by
        // calling setOnboardingComplete before they launch.
        freshStart(app, onboarded = false)
    }

    /**
     * Looking text up by resource keeps the tests in step with the app's strings instead of copied
     * literals.
     */
    private fun text(id: Int) = app.getString(id)

    @Test
    fun theFirstRunShowsOnboardingThenTheInboxAndTheNextStartGoesStraightToTheInbox() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The activity is injected, and every view model comes from its Hilt factory.
            scenario.onActivity { activity ->
                assertTrue(activity.injected)
                // Every class in ViewModelCImpl.VIEW_MODELS must come back from the activity's
                // provider as exactly that class. The unchecked cast lets each entry be passed to
                // the provider's get.
                val viewModels = ViewModelProvider(activity)
                for (type in ViewModelCImpl.VIEW_MODELS) {
                    @Suppress("UNCHECKED_CAST")
                    assertEquals(type, viewModels[type as Class<ViewModel>].javaClass)
                }
            }
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.onboarding_welcome_title))).fetchSemanticsNodes().isNotEmpty() }
            // The flow is get started, three skips, then done. The number of skips must match the
            // skippable steps, or the done text is never found.
            compose.onNodeWithText(text(R.string.onboarding_get_started)).performClick()
            repeat(3) { compose.onNodeWithText(text(R.string.onboarding_skip)).performClick() }
            compose.onNodeWithText(text(R.string.onboarding_done)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.nav_inbox))).fetchSemanticsNodes().isNotEmpty() }
            // first() takes the value stored once done has been tapped. It must be true for the
            // next launch to skip onboarding.
            assertTrue(runBlocking { settings.onboardingComplete.first() })
            // Set up, the app's periodic work is enqueued.
            val work = WorkManager.getInstance(app)
            // Each unique work name must hold exactly one entry after setup.
            assertEquals(1, work.getWorkInfosForUniqueWork("otp_auto_delete").get().size)
            assertEquals(1, work.getWorkInfosForUniqueWork("periodic_backup").get().size)
        }
        // The second launch happens in the same test, after the stored flag was set, so it must
        // open on the inbox with no welcome title.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.nav_inbox))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.onboarding_welcome_title)).assertDoesNotExist()
        }
    }

    @Test
    fun theTabsAndTheInboxSearchActionOpenTheirScreens() {
        runBlocking { settings.setOnboardingComplete() }
        // The unmerged tree is searched so that text merged into a parent node, such as a tab
        // label, still matches.
        fun shown(s: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(s), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // Only a clickable node is tapped, and only the first one, because the same text can also
        // appear as a screen title.
        fun tab(id: Int) = compose.onAllNodes(hasText(text(id)) and hasClickAction()).onFirst().performClick()
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(text(R.string.nav_inbox))
            tab(R.string.nav_alerts)
            shown(text(R.string.alerts_empty_title))
            tab(R.string.finance_title)
            // The finance title shows on both the tab and the opened screen. Two matching nodes
            // therefore prove the screen is showing, not just the tab.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.finance_title)), useUnmergedTree = true).fetchSemanticsNodes().size >= 2 }
            tab(R.string.nav_inbox)
            // The search action is found by its content description, which the inbox must show
            // again after returning to that tab.
            compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(text(R.string.action_search))).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasContentDescription(text(R.string.action_search))).onFirst().performClick()
            shown(text(R.string.search_hint))
        }
    }

    @Test
    fun theInboxBannersAskForContactsAndTheSmsRoleAndNotNowHidesTheRoleBanner() {
        // Onboarding is marked done before launch, so the activity opens on the inbox with its
        // banners.
        runBlocking { settings.setOnboardingComplete() }
        fun count(s: String) = compose.onAllNodes(hasText(s)).fetchSemanticsNodes().size
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(5_000) { count(text(R.string.inbox_contacts_permission)) > 0 }
            compose.onNodeWithText(text(R.string.inbox_contacts_grant)).performClick()
            scenario.onActivity { activity ->
                val asked = shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList()
                // The Robolectric shadow records the last permission request. Grant must ask for
                // READ_CONTACTS and nothing else.
                assertEquals(listOf(android.Manifest.permission.READ_CONTACTS), asked)
            }
            // The role check adds its banner above the list's first row once the activity resumes.
            compose.waitUntil(5_000) { runCatching { compose.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("default_sms_banner") }.isSuccess }
            // The wait above retries scrolling the first scrollable list to the key
            // "default_sms_banner". It fails until the banner is composed in that list, and
            // runCatching turns each failure into a retry. Once it succeeds, Not now is on screen
            // to tap, and the banner text must then disappear.
            compose.onNodeWithText(text(R.string.inbox_default_sms_dismiss)).performClick()
            compose.waitUntil(5_000) { count(text(R.string.inbox_default_sms_banner)) == 0 }
        }
    }
}
