/*
 * Drives the onboarding screen in a Robolectric activity, finding each element by its resource
 * string. Get started leads from welcome to permissions, and Skip then passes the permissions,
 * default SMS and sync pages to reach the theme page. Choosing Dark and tapping Done must store
 * the DARK theme, enqueue unique work under CatchUpSyncWorker.WORK_NAME and mark onboarding
 * complete. The view model shares the test WorkManager, so the enqueued work can be queried
 * directly.
 */
package app.talrafen.ui.onboarding

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.R
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.domain.model.ThemeMode
import app.talrafen.work.CatchUpSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Onboarding as the user walks it: each page's button leads on, the theme is chosen, Done finishes. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    /**
     * An empty compose rule opens no activity of its own; the content is set on the activity built
     * inside the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val f = RepositoryFixture()

    /**
     * Closes the fixture after each test.
     */
    @After
    fun close() = f.close()

    @Test
    fun eachPageLeadsOnAndDoneCompletesOnboardingWithTheChosenThemeAndStartsTheImport() {
        // The test WorkManager must be initialized before getInstance, so that the work enqueued
        // by Done lands in the instance queried below.
        WorkManagerTestInitHelper.initializeTestWorkManager(f.context, Configuration.Builder().build())
        val workManager = WorkManager.getInstance(f.context)
        val viewModel = OnboardingViewModel(f.settings, workManager, Dispatchers.IO)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = host.get()
        activity.setContent { OnboardingScreen(viewModel, currentComposer, 0) }
        // Labels come from the activity's resources, so the lookups match the displayed text in
        // the active configuration.
        val text = { id: Int -> activity.getString(id) }

        compose.onNodeWithText(text(R.string.onboarding_welcome_title)).assertExists()
        compose.onNodeWithText(text(R.string.onboarding_get_started)).performClick()
        compose.onNodeWithText(text(R.string.onboarding_permissions_title)).assertExists()
        compose.onNodeWithText(text(R.string.onboarding_skip)).performClick()
        compose.onNodeWithText(text(R.string.onboarding_default_sms_title)).assertExists()
        compose.onNodeWithText(text(R.string.onboarding_skip)).performClick()
        compose.onNodeWithText(text(R.string.onboarding_sync_title)).assertExists()
        compose.onNodeWithText(text(R.string.onboarding_skip)).performClick()
        compose.onNodeWithText(text(R.string.onboarding_theme_title)).assertExists()

        compose.onNodeWithText(text(R.string.theme_dark)).performClick()
        // The theme click saves the setting asynchronously, so the wait reads the stored value
        // until it becomes DARK.
        compose.waitUntil(5_000) { runBlocking { f.settings.theme.first() } == ThemeMode.DARK }
        compose.onNodeWithText(text(R.string.onboarding_done)).performClick()
        // Enqueuing also happens after the click returns, so the wait lasts until the unique work
        // name has at least one entry.
        compose.waitUntil(5_000) { workManager.getWorkInfosForUniqueWork(CatchUpSyncWorker.WORK_NAME).get().isNotEmpty() }
        assertTrue(runBlocking { f.settings.onboardingComplete.first() })
        // Runs the activity through pause, stop and destroy once the checks are done.
        host.pause().stop().destroy()
    }
}
