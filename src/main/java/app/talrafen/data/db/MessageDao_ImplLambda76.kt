/*
 * Holds three untyped captured values and casts them according to `classId`. Branches 0 and 4 bind
 * and run SQL arguments. Branches 1–3 register a saveable-state entry, a lifecycle observer or a
 * dialog back-stack entry, and return an object built from the same values. Branches 5–8 handle
 * link taps, sending, notes and bar taps, and the last branch builds a rule-wizard state. The
 * secondary constructors fix `classId` at 0 or 4 and place their arguments in the slots those
 * branches read.
 */
package app.talrafen.data.db

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory
import app.talrafen.ui.components.BodyLink
import app.talrafen.ui.conversation.ConversationItem
import app.talrafen.ui.conversation.ConversationUiState
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.rules.RuleWizardUiState
import app.talrafen.domain.rules.SuggestedToken
import kotlin.jvm.internal.Ref
import r8.androidx.compose.animation.`AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1`
import r8.androidx.compose.runtime.saveable.SaveableStateHolderImpl
import r8.androidx.compose.runtime.saveable.registries
import r8.androidx.compose.runtime.saveable.savedStates
import r8.androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda3`

/** Several callbacks sharing one class; [classId] selects which one [invoke] runs. */
@Suppress("UnnecessaryOptionalInitializer", "RemoveRedundantQualifierName")
class MessageDao_ImplLambda76(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val classId: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (classId) {
      0 -> {
        // p1 must be a statement. `first` is the search text, `second` a nullable Category and
        // `third` a nullable thread id, as set by the four-argument constructor.
        val _stmt = p1 as SQLiteStatement
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, first as String)
        val category = second as Category?
        _argIndex = 2
        val _tmp: String? = category?.name
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        val _tmp_1: String? = category?.name
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        _argIndex = 4
        val _tmpThreadId: Long? = third as Long?
        if (_tmpThreadId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpThreadId)
        }
        _argIndex = 5
        // This compiles as a Long? through the smart cast left by the earlier `third as Long?`.
        val _tmpThreadId_1: Long? = third
        if (_tmpThreadId_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpThreadId_1)
        }
        Unit
      }
      1 -> {
        val impl = first as SaveableStateHolderImpl
        val key = second
        // Registering a key that is already in `registries` throws. Any saved state for that key
        // is dropped before the wrapper is stored.
        if (impl.registries.contains(key)) {
          throw IllegalArgumentException("Key $key was used multiple times ")
        }
        impl.savedStates.remove(key)
        val registries = impl.registries
        val wrapper = third as SaveableStateRegistryWrapper
        registries.set(key, wrapper)
        `AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1`(impl, key, wrapper, 2)
      }
      2 -> {
        // The same ref is passed both to the observer and to the returned object.
        val ref = Ref.ObjectRef<Any?>()
        val observer = `LifecycleEffectKt$$ExternalSyntheticLambda3`(
          second as LifecycleResumePauseEffectScope,
          ref,
          third as (Any?) -> Any?,
        )
        val owner = first as LifecycleOwner
        owner.lifecycle.addObserver(observer)
        `AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1`(owner, observer, ref, 3)
      }
      3 -> {
        val entry = second as NavBackStackEntry
        val list = first as SnapshotStateList<NavBackStackEntry>
        // The entry is appended to the snapshot list before the returned object is built from the
        // navigator, the entry and the list.
        list.add(entry)
        `AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1`(
          third as DialogNavigator,
          entry,
          list,
        )
      }
      4 -> {
        // p1 is the connection. The three-argument constructor puts the ids in `second` and the
        // nullable value in `third`.
        val ids = second as List<*>
        val connection = p1 as SQLiteConnection
        val statement = connection.prepare(first as String)
        val boundValue = third as Long?
        statement.use { _stmt ->
          if (boundValue == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindLong(1, boundValue)
          }
          var _argIndex: Int = 2
          for (id in ids) {
            // Ids fill slots 2 onward; for example, [4, 9] binds at 2 and 3. The SQL therefore
            // needs `1 + ids.size` placeholders, and any id that is not a Number throws.
            _stmt.bindLong(_argIndex, (id as Number).toLong())
            _argIndex++
          }
          _stmt.step()
        }
        Unit
      }
      5 -> {
        val link = p1 as BodyLink
        val message: MessageEntity? = (first as ConversationItem).message
        // Links in a SCAM message are put into the state in `third` instead of going to the
        // callback. A null message takes the callback path.
        if (message?.subCategory == SubCategory.SCAM) {
          (third as MutableState<Any?>).value = link
        } else {
          val url = link.url
          (second as (Any?) -> Any?).invoke(url)
        }
        Unit
      }
      6 -> {
        val body = p1 as String
        (first as ConversationViewModel).exitSelection()
        val address = (third as MutableState<ConversationUiState>).value.address
        (second as (Any?, Any?) -> Any?).invoke(address, body)
        Unit
      }
      7 -> {
        val note = p1 as String
        val entity = second as TransactionEntity
        val model = first as AccountDetailViewModel
        model.addNote(entity.id, note)
        (third as MutableState<Any?>).value = null
        Unit
      }
      8 -> {
        val x: Float = (p1 as Offset).x
        val width: Float = (first as PointerInputScope).size.width.toFloat()
        val count: Int = (second as List<*>).size
        var index: Int? = null
        // Worked example: with width 300 and 4 bars, x = 150 gives 150/300*4 = 2, so bar 2. An x
        // below 0 or at or beyond the width selects nothing.
        if (count > 0 && width > 0f && x >= 0f && x < width) {
          // Map the tap position to a bar, clamped to the last bar.
          index = (x / width * count).toInt().coerceAtMost(count - 1)
        }
        if (index != null) {
          val selected = third as MutableIntState
          // Tapping the already selected bar sets -1, which deselects it.
          selected.intValue = if (selected.intValue == index) -1 else index
        }
        Unit
      }
      else -> {
        // This branch handles every `classId` above 8. The first two keyword candidates become
        // `mustContain`; for example, [a, b, c] gives [a, b], and the set turns [a, a] into [a].
        val state = p1 as RuleWizardUiState
        val keywordCandidates = third as List<String>
        val selectedKeywords = keywordCandidates.take(2).toSet()
        state.copy(
          analyzed = true,
          tokens = first as List<SuggestedToken>,
          extract = second as Map<String, String>,
          candidateKeywords = keywordCandidates,
          mustContain = selectedKeywords.toList(),
          sourceSender = state.sourceSender,
          sourceBody = state.sourceBody,
        )
      }
    }
  }

  /**
   * Fixes `classId` at 0. `this$0` is not stored.
   */
  constructor(
    `$query`: String,
    `$field`: Category?,
    `this$0`: MessageDao_Impl,
    `$threadId`: Long?,
  ) : this(`$query`, `$field`, `$threadId`, 0)

  /**
   * Fixes `classId` at 4 and swaps the order, so the ids land in `second` and the bound value in
   * `third`.
   */
  constructor(sql: String, boundValue: Long?, ids: List<*>) : this(sql, ids, boundValue, 4)
}
