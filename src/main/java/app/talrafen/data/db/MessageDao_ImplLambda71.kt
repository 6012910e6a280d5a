/*
 * Binds the arguments of a search statement. Slot 1 is the search text, slots 2 onward hold each
 * category value, and then the category name and the thread id each fill two consecutive slots. A
 * null category or thread id binds NULL in both of its slots.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.Category

@Suppress("UnnecessaryOptionalInitializer", "RemoveRedundantQualifierName")
class MessageDao_ImplLambda71(
  val `$searchQuery`: String,
  val `$categoryValues`: List<String>,
  val `$_argIndex`: Int,
  val `$category`: Category?,
  `this$0`: MessageDao_Impl,
  val `$threadId`: Long?,
) : (SQLiteStatement) -> Unit {
  override fun invoke(p1: SQLiteStatement) {
    var _argIndex: Int = 1
    p1.bindText(_argIndex, this.`$searchQuery`)
    _argIndex = 2
    for (_item: String in this.`$categoryValues`) {
      p1.bindText(_argIndex, _item)
      _argIndex++
    }
    // The loop counter is discarded here, and later slots are computed from `$_argIndex`, which
    // must equal the list size to line up. With 3 values in slots 2–4, `$_argIndex` is 3, so the
    // category goes in 5 and 6 and the thread id in 7 and 8.
    _argIndex = this.`$_argIndex` + 2
    val _tmp: String? = this.`$category`?.name
    if (_tmp == null) {
      p1.bindNull(_argIndex)
    } else {
      p1.bindText(_argIndex, _tmp)
    }
    _argIndex = this.`$_argIndex` + 3
    val _tmp_1: String? = this.`$category`?.name
    if (_tmp_1 == null) {
      p1.bindNull(_argIndex)
    } else {
      p1.bindText(_argIndex, _tmp_1)
    }
    _argIndex = this.`$_argIndex` + 4
    val _tmpThreadId: Long? = this.`$threadId`
    if (_tmpThreadId == null) {
      p1.bindNull(_argIndex)
    } else {
      p1.bindLong(_argIndex, _tmpThreadId)
    }
    _argIndex = this.`$_argIndex` + 5
    val _tmpThreadId_1: Long? = this.`$threadId`
    if (_tmpThreadId_1 == null) {
      p1.bindNull(_argIndex)
    } else {
      p1.bindLong(_argIndex, _tmpThreadId_1)
    }
  }
}
