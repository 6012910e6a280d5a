/*
 * Runs MainActivity end to end under a compose rule, reaching the Hilt singleton component for the
 * database, the repository and settings. Each test inserts messages through the DAO before it
 * launches the activity. It then works the inbox by long press, swipe and category pill, and
 * checks the database after each action. shown and row poll with 5-second waits, because the UI
 * and the database update asynchronously.
 */
package app.talrafen.ui.inbox

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.MainActivity
import app.talrafen.R
import app.talrafen.TalraFenApplication
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SwipeAction
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.ui.freshStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The inbox from MainActivity: an archived thread comes back with the snackbar's Undo; a swipe
 * archives a row with the swipe action set; the category pills narrow the list.
 */
@RunWith(RobolectricTestRunner::class)
class InboxUndoTest {
    /**
     * An empty compose rule, because each test launches the activity itself through
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<TalraFenApplication>()
    /**
     * Cast to the generated SingletonCImpl so its provider fields can be read directly.
     */
    private val component = app.generatedComponent() as SingletonCImpl

    /**
     * JUnit creates a new instance for every test method, so this runs before each test.
     */
    init {
        freshStart(app)
    }

    /**
     * With shown = false, it waits until no node contains the text; matching is by substring.
     */
    private fun shown(text: String, shown: Boolean = true) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == shown }

    /** Waits until the inbox's row for [text] is scrolled into view: the banners above the rows can fill the small screen. */
    private fun row(text: String) = compose.waitUntil(5_000) {
        // runCatching absorbs the failure thrown while the list or the row is not there yet, and
        // waitUntil retries until a scroll succeeds.
        runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    @Test
    fun anArchivedThreadComesBackWithTheSnackbarsUndo() {
        val dao = component.provideDatabaseProvider.get().messageDao()
        val id = runBlocking {
            // normalizedSender is filled by the same SenderNormalizer the app uses.
            dao.insert(MessageEntity(threadId = 7L, sender = "+919876543210", normalizedSender = SenderNormalizer.normalize("+919876543210"),
                body = "see you at six", timestamp = System.currentTimeMillis(), category = Category.PERSONAL))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            row("see you at six")
            // A long press starts the selection, whose bar offers pin.
            compose.onNodeWithText("see you at six").performTouchInput { longClick() }
            // Once pinned, the thread's selection offers unpin.
            compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(app.getString(R.string.action_pin))).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasContentDescription(app.getString(R.string.action_pin))).onFirst().performClick()
            // Waits until the repository counts one pinned message in thread 7, so the pin has
            // been stored before the next long press.
            compose.waitUntil(5_000) { runBlocking { component.provideMessageRepositoryProvider.get().pinnedCountInThreads(listOf(7L)) } == 1 }
            compose.onNodeWithText("see you at six").performTouchInput { longClick() }
            // Unpin showing up confirms the pin took. Archive is then taken from this same
            // selection.
            compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(app.getString(R.string.action_unpin))).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasContentDescription(app.getString(R.string.action_archive))).onFirst().performClick()
            shown("1 conversation archived")
            assertTrue(runBlocking { dao.getById(id) }!!.isArchived)
            compose.onNodeWithText(app.getString(R.string.action_undo)).performClick()
            // After Undo the row scrolls back into view, and the database shows the thread
            // unarchived.
            row("see you at six")
            assertFalse(runBlocking { dao.getById(id) }!!.isArchived)
        }
    }

    @Test
    fun aSwipeDoesTheActionSetAfterTheRowWasShown() {
        val dao = component.provideDatabaseProvider.get().messageDao()
        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl
        // The swipe action is NONE when the row first appears and becomes ARCHIVE only after that.
        // A swipe must therefore use the setting in force at swipe time.
        runBlocking { settings.setSwipeActionStart(SwipeAction.NONE) }
        val id = runBlocking {
            dao.insert(MessageEntity(threadId = 11L, sender = "+919876543212", normalizedSender = SenderNormalizer.normalize("+919876543212"),
                body = "running late", timestamp = System.currentTimeMillis(), category = Category.PERSONAL))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            row("running late")
            runBlocking { settings.setSwipeActionStart(SwipeAction.ARCHIVE) }
            // The swipe is repeated inside the wait until the row is archived, since the new
            // setting can reach the UI later.
            compose.waitUntil(5_000) {
                // Drags from the row's left centre 600 pixels to the right.
                compose.onNodeWithText("running late").performTouchInput { swipeRight(centerLeft.x, centerLeft.x + 600f) }
                runBlocking { dao.getById(id) }!!.isArchived
            }
        }
    }

    @Test
    fun aCategoryPillShowsOnlyItsThreadsAndAllShowsThemAgain() {
        val dao = component.provideDatabaseProvider.get().messageDao()
        runBlocking {
            dao.insert(MessageEntity(threadId = 8L, sender = "+919876543211", normalizedSender = SenderNormalizer.normalize("+919876543211"),
                body = "lunch tomorrow?", timestamp = System.currentTimeMillis(), category = Category.PERSONAL))
            // A second thread in the IMPORTANT category, for the pill to single out.
            dao.insert(MessageEntity(threadId = 9L, sender = "VM-PARCEL", normalizedSender = SenderNormalizer.normalize("VM-PARCEL"),
                body = "Your order has shipped", timestamp = System.currentTimeMillis(), category = Category.IMPORTANT))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The banners fill the small screen: bring the pills and the rows below them into view.
            compose.waitUntil(5_000) { compose.onAllNodes(hasScrollToKeyAction()).fetchSemanticsNodes().isNotEmpty() }
            // Scrolls the lazy list to its item keyed "filters", where the pills are.
            val toPills = { compose.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("filters") }
            toPills()
            shown("lunch tomorrow?")
            // Adding hasClickAction picks the clickable pill and not other nodes with the same
            // text.
            compose.onAllNodes(hasText("Important") and hasClickAction()).onFirst().performClick()
            shown("lunch tomorrow?", shown = false)
            shown("Your order has shipped")
            compose.onAllNodes(hasText(app.getString(R.string.inbox_filter_all)) and hasClickAction()).onFirst().performClick()
            // Scrolls back to the pills after the filter changes, so the rows below them are in
            // view.
            toPills()
            shown("lunch tomorrow?")
        }
    }
}
