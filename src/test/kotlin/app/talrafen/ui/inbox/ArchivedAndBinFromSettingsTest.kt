package app.talrafen.ui.inbox

import android.provider.Telephony
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import app.talrafen.R
import app.talrafen.ui.MainActivityRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The archived threads and the recycle bin, each opened from settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp")
class ArchivedAndBinFromSettingsTest : MainActivityRun() {
    private fun plural(id: Int, n: Int) = app.resources.getQuantityString(id, n, n)

    @Test
    fun archivedThreadsUnarchiveAndDeleteWithUndoOneOrAll() {
        val first = stored(1L, "+919876543210", "first archived")
        val second = stored(2L, "+919812345678", "second archived")
        stored(3L, "+919800000001", "third archived")
        runBlocking { repository.setArchived(listOf(1L, 2L, 3L), true) }
        launch { scenario ->
            openFromSettings(text(R.string.archived_title))
            shown("third archived")

            // A tap opens the thread; back comes to the list again.
            compose.onNodeWithText("third archived").performClick()
            shown(hasContentDescription(text(R.string.action_send)))
            back(scenario)
            shown(text(R.string.archived_title))

            // One thread unarchived from its row goes back to the inbox.
            tapInRow(text(R.string.action_unarchive), "third archived")
            gone("third archived")

            // One deleted after the confirm; the snackbar's Undo brings it back.
            tapInRow(text(R.string.ui_action_delete), "second archived")
            shown(text(R.string.archived_delete_title))
            confirm(text(R.string.ui_action_delete))
            gone("second archived")
            shown(plural(R.plurals.undo_deleted, 1))
            confirm(text(R.string.action_undo))
            shown("second archived")

            // A long press selects, select all takes both; deleted, then undone.
            compose.onNodeWithText("first archived").performTouchInput { longClick() }
            shown(text(R.string.selection_count, 1))
            tapInBar(text(R.string.action_select_all))
            shown(text(R.string.selection_count, 2))
            tapInBar(text(R.string.ui_action_delete))
            confirm(text(R.string.ui_action_delete))
            shown(text(R.string.archived_empty_title))
            shown(plural(R.plurals.undo_deleted, 2))
            confirm(text(R.string.action_undo))
            shown("second archived")
            shown("first archived")

            // Both unarchived as a selection: the empty state, and the three are in the inbox again.
            compose.onNodeWithText("second archived").performTouchInput { longClick() }
            tapInBar(text(R.string.action_select_all))
            shown(text(R.string.selection_count, 2))
            tapInBar(text(R.string.action_unarchive))
            shown(text(R.string.archived_empty_title))
            assertFalse(runBlocking { dao.getById(first)!!.isArchived || dao.getById(second)!!.isArchived })
            back(scenario)
            back(scenario)
            shown("first archived")
            shown("third archived")
        }
    }

    @Test
    fun theBinRestoresToTheAppAndThePhoneDeletesForGoodAndEmpties() {
        stored(8L, "+919876543210", "Still in thread eight")
        val withCopy = stored(8L, "+919876543210", "Bin kept copy", systemSmsId = 41L)
        val appOnly = stored(8L, "+919876543210", "Bin app only")
        val forGood = stored(9L, "+919812345678", "Bin gone for good")
        val emptied = stored(9L, "+919812345678", "Bin emptied")
        runBlocking { repository.stageDelete(listOf(withCopy, appOnly, forGood, emptied)); repository.commitDelete(listOf(withCopy, appOnly, forGood, emptied), toBin = true) }
        assertEquals(emptyList<String>(), providerBodies())
        launch { scenario ->
            openFromSettings(text(R.string.settings_recycle_bin))
            shown("Bin emptied")

            // Restored with its copy written back to the phone's SMS store, or to the app alone; each says which.
            tapInRow(text(R.string.bin_restore), "Bin kept copy")
            shown(text(R.string.bin_restored))
            gone("Bin kept copy")
            assertEquals(listOf("Bin kept copy"), providerBodies())
            tapInRow(text(R.string.bin_restore), "Bin app only")
            shown(text(R.string.bin_restored_app_only))
            gone("Bin app only")

            // Cancelled, the message stays; deleted for good after the confirm.
            tapInRow(text(R.string.bin_delete_forever), "Bin gone for good")
            confirm(text(R.string.action_cancel))
            gone(text(R.string.bin_delete_forever_message))
            shown("Bin gone for good")
            tapInRow(text(R.string.bin_delete_forever), "Bin gone for good")
            shown(text(R.string.bin_delete_forever_message))
            confirm(text(R.string.bin_delete_forever))
            gone("Bin gone for good")
            assertNull(runBlocking { dao.getById(forGood) })

            // Emptied after the confirm: the empty state.
            tap(text(R.string.bin_empty_bin))
            shown(text(R.string.bin_empty_confirm_message, 1))
            confirm(text(R.string.bin_empty_bin))
            shown(text(R.string.bin_empty_title))
            assertNull(runBlocking { dao.getById(emptied) })

            // The restored messages are back in their thread, the latest of them heading it in the inbox.
            back(scenario)
            back(scenario)
            shown("Bin app only")
            assertTrue(runBlocking { listOf(dao.getById(withCopy)!!, dao.getById(appOnly)!!) }.all { it.threadId == 8L && it.deletedAt == null })
        }
    }

    private fun providerBodies(): List<String> =
        app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.BODY), null, null, null)!!
            .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
}
