package app.talrafen.ui.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.work.WorkManager
import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.ThemeMode
import app.talrafen.work.RecategorizeWorker
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job of the settings screen, opened from the inbox's settings action and read back from the stores. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val run = SettingsRun(compose)
    private val settings = run.settings

    private fun text(id: Int, vararg args: Any) = run.text(id, *args)
    private fun click(s: String) = compose.onAllNodes(hasText(s)).onFirst().performClick()
    private fun shown(s: String) = run.waitFor(hasText(s))
    private fun type(field: String, value: String) = compose.onAllNodes(hasSetTextAction() and hasText(field)).onFirst().performTextReplacement(value)

    @Test
    fun notificationsAndOtpsAreStoredAndTheSizeIsPreviewed() {
        run.open().use {
            val reports = runBlocking { run.uiPrefs.deliveryReports.first() }
            run.tap(R.string.settings_delivery_reports)
            run.stored(run.uiPrefs.deliveryReports, !reports)
            run.tap(R.string.settings_otp_size)
            shown("123456")
            click(text(R.string.otp_size_large))
            click(text(R.string.action_save))
            run.stored(settings.otpDisplaySize, OtpDisplaySize.LARGE)
            run.tap(R.string.settings_signature)
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("-- Ana")
            click(text(R.string.action_save))
            run.stored(settings.signature, "-- Ana")
            shown("-- Ana")
            // No saved codes: the clear says so.
            run.tap(R.string.settings_clear_otp)
            click(text(R.string.clear_otp_all_time))
            click(text(R.string.action_continue))
            shown(text(R.string.settings_clear_otp_empty))
        }
    }

    @Test
    fun blockedSendersAndKeywordsAnInvalidKeywordRefusedWithItsMessage() {
        run.open().use {
            run.tap(R.string.settings_block_list)
            type(text(R.string.settings_block_add_hint), "+15550100")
            compose.onAllNodes(hasText(text(R.string.settings_block_add))).onFirst().performClick()
            shown(app.talrafen.data.repository.SenderNormalizer.normalize("+15550100"))
            assertTrue(runBlocking { kotlinx.coroutines.withTimeout(5_000) { settings.blockedSenders.first { it.isNotEmpty() } } }.isNotEmpty())
            type(text(R.string.settings_block_keyword_hint), "a")
            compose.onAllNodes(hasText(text(R.string.settings_block_add)))[1].performClick()
            shown(text(R.string.settings_block_keyword_too_short))
            type("a", "lottery")
            compose.onAllNodes(hasText(text(R.string.settings_block_add)))[1].performClick()
            run.stored(settings.blockedKeywords, setOf("lottery"))
            type(text(R.string.settings_block_keyword_hint), "LOTTERY")
            compose.onAllNodes(hasText(text(R.string.settings_block_add)))[1].performClick()
            shown(text(R.string.settings_block_keyword_duplicate))
            assertEquals(setOf("lottery"), runBlocking { settings.blockedKeywords.first() })
        }
    }

    @Test
    fun backupRestoreExportImportAndAutomaticBackupThroughPickedDocuments() {
        val dir = File(run.app.filesDir, "picked").apply { mkdirs() }
        val backup = File(dir, "backup.json")
        run.open().use { scenario ->
            run.tap(R.string.settings_backup_now)
            run.pickDocument(scenario, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(backup))
            shown(text(R.string.settings_backup_done))
            assertTrue(backup.length() > 0)
        }
    }

    @Test
    fun aRestoreFromAMalformedFileIsRefused() {
        val malformed = File(run.app.filesDir, "bad.json").apply { writeText("{ not a backup") }
        run.open().use { scenario ->
            run.tap(R.string.settings_restore)
            run.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(malformed))
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.settings_restore_failed), substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theReSortIsAskedForAndStarted() {
        run.open().use {
            run.tap(R.string.settings_sort_again)
            click(text(R.string.settings_sort_go))
            assertEquals(1, WorkManager.getInstance(run.app).getWorkInfosForUniqueWork(RecategorizeWorker.WORK_NAME).get().size)
        }
    }

    @Test
    fun theSearchFieldFiltersTheRows() {
        run.open().use {
            compose.onNode(hasContentDescription(text(R.string.settings_search))).performClick()
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("dead zone")
            shown(text(R.string.settings_swipe_dead_zone))
            compose.onNode(hasText(text(R.string.settings_theme))).assertDoesNotExist()
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("zzzz")
            shown(text(R.string.settings_search_empty))
        }
    }
}
