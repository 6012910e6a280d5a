/*
 * Maps one argument to one result, with classId choosing among logging, JsonBuilder setup, parsing
 * JSON parser tables into regex tables, list-key and label extraction, decoding MMS part bytes and
 * drawing sender tiles. Tables are decoded with ParserTables.FORMAT and invalid rows are dropped
 * with a warning instead of failing the whole table. Any classId outside 0 to 28 treats the value
 * as a TransactionEntity and returns a "tx_" key.
 */
package app.talrafen.di

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import androidx.core.graphics.ColorUtils
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.parser.BillerTable
import app.talrafen.domain.parser.CourierTable
import app.talrafen.domain.parser.ParserTables
import app.talrafen.domain.parser.ParserTables.BillerTableJson
import app.talrafen.domain.parser.ParserTables.CourierTableJson
import app.talrafen.domain.parser.ParserTables.MerchantCategoryTable
import app.talrafen.domain.parser.ParserTables.ReminderEvidenceJson
import app.talrafen.domain.parser.ReminderEvidenceTable
import app.talrafen.domain.parser.TypeEvidence
import app.talrafen.mms.MmsRetrieveConfParser.RawPart
import app.talrafen.mms.StagedAttachment
import app.talrafen.notification.SenderIconFactory.TileKey
import app.talrafen.receiver.SmsReceiver.Part
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.components.BodyLink
import app.talrafen.ui.composemsg.ContactSuggestion
import app.talrafen.ui.conversation.ConversationItem
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.Charsets
import kotlin.text.Regex
import kotlinx.serialization.json.JsonBuilder

