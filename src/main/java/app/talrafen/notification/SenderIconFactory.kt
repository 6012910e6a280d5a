package app.talrafen.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.LruCache

import app.talrafen.di.DataModuleMapper

/**
 * The large icon of a notification: the contact's photo when the sender has one, else a round
 * monogram tile in the sender's colour. Tiles are drawn once per [TileKey].
 */
class SenderIconFactory(private val context: Context) {

    /** What a tile shows: its letters, fill colour and an optional badge letter. */
    data class TileKey(val monogram: String, val colorArgb: Int, val badge: Char?)

    private val tiles = LruCache<TileKey, Bitmap>(64)

    fun largeIconFor(sender: NotificationSender): Bitmap? {
        sender.photoUri?.let { uri ->
            // An unreadable photo falls back to the tile.
            runCatching { context.contentResolver.openInputStream(Uri.parse(uri))?.use(BitmapFactory::decodeStream) }
                .getOrNull()?.let { return it }
        }
        val key = TileKey(sender.monogram, sender.colorArgb ?: Color.GRAY, sender.brandCategory?.name?.first())
        synchronized(tiles) { tiles.get(key)?.let { return it } }
        return (DataModuleMapper(16)(key) as Bitmap).also { synchronized(tiles) { tiles.put(key, it) } }
    }
}
