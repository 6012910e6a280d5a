/*
 * Acts as one Function1 whose constructor decides its job. One job binds a status, a long and a
 * list of statuses into a prepared UPDATE and returns the changed rows. The other writes character
 * boxes for one paragraph. For the running height to be right, the text path must be called once
 * per paragraph in top-to-bottom order. Those calls share the output array, write cursor and
 * height through Ref holders that each call advances.
 */
package app.talrafen.data.db

import android.text.Layout
import r8.androidx.compose.ui.scrollcapture.RelativeScroller
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.internal.throwIllegalArgumentException
import r8.androidx.compose.ui.text.layout
import r8.androidx.compose.ui.text.toLocalIndex
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.internal.Ref

/**
 * Function object with two uses: with classId 0 it updates the delivery status of matching
 * messages and returns the number of changed rows, otherwise it writes the character bounding
 * boxes of one paragraph into a shared array.
 */
class `MessageDao_ImplLambda79` : Function1<Any?, Any?> {
  /**
   * Set only by the constructor: 0 means the SQL path, 1 the text path, and invoke dispatches on
   * it.
   */
  private val classId: Int
  private val sql: String?
  private val dao: MessageDao_Impl?
  private val `$status`: DeliveryStatus?
  private val `$threadId`: Long
  private val `$bindings`: List<DeliveryStatus>?
  private val range: TextRange
  /**
   * The Ref holders are shared with the caller, so their values after one call carry over into the
   * next.
   */
  private val array: FloatArray?
  private val arrayStart: Ref.IntRef?
  private val currentHeight: Ref.FloatRef?

  constructor(
    sql: String,
    dao: MessageDao_Impl,
    status: DeliveryStatus?,
    threadId: Long,
    bindings: List<DeliveryStatus>,
  ) {
    // The text-path fields stay null, and classId 0 keeps invoke away from them.
    classId = 0
    this.sql = sql
    this.dao = dao
    `$status` = status
    `$threadId` = threadId
    `$bindings` = bindings
    range = TextRange.Zero
    array = null
    arrayStart = null
    currentHeight = null
  }

  constructor(range: TextRange, array: FloatArray, arrayStart: Ref.IntRef, currentHeight: Ref.FloatRef) {
    classId = 1
    sql = null
    dao = null
    `$status` = null
    `$threadId` = 0L
    `$bindings` = null
    this.range = range
    this.array = array
    this.arrayStart = arrayStart
    this.currentHeight = currentHeight
  }

  /**
   * The argument is cast to the type its path expects, so passing the wrong kind throws
   * ClassCastException.
   */
  override fun invoke(argument: Any?): Any? =
      when (classId) {
        0 -> updateDeliveryStatus(argument as SQLiteConnection)
        else -> fillBoundingBoxes(argument as ParagraphInfo)
      }

  private fun updateDeliveryStatus(_connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql!!)
    try {
      var _argIndex: Int = 1
      // A null converter result binds NULL at position 1. The long goes to 2 and the statuses fill
      // 3 onward.
      val _tmp: String? = dao!!.__converters.fromDeliveryStatus(`$status`)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, `$threadId`)
      _argIndex = 3
      for (_item: DeliveryStatus? in `$bindings`!!) {
        val _tmp_1: String? = dao.__converters.fromDeliveryStatus(_item)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        _argIndex++
      }
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  private fun fillBoundingBoxes(info: ParagraphInfo) {
    // Clip the requested range to this paragraph and convert it to paragraph-local offsets
    val start = if (info.startIndex > range.min) info.startIndex else range.min
    // Example: range 5..12 over a paragraph spanning 10..20 gives start 10 and end 12, two
    // characters.
    val end = if (info.endIndex >= range.max) range.max else info.endIndex
    val localRange = TextRange(info.toLocalIndex(start), info.toLocalIndex(end))
    val arrayStart = arrayStart!!
    var index = arrayStart.element
    val paragraph = info.paragraph
    val startOffset = localRange.min
    val endOffset = localRange.max
    val textLayout = paragraph.layout
    val layout = textLayout.layout
    val textLength = layout.text.length
    // Each rejected case throws before any write, so the array is untouched on bad input.
    if (startOffset < 0) {
      throwIllegalArgumentException("startOffset must be > 0")
    }
    if (startOffset >= textLength) {
      throwIllegalArgumentException("startOffset must be less than text length")
    }
    if (endOffset <= startOffset) {
      throwIllegalArgumentException("endOffset must be greater than startOffset")
    }
    if (endOffset > textLength) {
      throwIllegalArgumentException("endOffset must be smaller or equal to text length")
    }
    // Four floats per character (left, top, right, bottom), so three characters need 12 slots from
    // the cursor onward.
    val requiredSize = (endOffset - startOffset) * 4
    val array = array!!
    if (array.size - index < requiredSize) {
      throwIllegalArgumentException(
          "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
    }
    // Lines are walked from the one holding startOffset to the one holding the last included
    // character, endOffset - 1.
    var line = layout.getLineForOffset(startOffset)
    val lastLine = layout.getLineForOffset(endOffset - 1)
    val cache = RelativeScroller(textLayout)
    if (line <= lastLine) {
      while (true) {
        val lineStart = layout.getLineStart(line)
        val lineEnd = textLayout.getLineEnd(line)
        var offset = maxOf(startOffset, lineStart)
        val lineEndOffset = minOf(endOffset, lineEnd)
        val top = textLayout.getLineTop(line)
        val bottom = textLayout.getLineBottom(line)
        // A left-to-right character reads its left edge at offset and its right edge at offset +
        // 1. A right-to-left character reads right at offset and left at offset + 1. The final
        // argument is true exactly when the character's direction matches the line's.
        val isLtrLine = layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
        while (offset < lineEndOffset) {
          val isRtlChar = layout.isRtlCharAt(offset)
          val left: Float
          val right: Float
          if (isLtrLine && !isRtlChar) {
            left = cache.get(offset, false, false, true)
            right = cache.get(offset + 1, true, true, true)
          } else if (isLtrLine && isRtlChar) {
            right = cache.get(offset, false, false, false)
            left = cache.get(offset + 1, true, true, false)
          } else if (!isLtrLine && isRtlChar) {
            right = cache.get(offset, false, false, true)
            left = cache.get(offset + 1, true, true, true)
          } else {
            left = cache.get(offset, false, false, false)
            right = cache.get(offset + 1, true, true, false)
          }
          array[index] = left
          array[index + 1] = top
          array[index + 2] = right
          array[index + 3] = bottom
          index += 4
          offset++
        }
        // The break comes after the line's writes, so lastLine itself is filled.
        if (line == lastLine) {
          break
        }
        line++
      }
    }
    // Shift the written boxes down by the height of the preceding paragraphs
    val arrayEnd = localRange.length * 4 + arrayStart.element
    var i = arrayStart.element
    val currentHeight = currentHeight!!
    while (i < arrayEnd) {
      val offsetY = currentHeight.element
      // Only the y values, slots 1 and 3 of each box, are shifted; the x values stay as written.
      array[i + 1] += offsetY
      array[i + 3] += offsetY
      i += 4
    }
    // Advancing the cursor and height last lets the next paragraph's call write after these boxes
    // and place its boxes below this paragraph.
    arrayStart.element = arrayEnd
    currentHeight.element += paragraph.height
  }
}
