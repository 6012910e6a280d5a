package app.talrafen.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.util.LruCache

import androidx.core.graphics.ColorUtils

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
        return renderTile(key).also { synchronized(tiles) { tiles.put(key, it) } }
    }

    // The same drawing as di/DataModuleMapper id 16 (renderTile), which stays out of the build
    // until its other ids' classes exist; this call moves to DataModuleMapper(16) then.
    private fun renderTile(key: TileKey): Bitmap {
        val size = 128f
        val center = size / 2f
        val bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(center, center, center, fill(key.colorArgb))
        drawLetters(canvas, key.monogram, center, center, (if (key.monogram.length > 2) 0.3f else 0.42f) * size, key.colorArgb)
        val badge = key.badge ?: return bitmap
        val radius = 0.17f * size
        val badgeCenter = size - radius - size * 0.03f
        val badgeColor = ColorUtils.blendARGB(key.colorArgb, Color.BLACK, 0.25f)
        canvas.drawCircle(badgeCenter, badgeCenter, radius, fill(Color.WHITE))
        canvas.drawCircle(badgeCenter, badgeCenter, 0.82f * radius, fill(badgeColor))
        drawLetters(canvas, badge.toString(), badgeCenter, badgeCenter, radius, badgeColor)
        return bitmap
    }

    private fun fill(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    private fun drawLetters(canvas: Canvas, text: String, x: Float, y: Float, textSize: Float, background: Int) {
        val paint = fill(if (ColorUtils.calculateLuminance(background) > 0.4) Color.BLACK else Color.WHITE)
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2f, paint)
    }
}
