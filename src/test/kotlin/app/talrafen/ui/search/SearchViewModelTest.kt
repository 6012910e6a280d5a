/*
 * Drives a SearchViewModel against a real repository and database under Robolectric, waiting on
 * its flows for each expected result. Two messages both contain the word parcel: one stored fresh,
 * and one 40 days old in the PERSONAL category. The query, date filter and category are changed in
 * turn between the waits.
 */
package app.talrafen.ui.search

import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.Category
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.composemsg.ContactSuggestions
import java.util.concurrent.TimeUnit
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest : ViewModelTest() {
    /**
     * Waits up to five seconds for a non-null list of matches whose message ids equal ids in the
     * same order, so order is part of the check, and returns those rows.
     */
    private suspend fun SearchViewModel.await(ids: List<Long>) =
        withTimeout(5_000) { matches.first { rows -> rows != null && rows.map { it.message.id } == ids }!! }

    @Test
    fun searchMatchesWordsWithinCategoryAndDateAndWantsTwoCharacters() = runBlocking {
        val vm = SearchViewModel(f.repository, SenderIdStore(f.context), ContactsSource(f.context), ContactSuggestions(f.context), f.settings, Dispatchers.IO)
        val parcel = f.stored(1L, "AX-DLVERY", "Your parcel AWB123 is out for delivery")
        val old = f.database.messageDao().insert(MessageEntity(threadId = 2L, sender = "+919876543210", normalizedSender = SenderNormalizer.normalize("+919876543210"),
            body = "Lunch at the parcel cafe?", timestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40), category = Category.PERSONAL))

        vm.onQueryChange("p")
        // One character is below the minimum length, so the state flags it and no search has run.
        val short = withTimeout(5_000) { vm.uiState.first { it.belowMinLength } }
        assertFalse(short.searched)

        // Words match as prefixes, newest first.
        vm.onQueryChange("parc")
        val rows = vm.await(listOf(parcel, old))
        assertFalse(rows.first().matchedOnSenderOnly)
        assertTrue(withTimeout(5_000) { vm.uiState.first { it.searched && !it.belowMinLength } }.searched)
        vm.onQueryChange("lunch parc")
        // Words apart in the body still make a body match.
        assertFalse(vm.await(listOf(old)).single().matchedOnSenderOnly)

        // The query is still lunch parc, which only the 40-day-old row matches, so a 30-day window
        // leaves nothing.
        vm.selectDateFilter(DateFilter.LAST_30_DAYS)
        vm.await(emptyList())
        vm.selectDateFilter(DateFilter.ANY)
        vm.onQueryChange("parcel")
        // With the query back to parcel, the OTP category leaves no rows, while PERSONAL brings
        // both back.
        vm.selectCategory(Category.OTP)
        vm.await(emptyList())
        vm.selectCategory(Category.PERSONAL)
        vm.await(listOf(parcel, old))
        // An empty query is not reported as too short.
        vm.clearQuery()
        assertEquals(false, withTimeout(5_000) { vm.uiState.first { !it.searched } }.belowMinLength)
    }
}
