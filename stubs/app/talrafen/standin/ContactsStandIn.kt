// Stand-in for the system contacts provider, which Robolectric lacks; tests register it.
package app.talrafen.standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract

/**
 * Stand-in for the system contacts provider (authority `com.android.contacts`), which does not
 * exist off a device. It answers PhoneLookup queries (numbers match on their last ten digits) and
 * phone filter queries (a name or number containing the text), from the contacts put in with [add].
 */
class ContactsStandIn : ContentProvider() {

    private data class Contact(val id: Long, val name: String, val number: String)

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val text = uri.lastPathSegment.orEmpty()
        val wanted = text.filter { it.isDigit() }.takeLast(10)
        val columns = projection ?: arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        val phoneFilter = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI.toString())
        val matches = if (phoneFilter) {
            contacts.filter { it.name.contains(text, ignoreCase = true) || (wanted.isNotEmpty() && it.number.filter(Char::isDigit).contains(wanted)) }
        } else {
            contacts.filter { it.number.filter(Char::isDigit).takeLast(10) == wanted }
        }
        for (contact in matches) {
            cursor.addRow(columns.map { column ->
                when (column) {
                    ContactsContract.PhoneLookup.DISPLAY_NAME -> contact.name
                    ContactsContract.CommonDataKinds.Phone.NUMBER -> contact.number
                    ContactsContract.PhoneLookup._ID -> contact.id
                    ContactsContract.PhoneLookup.LOOKUP_KEY -> "lookup${contact.id}"
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int = 0

    companion object {
        private val contacts = mutableListOf<Contact>()

        fun add(name: String, number: String) {
            synchronized(contacts) { contacts.add(Contact(contacts.size + 1L, name, number)) }
        }

        fun clear() = synchronized(contacts) { contacts.clear() }
    }
}
