/*
 * Resolves a phone address to a contact name, photo thumbnail and lookup URI through the
 * ContactsContract phone lookup. A 256-entry LRU cache keeps results for a minute. lookup screens
 * the address, checks READ_CONTACTS, tries the cache and then queries. Misses are cached as null,
 * so repeated unknown numbers are not queried again within the TTL. The cache is locked around
 * each get and put but not around the query, so two callers can query the same number at once.
 */
package app.talrafen.sms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.util.LruCache
import androidx.core.content.ContextCompat

class ContactsSource(val context: Context) {

    data class Entry(val info: ContactInfo?, val cachedAtMs: Long)

    val cache = LruCache<String, Entry>(256)

    fun lookup(address: String): ContactInfo? {
        val digits = address.trim()
        /**
         * Short codes such as "1234" return null without a query or a cache entry.
         */
        if (digits.isEmpty() || digits.count { it.isDigit() } < 5) return null
        /**
         * Any char besides digits and "+-() ." rejects the address, e.g. "AB-Bank".
         */
        if (digits.any { !it.isDigit() && it !in "+-() ." }) return null
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) !=
            PackageManager.PERMISSION_GRANTED
        ) return null

        /**
         * Keying on the last 10 digits lets "+1 555 123 4567" and "5551234567" share an entry,
         * while the query still uses the full trimmed address.
         */
        val key = digits.filter { it.isDigit() }.takeLast(10)
        val now = System.currentTimeMillis()
        synchronized(cache) {
            cache.get(key)?.takeIf { now - it.cachedAtMs < TTL_MS }?.let { return it.info }
        }

        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address.trim()))
        val projection = arrayOf(
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI,
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.LOOKUP_KEY,
        )
        val info = try {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // A row without a display name counts as not found.
                    val name = cursor.getString(0) ?: return@use null
                    val photo = if (cursor.isNull(1)) null else cursor.getString(1)
                    // A lookup URI is built only when both the row id and the lookup key are
                    // present.
                    val lookup = if (cursor.isNull(2) || cursor.isNull(3)) null else {
                        val id = cursor.getLong(2)
                        val key = cursor.getString(3)
                        ContactsContract.Contacts.getLookupUri(id, key)?.toString()
                    }
                    ContactInfo(name, photo, lookup)
                } else null
            }
        } catch (e: Exception) {
            // Query failures are logged and then cached as a miss.
            Log.w(TAG, "Contact lookup failed", e)
            null
        }
        synchronized(cache) { cache.put(key, Entry(info, now)) }
        return info
    }

    companion object {
        private const val TTL_MS = 60_000L
        private const val TAG = "ContactsSource"
    }
}