/** Single-argument functions; [classId] selects which one [invoke] runs. */
class DataModuleMapper(private val classId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> {
            // Logs the string as a warning under the tag RuleEngine and returns Unit.
            Log.w("RuleEngine", value as String)
            Unit
        }
        1 -> (value as String) + "*"
        2 -> {
            val builder = value as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.encodeDefaults = true
            builder.prettyPrint = false
            Unit
        }
        3, 4, 10, 11, 24 -> {
            (value as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        5 -> {
            val table = ParserTables.FORMAT.decodeFromString(BillerTableJson.serializer(), value as String)
            // Sender ids are quoted so they match literally, while the insurer and domain lists go
            // in as regex patterns.
            val senderIds = table.knownBillerSenderIds.map { literal -> Pattern.quote(literal) }
            BillerTable(
                ParserTables.assembleAlternation(senderIds),
                ParserTables.assembleAlternation(table.insurerNamePatterns),
                ParserTables.assembleAlternation(table.billDomainPatterns),
            )
        }
        6 -> {
            val table = ParserTables.FORMAT.decodeFromString(CourierTableJson.serializer(), value as String)
            CourierTable(
                table.merchants.map { row -> Pair(row.match, row.name) },
                table.brandDomains.map { row -> Pair(row.domain, row.name) },
            )
        }
        7 -> {
            val categories =
                ParserTables.FORMAT.decodeFromString(MerchantCategoryTable.serializer(), value as String).categories
            categories.mapNotNull { row ->
                val category = runCatching { MerchantCategory.valueOf(row.category) }.getOrNull()
                val regex = runCatching { Regex(row.pattern) }.getOrNull()
                if (category != null && regex != null) {
                    Pair(regex, category)
                } else {
                    ParserTables.warn("merchant_categories.json", "skipping invalid row: " + row.category)
                    null
                }
            }
        }
        8 -> {
            val table = ParserTables.FORMAT.decodeFromString(ReminderEvidenceJson.serializer(), value as String)
            // associateBy keeps the last entry when two rows share a type; rows that evidenceRow
            // rejects are dropped.
            val byType = table.types.associateBy({ it.type }) { typeJson ->
                TypeEvidence(
                    typeJson.evidence.mapNotNull { row -> ParserTables.evidenceRow(typeJson.type, row) },
                    typeJson.support.mapNotNull { row -> ParserTables.evidenceRow(typeJson.type, row) },
                )
            }
            // An invalid fallback pattern falls back to a regex that never matches.
            val fallback = table.fallbackPattern
                ?.takeIf { pattern -> ParserTables.validatedRegex("fallback", pattern) != null }
                ?.let { pattern -> Regex(pattern) }
                ?: ParserTables.NEVER_MATCH
            ReminderEvidenceTable(byType, fallback)
        }
        // Keeps the match's last four characters behind "xx": a match "123456789" gives "xx6789",
        // and a match shorter than four is kept whole.
        9 -> "xx" + (value as MatchResult).value.takeLast(4)
        // Uses Locale.ROOT, so "bill" becomes "Bill" on every device locale; an empty string comes
        // back unchanged.
        12 -> (value as String).replaceFirstChar { it.uppercase(Locale.ROOT) }
        13 -> (value as MatchResult).range.first
        14 -> {
            val part = value as RawPart
            val charsetCode = part.type.charset
            // Codes 3 and 4 select the charsets shown; every other code decodes as UTF-8.
            val charset: Charset = when (charsetCode) {
                3L -> Charsets.US_ASCII
                4L -> Charsets.ISO_8859_1
                else -> Charsets.UTF_8
            }
            String(part.data, charset)
        }
        15 -> {
            // The cast still rejects non-String input, but the result is always "photo.jpg".
            value as String
            "photo.jpg"
        }
        16 -> renderTile(value as TileKey)
        17 -> (value as Part).body
        18 -> {
            value as Long
            "?"
        }
        19 -> (value as AlertFilter).name
        // The prefixes keep a reminder's keys distinct across both lists: id 7 gives "up_7" here
        // and "past_7" below.
        20 -> "up_" + (value as ReminderEntity).id
        21 -> "past_" + (value as ReminderEntity).id
        22 -> (value as BodyLink).start
        23 -> {
            val link = value as BodyLink
            -(link.end - link.start)
        }
        25 -> {
            value as String
            // Every string maps to null.
            null
        }
        26 -> (value as StagedAttachment).id
        27 -> {
            val suggestion = value as ContactSuggestion
            "${suggestion.name}${suggestion.number}"
        }
        28 -> (value as ConversationItem).id
        else -> "tx_" + (value as TransactionEntity).id
    }

    /** Draws a round monogram tile, with an optional badge in the lower-right corner. */
    private fun renderTile(key: TileKey): Bitmap {
        val monogram = key.monogram
        val bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val size = 128f
        val center = size / 2f
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = key.colorArgb
        canvas.drawCircle(center, center, center, circlePaint)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Backgrounds above 0.4 luminance get black text, darker ones white.
        textPaint.color = if (ColorUtils.calculateLuminance(key.colorArgb) > 0.4) Color.BLACK else Color.WHITE
        textPaint.typeface = Typeface.DEFAULT_BOLD
        // Monograms of three or more characters use 0.3 × 128 = 38.4 px, shorter ones 0.42 × 128 =
        // 53.76 px.
        textPaint.textSize = (if (monogram.length > 2) 0.3f else 0.42f) * size
        textPaint.textAlign = Paint.Align.CENTER
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on the circle.
        canvas.drawText(monogram, center, center - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint)
        val badge = key.badge
        if (badge != null) {
            val badgeCanvas = Canvas(bitmap)
            val radius = 0.17f * size
            // radius = 21.76 px, so the badge centre sits at 128 − 21.76 − 3.84 = 102.4 px on both
            // axes, near the lower-right edge.
            val badgeCenter = size - radius - size * 0.03f
            val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            ringPaint.color = Color.WHITE
            badgeCanvas.drawCircle(badgeCenter, badgeCenter, radius, ringPaint)
            val badgeColor = ColorUtils.blendARGB(key.colorArgb, Color.BLACK, 0.25f)
            val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            badgePaint.color = badgeColor
            // The inner fill is the tile colour darkened 25 % toward black, drawn at 0.82 × 21.76
            // ≈ 17.84 px, so about 3.9 px of the white circle shows as a ring.
            badgeCanvas.drawCircle(badgeCenter, badgeCenter, 0.82f * radius, badgePaint)
            val badgeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            badgeTextPaint.color = if (ColorUtils.calculateLuminance(badgeColor) > 0.4) Color.BLACK else Color.WHITE
            badgeTextPaint.typeface = Typeface.DEFAULT_BOLD
            badgeTextPaint.textSize = radius
            badgeTextPaint.textAlign = Paint.Align.CENTER
            val baseline = badgeCenter - (badgeTextPaint.ascent() + badgeTextPaint.descent()) / 2f
            badgeCanvas.drawText(badge.toString(), badgeCenter, baseline, badgeTextPaint)
        }
        return bitmap
    }
}

/** The name compiled list builders give these functions (the alerts' 20/21 and transactions' 29 keys). */
typealias DataModuleLambda1 = DataModuleMapper

/** The name the conversation list's key selector (id 28) is built under. */
typealias `DataModule$$ExternalSyntheticLambda1` = DataModuleMapper
