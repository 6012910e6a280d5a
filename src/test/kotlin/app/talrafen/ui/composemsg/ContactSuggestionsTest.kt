/*
 * Checks under Robolectric that contact suggestions come from the contacts provider only once
 * READ_CONTACTS is granted. They match a name prefix or a fragment of a number as written,
 * collapse one person's repeated number, and respect the result limit.
 */
package app.talrafen.ui.composemsg

import android.Manifest
import android.app.Application
import android.provider.ContactsContract
import androidx.test.core.app.ApplicationProvider
import app.talrafen.standin.ContactsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactSuggestionsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clear() = ContactsStandIn.clear()

    @Test
    fun suggestsContactsByNameOrNumberOnlyWithThePermission() {
        // Registers the test contacts provider under the real contacts authority, so
        // ContactSuggestions queries it as it would the device's contacts.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        ContactsStandIn.add("Asha Rao", "+91 98765 43210")
        ContactsStandIn.add("Ashok Kumar", "+91 91234 56789")
        // This is the same name and number as the row above, without spaces. The expected result
        // lists that person once, in the first row's spaced form.
        ContactsStandIn.add("Ashok Kumar", "+919123456789")
        ContactsStandIn.add("Vikram", "+91 99887 76655")
        val suggestions = ContactSuggestions(context)

        // The rows are present but the permission is not granted yet, so the search returns
        // nothing.
        assertEquals(emptyList<ContactSuggestion>(), suggestions.search("ash", 10))

        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertEquals(
            listOf(ContactSuggestion("Asha Rao", "+91 98765 43210", null), ContactSuggestion("Ashok Kumar", "+91 91234 56789", null)),
            suggestions.search("ash", 10),
        )
        // "99887" occurs in the number exactly as stored, spaces included, so a number fragment
        // finds the contact without a name match.
        assertEquals(listOf(ContactSuggestion("Vikram", "+91 99887 76655", null)), suggestions.search("99887", 10))
        // "ash" matches two contacts, and a limit of 1 cuts the result to one.
        assertEquals(1, suggestions.search("ash", 1).size)
        // A query of only whitespace gives no suggestions.
        assertEquals(emptyList<ContactSuggestion>(), suggestions.search("  ", 10))
    }
}
