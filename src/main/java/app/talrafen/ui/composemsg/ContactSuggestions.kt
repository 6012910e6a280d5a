package app.talrafen.ui.composemsg

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import androidx.core.content.ContextCompat

/** Contact phone numbers whose name or number matches what the user has typed so far. */
class ContactSuggestions(private val context: Context) {

    /**
     * Up to [limit] suggestions for [prefix], one per number; empty for a blank prefix or without
     * the contacts permission.
     */
    fun search(prefix: String, limit: Int): List<ContactSuggestion> {
        val query = prefix.trim()
        if (query.isEmpty()) return emptyList()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) !=
            PackageManager.PERMISSION_GRANTED
        ) return emptyList()

        val uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(query))
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
        )
        val suggestions = ArrayList<ContactSuggestion>()
        val seen = HashSet<String>()
        try {
            context.contentResolver.query(uri, projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)?.use { cursor ->
                while (suggestions.size < limit && cursor.moveToNext()) {
                    val number = cursor.getString(1) ?: continue
                    // The same number saved twice (or with other spacing) is offered once.
                    if (!seen.add(number.filter { it.isDigit() || it == '+' })) continue
                    val name = cursor.getString(0) ?: number
                    val photo = if (cursor.isNull(2)) null else cursor.getString(2)
                    suggestions.add(ContactSuggestion(name, number, photo))
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Contact search failed", e)
        }
        return suggestions
    }

    private companion object {
        const val TAG = "ContactSuggestions"
    }
}
