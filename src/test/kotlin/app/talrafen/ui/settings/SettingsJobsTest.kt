/*
 * Drives the real MainActivity through SettingsRun, opening settings from the inbox and operating
 * each row or dialog. Each change is then checked in the stores, the WorkManager queue, the drawn
 * window or the inbox. SettingsRun supplies the app's own singleton stores and database, so what
 * the screen writes is read back from the same instances. The short helpers wrap its lookups, and
 * document pickers are answered with pickDocument, which feeds a file URI back as the picker's
 * result.
 */
package app.talrafen.ui.settings

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.work.WorkManager
import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.EnabledSections
import app.talrafen.domain.model.FinanceTab
import app.talrafen.domain.model.LogoBackground
import app.talrafen.domain.model.OtpDisplaySize
import app.talrafen.domain.model.StartDestination
import app.talrafen.domain.model.SwipeAction
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.common.BackupFrequency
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
import org.robolectric.annotation.GraphicsMode

/** Each job of the settings screen, opened from the inbox's settings action and read back from the stores. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * An empty rule launches no activity; SettingsRun starts MainActivity itself through
     * ActivityScenario, and the rule only finds and drives its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Made as a field, so each test's new instance calls freshStart on the app before anything
     * launches.
     */
    private val run = SettingsRun(compose)
    private val settings = run.settings

    /**
     * Resource strings are read through the app, so labels match what the screen shows, arguments
     * included.
     */
    private fun text(id: Int, vararg args: Any) = run.text(id, *args)
    private fun click(s: String) = run.press(hasText(s))
    /**
     * Substring match, so a row whose summary embeds the value is found too.
     */
    private fun shown(s: String) = run.waitFor(hasText(s, substring = true))
    /**
     * Unlike SettingsRun.waitFor, this searches the merged tree, so a text and a selected state
     * can match on one merged node.
     */
    private fun merged(matcher: SemanticsMatcher) = compose.waitUntil(5_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    /**
     * The field is found by the text it shows: its hint when empty, or what it holds. After a
     * refused entry, it is found by that entry.
     */
    private fun type(field: String, value: String) = compose.onAllNodes(hasSetTextAction() and hasText(field)).onFirst().performTextReplacement(value)

    @Test
    fun notificationsAndOtpsAreStoredAndTheSizeIsPreviewed() {
        run.open().use {
            // The current value is read first, so the check expects its flip whatever the default
            // is.
            val reports = runBlocking { run.uiPrefs.deliveryReports.first() }
            run.tap(R.string.settings_delivery_reports)
            run.stored(run.uiPrefs.deliveryReports, !reports)
            run.tap(R.string.settings_otp_size)
            // The size dialog previews a sample code.
            shown("123456")
            click(text(R.string.otp_size_large))
            click(text(R.string.action_save))
            run.stored(settings.otpDisplaySize, OtpDisplaySize.LARGE)
            run.tap(R.string.settings_signature)
            // The signature dialog's first text field.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("-- Ana")
            click(text(R.string.action_save))
            run.stored(settings.signature, "-- Ana")
            // The saved signature then shows on the screen.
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
            // The sender field is found by its hint.
            type(text(R.string.settings_block_add_hint), "+15550100")
            // The first Add button belongs to the senders field; the second, index 1, belongs to
            // the keywords field.
            compose.onAllNodes(hasText(text(R.string.settings_block_add))).onFirst().performClick()
            // The list shows the number in its normalized form.
            shown(app.talrafen.data.repository.SenderNormalizer.normalize("+15550100"))
            assertTrue(runBlocking { kotlinx.coroutines.withTimeout(5_000) { settings.blockedSenders.first { it.isNotEmpty() } } }.isNotEmpty())
            type(text(R.string.settings_block_keyword_hint), "a")
            compose.onAllNodes(hasText(text(R.string.settings_block_add)))[1].performClick()
            shown(text(R.string.settings_block_keyword_too_short))
            // The refused one-letter keyword stays in the field, so the field is now found by the
            // text a.
            type("a", "lottery")
            compose.onAllNodes(hasText(text(R.string.settings_block_add)))[1].performClick()
            // The typed lottery is stored; the capitalised one below is refused as a duplicate,
            // leaving the set as it was.
            run.stored(settings.blockedKeywords, setOf("lottery"))
            type(text(R.string.settings_block_keyword_hint), "LOTTERY")
            compose.onAllNodes(hasText(text(R.string.settings_block_add)))[1].performClick()
            shown(text(R.string.settings_block_keyword_duplicate))
            assertEquals(setOf("lottery"), runBlocking { settings.blockedKeywords.first() })
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun appearanceAndSwipeSettingsAreStoredAndShownInTheirRowsAndActInTheAppAndInbox() {
        // Inserted before launch so the inbox has a row to swipe.
        val id = run.message("+15550123", "Lunch at noon?")
        run.open().use { scenario ->
            // The window as drawn, its mean luminance over a grid of points.
            fun luminance(): Double {
                // Filled inside onActivity, which runs the block on the main thread before
                // returning.
                var mean = 0.0
                scenario.onActivity { activity ->
                    val view = activity.window.decorView
                    val px = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                    // Samples a 9 by 9 grid at tenths of the width and height, 81 points, skipping
                    // the edges, and averages their luminance.
                    mean = (1..9).flatMap { x -> (1..9).map { y -> Color(px.getPixel(px.width * x / 10, px.height * y / 10)).luminance() } }.average()
                }
                return mean
            }
            // The light theme draws a mean above 0.5 before any change.
            assertTrue(luminance() > 0.5)
            run.choose(R.string.settings_theme, text(R.string.theme_dark))
            run.stored(settings.theme, ThemeMode.DARK)
            shown(text(R.string.theme_dark))
            // The app is drawn in the dark theme.
            compose.waitUntil(5_000) { luminance() < 0.5 }
            run.tap(R.string.settings_dynamic_color)
            run.stored(run.uiPrefs.dynamicColor, false)
            run.choose(R.string.settings_logo_background, text(R.string.logo_background_brand))
            run.stored(settings.logoBackground, LogoBackground.Brand)
            run.tap(R.string.settings_rich_avatars)
            run.stored(settings.showRichAvatars, false)
            run.tap(R.string.settings_transaction_details)
            run.stored(settings.showTransactionDetails, false)
            run.choose(R.string.settings_swipe_start, text(R.string.swipe_none))
            run.stored(settings.swipeActionStart, SwipeAction.NONE)
            run.choose(R.string.settings_swipe_end, text(R.string.swipe_archive))
            run.stored(settings.swipeActionEnd, SwipeAction.ARCHIVE)
            // Read first, so the expected value is the current zone with enabled flipped.
            val zone = runBlocking { settings.swipeDeadZone.first() }
            run.tap(R.string.settings_swipe_dead_zone)
            // The first toggleable node inside the dialog.
            run.press(isToggleable() and hasAnyAncestor(isDialog()))
            click(text(R.string.action_save))
            run.stored(settings.swipeDeadZone, zone.copy(enabled = !zone.enabled))
            // In the inbox a swipe from the end archives the thread; from the start, or begun in the
            // dead zone (the row's middle 30%), it does nothing.
            run.back()
            shown("Lunch at noon?")
            // At rest no row shows what a swipe would do.
            assertTrue(compose.onAllNodes(hasContentDescription(text(R.string.action_archive)), true).fetchSemanticsNodes().isEmpty())
            // The vertical centre of the message row, used for every swipe.
            val y = compose.onAllNodes(hasText("Lunch at noon?", substring = true)).onFirst().fetchSemanticsNode().boundsInRoot.center.y
            // The full start-to-end swipe meets the NONE action. The second swipe starts at 0.55
            // of the width, inside the middle 30% (0.35 to 0.65), so it begins in the dead zone.
            compose.onRoot().performTouchInput { swipe(Offset(1f, y), Offset(width - 1f, y)); swipe(Offset(width * 0.55f, y), Offset(0f, y)) }
            compose.waitForIdle()
            // Neither swipe archived the thread.
            assertEquals(false, runBlocking { run.dao.getById(id)?.isArchived })
            // A full swipe from the end edge to the start edge runs the ARCHIVE action, checked in
            // the database.
            compose.onRoot().performTouchInput { swipe(Offset(width - 1f, y), Offset(0f, y)) }
            compose.waitUntil(5_000) { runBlocking { run.dao.getById(id)?.isArchived } == true }
        }
    }

    @Test
    fun sectionsDefaultsAndPillOrdersActInTheBarAndInboxAndTurningAllSectionsOffKeepsThemAllOn() {
        run.open().use {
            run.tap(R.string.settings_section_finance)
            // Only finance is off; the named arguments are inbox, finance, alerts.
            run.stored(settings.enabledSections, EnabledSections(inbox = true, finance = false, alerts = true))
            run.choose(R.string.settings_default_screen, text(R.string.nav_alerts))
            run.stored(settings.defaultDestination, StartDestination.ALERTS)
            // The category pill label is the literal OTP.
            run.choose(R.string.settings_default_filter, "OTP")
            run.stored(settings.defaultInboxFilter, Category.OTP)
            run.choose(R.string.settings_default_finance_filter, text(R.string.finance_credit_cards))
            run.stored(settings.defaultFinanceFilter, FinanceTab.CARDS)
            run.tap(R.string.settings_inbox_pill_order)
            // Moving OTP up one place puts it second, right after PERSONAL.
            run.press(hasContentDescription(text(R.string.pill_order_move_up, "OTP")))
            click(text(R.string.action_save))
            run.stored(settings.inboxPillOrder, listOf(Category.PERSONAL, Category.OTP, Category.IMPORTANT, Category.PROMOTIONAL, Category.UNKNOWN))
            run.tap(R.string.settings_finance_pill_order)
            run.press(hasContentDescription(text(R.string.pill_order_move_down, text(R.string.finance_accounts))))
            click(text(R.string.action_save))
            run.stored(settings.financePillOrder, listOf(FinanceTab.CARDS, FinanceTab.ACCOUNTS, FinanceTab.LATEST, FinanceTab.RECHARGES))
            run.tap(R.string.settings_finance_pill_order)
            click(text(R.string.pill_order_reset))
            // Reset brings back the declaration order of FinanceTab.
            run.stored(settings.financePillOrder, FinanceTab.entries)
            // The bar lost Finance; the inbox pills follow the stored order.
            run.back()
            // A pill label showing means the inbox is up.
            shown("Important")
            compose.onNode(hasText(text(R.string.finance_title))).assertDoesNotExist()
            // Left edge of the clickable node with that label, which is the pill rather than a
            // message text.
            fun left(label: String) = compose.onNode(hasText(label) and hasClickAction()).fetchSemanticsNode().boundsInRoot.left
            // OTP now comes before Important, as in the stored order.
            assertTrue(left("OTP") < left("Important"))
        }
        // Started again: the default section shows first, the inbox opens on its default filter.
        run.launch().use {
            // Alerts is the stored default destination, so its bar item is selected on start.
            merged(hasText(text(R.string.nav_alerts)) and isSelected())
            click(text(R.string.nav_inbox))
            // The inbox opens with the stored default filter OTP selected.
            merged(hasText("OTP") and isSelected())
            // The last visible section stays on; all sections off in the store reads as all on.
            run.openSettings()
            run.tap(R.string.settings_section_inbox)
            run.stored(settings.enabledSections, EnabledSections(inbox = false, finance = false, alerts = true))
            // Alerts is now the last visible section, so the tap is refused with a message.
            run.tap(R.string.settings_section_alerts)
            shown(text(R.string.settings_last_section_kept))
            // Written straight to the store, bypassing the screen's guard; with all three off, the
            // store reads back all on.
            runBlocking { settings.setAlertsSectionEnabled(false) }
            run.stored(settings.enabledSections, EnabledSections(inbox = true, finance = true, alerts = true))
        }
    }

    @Test
    fun backupRestoreExportImportAndAutomaticBackupThroughPickedDocuments() {
        // Picked documents are plain files under the app's files dir, returned to the pickers as
        // file URIs.
        val dir = File(run.app.filesDir, "picked").apply { mkdirs() }
        val backup = File(dir, "backup.json")
        val exported = File(dir, "settings.json")
        // One message, so the backup has content and the restore count is 1.
        run.message("+15550101", "Lunch at noon?")
        run.open().use { scenario ->
            run.tap(R.string.settings_backup_now)
            // Answers the create-document picker the backup opened.
            compose.pickDocument(scenario, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(backup))
            shown(text(R.string.settings_backup_done))
            assertTrue(backup.length() > 0)
            // Emptying the database means the restore alone brings the message back.
            runBlocking { run.dao.deleteAll() }
            run.tap(R.string.settings_restore)
            compose.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(backup))
            // Only the text before the first comma is matched, the part holding the first count,
            // 1.
            shown(text(R.string.settings_restore_done_counts, 1, 0, 0, 0, 0).substringBefore(","))
            // The settings alone: exported, changed, imported back.
            runBlocking { settings.setSignature("-- Ana") }
            run.tap(R.string.settings_export)
            compose.pickDocument(scenario, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(exported))
            shown(text(R.string.settings_backup_settings_done))
            // Cleared so the import is what puts the signature back.
            runBlocking { settings.setSignature("") }
            run.tap(R.string.settings_import)
            compose.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(exported))
            run.stored(settings.signature, "-- Ana")
            // A frequency with no folder asks for one; the picked folder activates it.
            val folder = Uri.fromFile(dir)
            // Weekly with no folder set opens the folder picker, answered below with the picked
            // directory.
            run.choose(R.string.settings_backup_frequency, text(R.string.backup_frequency_weekly))
            compose.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT_TREE, folder)
            run.stored(run.uiPrefs.backupFrequency, BackupFrequency.WEEKLY)
            assertEquals(folder.toString(), runBlocking { run.uiPrefs.backupDirectoryUri.first() })
            // Exactly one periodic backup is queued under its unique name.
            assertEquals(1, WorkManager.getInstance(run.app).getWorkInfosForUniqueWork(SettingsViewModel.PERIODIC_BACKUP).get().size)
            val bin = text(R.string.settings_recycle_bin)
            // The bin row is further down, so the list is scrolled to it first.
            run.scrollTo(bin)
            // The switch is the toggleable node whose parent carries the bin title.
            run.press(isToggleable() and hasParent(hasText(bin, substring = true)))
            run.stored(settings.recycleBinEnabled, false)
            run.back()
            // The message restored earlier is back in the inbox.
            shown("Lunch at noon?")
        }
    }

    @Test
    fun aRestoreFromAMalformedFileIsRefused() {
        // Not JSON at all, so restore parsing fails.
        val malformed = File(run.app.filesDir, "bad.json").apply { writeText("{ not a backup") }
        run.open().use { scenario ->
            run.tap(R.string.settings_restore)
            compose.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(malformed))
            // Substring match, since the failure text may carry more than the fixed message.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.settings_restore_failed), substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theReSortIsAskedForAndStarted() {
        run.open().use {
            run.tap(R.string.settings_sort_again)
            // The re-sort asks for confirmation before starting.
            click(text(R.string.settings_sort_go))
            // Confirming queues exactly one unique RecategorizeWorker run.
            assertEquals(1, WorkManager.getInstance(run.app).getWorkInfosForUniqueWork(RecategorizeWorker.WORK_NAME).get().size)
        }
    }

    @Test
    fun theSearchFieldFiltersTheRows() {
        run.open().use {
            compose.onNode(hasContentDescription(text(R.string.settings_search))).performClick()
            // The search field is the first text field once the search icon is clicked.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("dead zone")
            shown(text(R.string.settings_swipe_dead_zone))
            // Rows that don't match leave the tree.
            compose.onNode(hasText(text(R.string.settings_theme))).assertDoesNotExist()
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("zzzz")
            // Text matching no row shows the empty-search message.
            shown(text(R.string.settings_search_empty))
        }
    }
}
