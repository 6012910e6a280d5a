/*
 * One class implements several library callback and factory interfaces, and its classId picks
 * which branch each callback runs. The companion holds static helpers: a navigation back-stack
 * entry with a random id, a straight-line Path, emoji-aware deletion around the cursor, reading
 * account rows, and building a ViewModelProvider. onPostMigrate runs post-migration data fixes
 * keyed by classId; the account branch calls loadAccounts twice, before and after folding
 * duplicate rows, so later steps see the merged table. The profile-installer callbacks log result
 * codes unless classId is 14, which routes them to empty helpers.
 */
package androidx.transition

import android.content.ContentValues
import android.content.Context
import android.graphics.Path
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.emoji2.text.TypefaceEmojiSpan
import android.view.inputmethod.InputConnection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavContext
import androidx.profileinstaller.ProfileInstaller
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import java.io.Serializable
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min

/**
 * classId is fixed at construction and read by the when in each callback, so one value decides
 * migration work, diagnostic logging and result logging together.
 */
public class Transition1(val `classId`: Int) : CreationExtras.Key<Any?>, ProfileInstaller.DiagnosticsCallback,
    CoroutineContext.Key<CoroutineContext.Element>, SupportSQLiteOpenHelper.Factory, AutoMigrationSpec {
  companion object {
    /**
     * Starts as null and is a mutable static slot shared by all callers.
     */
    @JvmField
    var DEFAULT: Transition1? = null

    /**
     * Each call passes a fresh random UUID string as the entry id, so two calls with the same
     * destination and arguments yield entries with different ids; the last argument is always
     * null.
     */
    @JvmStatic
    fun create(
      navContext: NavContext?,
      destination: NavDestination,
      arguments: Bundle?,
      hostLifecycleState: Lifecycle.State,
      viewModel: NavViewModelStoreProvider?,
    ): NavBackStackEntry = NavBackStackEntry.create(navContext, destination, arguments, hostLifecycleState,
        viewModel, UUID.randomUUID().toString(), null)

    /**
     * Builds a new Path holding one straight segment, for example (0,0) to (10,5) gives a single
     * line with no curves.
     */
    @JvmStatic
    fun getPath(
      startX: Float,
      startY: Float,
      endX: Float,
      endY: Float,
    ): Path = Path().apply {
      moveTo(startX, startY)
      lineTo(endX, endY)
    }

    /**
     * Deletes surrounding text around the cursor position without using
     * [android.view.inputmethod.InputConnection#deleteSurroundingText(int, int)]. This method will
     * ensure that all emojis that partially or as a whole qualify for deletion will be
     * completely removed.
     *
     * @param connection the input connection
     * @param editable the Editable connected to the EditText
     * @param beforeLength the number of characters before cursor to be deleted
     * @param afterLength the number of characters after cursor to be deleted
     * @param inCodePoints `true` if `beforeLength` and `afterLength`
     * are in code points.
     * @return `true` if deletion was performed. `false` if deletion was not
     * performed or this method was not responsible for the deletion.
     */
    @JvmStatic
    fun handleDeleteSurroundingText(
      connection: InputConnection?,
      editable: Editable?,
      beforeLength: Int,
      afterLength: Int,
      inCodePoints: Boolean,
    ): Boolean {
      // A null editable or a negative length returns false before the selection is read, so
      // nothing is changed.
      if (editable == null || beforeLength < 0 || afterLength < 0) {
        return false
      }

      var start = Selection.getSelectionStart(editable)
      var end = Selection.getSelectionEnd(editable)
      // Only a collapsed cursor is handled: a missing selection (-1) or a non-empty range returns
      // false with no deletion.
      if (start == -1 || end == -1 || start != end) {
        return false
      }

      if (inCodePoints) {
        // go backwards for beforeLength code points; -1 marks a broken surrogate pair.
        var newStart = start
        // Walks back one char at a time, counting a low/high surrogate pair as one code point;
        // e.g. with an emoji pair at indices 1 and 2, cursor 3 and beforeLength 1, index 2 sets
        // isSurrogate, index 1 finishes the count, and newStart ends at 1.
        run findStart@ {
          // set after a low surrogate while its high surrogate is still expected
          var isSurrogate = false
          var remainingCodePointCount = max(beforeLength, 0)
          if (newStart < 0 || editable.length < newStart || remainingCodePointCount < 0) {
            newStart = -1
            return@findStart
          }

          while (remainingCodePointCount != 0) {
            newStart--
            if (newStart < 0) {
              // Running past index 0 while a high surrogate is still expected marks a broken pair
              // (-1); otherwise deletion just stops at the start of the text.
              newStart = if (isSurrogate) -1 else 0
              return@findStart
            }
            val c: Char = editable[newStart]

            if (isSurrogate) {
              if (!Character.isHighSurrogate(c)) {
                newStart = -1
                return@findStart
              }
              remainingCodePointCount -= 1
              isSurrogate = false
            } else if (!Character.isSurrogate(c)) {
              remainingCodePointCount -= 1
            } else if (Character.isHighSurrogate(c)) {
              // got a high surrogate first
              newStart = -1
              return@findStart
            } else {
              isSurrogate = true
            }
          }
        }
        start = newStart

        // go forward for afterLength code points; -1 marks a broken surrogate pair.
        var newEnd = end
        // Walks forward counting pairs as one code point; e.g. cursor 0, an emoji pair at indices
        // 0 and 1, afterLength 1: index 0 advances newEnd to 1 and sets isSurrogate, index 1
        // finishes the count and newEnd ends at 2.
        run findEnd@ {
          // set after a high surrogate while its low surrogate is still expected
          var isSurrogate = false
          var remainingCodePointCount = max(afterLength, 0)
          val length = editable.length
          if (newEnd < 0 || length < newEnd || remainingCodePointCount < 0) {
            newEnd = -1
            return@findEnd
          }
          while (remainingCodePointCount != 0) {
            // Reaching the end of the text stops at length unless a high surrogate still waits for
            // its low half, which marks the pair broken.
            if (newEnd >= length) {
              if (isSurrogate) {
                newEnd = -1
              }
              return@findEnd
            }
            val c: Char = editable[newEnd]

            if (isSurrogate) {
              if (!Character.isLowSurrogate(c)) {
                newEnd = -1
                return@findEnd
              }
              remainingCodePointCount--
              newEnd++
              isSurrogate = false
            } else if (!Character.isSurrogate(c)) {
              remainingCodePointCount--
              newEnd++
            } else if (Character.isLowSurrogate(c)) {
              // got a low surrogate first
              newEnd = -1
              return@findEnd
            } else {
              newEnd++
              isSurrogate = true
            }
          }
        }
        end = newEnd

        // A broken pair on either side aborts the call, so no partial deletion happens.
        if (start == -1 || end == -1) {
          return false
        }
      } else {
        // start text here does not matter as long as it is > 0, since we are going to check for
        // the start of spans anyway.
        start = max(start - beforeLength, 0)
        end = min(end + afterLength, editable.length)
      }

      // Deletion happens only when at least one emoji span overlaps the range; with none, the
      // computed range is discarded and false is returned.
      val spans: Array<TypefaceEmojiSpan>? = editable.getSpans(start, end,
          TypefaceEmojiSpan::class.java)
      if (spans != null && spans.isNotEmpty()) {
        //  expand the region to be deleted to cover for entire emoji
        for (span: TypefaceEmojiSpan in spans) {
          val spanStart = editable.getSpanStart(span)
          val spanEnd = editable.getSpanEnd(span)
          // Each overlapping span widens the range to cover it whole, e.g. range 5..6 with a span
          // at 3..7 becomes 3..7.
          start = min(spanStart, start)
          end = max(spanEnd, end)
        }
        // delete the expanded region inside a batch edit
        start = max(start, 0)
        end = min(end, editable.length)
        // A null connection throws here, so callers must pass one whenever the range can hold
        // emoji spans; the begin/end pair groups the delete into one batch edit.
        connection!!.beginBatchEdit()
        editable.delete(start, end)
        connection.endBatchEdit()
        return true
      }

      return false
    }

    @JvmStatic
    fun loadAccounts(db: SupportSQLiteDatabase):
        ArrayList<TalraFenDatabase.LinkTransactionsToAccounts.Row> {
      // Reads every accounts row in the SELECT's column order; indices 4 to 6 map SQL NULL to
      // null, while the other columns are read directly.
      val rows = ArrayList<TalraFenDatabase.LinkTransactionsToAccounts.Row>()
      db.query("SELECT id, accountNumber, bankName, type, lastKnownBalance, " +
          "availableLimit, creditLimit, lastUpdated FROM accounts").use { c ->
        while (c.moveToNext()) {
          val balance = if (c.isNull(4)) null else c.getDouble(4)
          val availableLimit = if (c.isNull(5)) null else c.getDouble(5)
          val creditLimit = if (c.isNull(6)) null else c.getDouble(6)
          rows.add(TalraFenDatabase.LinkTransactionsToAccounts.Row(
              c.getLong(0),
              c.getString(1),
              c.getString(2),
              c.getString(3),
              balance,
              availableLimit,
              creditLimit,
              c.getLong(7),
          ))
        }
      }
      return rows
    }

    /**
     * Flag bit value 2 replaces the passed factory with the owner's default factory, or
     * DefaultViewModelProviderFactory when the owner offers none; e.g. flags 3 uses the default
     * and flags 1 uses the argument. With the bit clear and a null factory, the !! below throws.
     */
    @JvmStatic
    fun create(
      owner: ViewModelStoreOwner,
      factory: ViewModelProvider.Factory?,
      flags: Int,
    ): ViewModelProvider {
      var resolvedFactory = factory
      // bit 2 selects the owner's default factory
      if (flags and 2 != 0) {
        resolvedFactory = if (owner is HasDefaultViewModelProviderFactory) {
          owner.defaultViewModelProviderFactory
        } else {
          DefaultViewModelProviderFactory
        }
      }
      // Creation extras come from the owner whenever it offers defaults, independent of the flag.
      val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
      return ViewModelProvider(owner.viewModelStore, resolvedFactory!!, extras)
    }
  }
  /**
   * Copies five settings from configuration into a new FrameworkSQLiteOpenHelper, building a fresh
   * helper on every call.
   */
  public override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    val name: String? = configuration.name
    val callback: SupportSQLiteOpenHelper.Callback = configuration.callback
    val context: Context = configuration.context
    val useNoBackupDirectory: Boolean = configuration.useNoBackupDirectory
    val allowDataLossOnRecovery: Boolean = configuration.allowDataLossOnRecovery
    return FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory,
        allowDataLossOnRecovery)
  }

  /**
   * code and data are not read; classId 14 goes to the empty helper and every other classId logs
   * the same fixed message.
   */
  public override fun onDiagnosticReceived(code: Int, data: Any?) {
    when (this.`classId`) {
      14 -> onDiagnosticReceivedHelper()
      else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
  }

  /**
   * Has no body, so diagnostics for classId 14 produce no output.
   */
  private fun onDiagnosticReceivedHelper(): Unit {
  }

  public override fun onPostMigrate(db: SupportSQLiteDatabase) {
    // Any classId not listed below runs the SQLite FTS rebuild command on messages_fts.
    when (this.`classId`) {
      24 -> {
        // Order matters: this update only matches nonzero enqueue times, so rows stamped with the
        // current time by the next statement do not get period_count 1.
        db.execSQL(
          "UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0"
        )
        val values = ContentValues(1).apply {
          put("last_enqueue_time", System.currentTimeMillis())
        }
        // The where clause has no placeholders, so the argument array is empty.
        db.update("WorkSpec", android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT, values,
            "last_enqueue_time = 0 AND interval_duration <> 0", arrayOf<Any?>())
      }
      // Rows whose last_enqueue_time is 0 get -1 in its place.
      25 -> db.execSQL(
        "UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0"
      )
      26 -> {
        // Merge semantically-identical transactions (see TransactionDeduplication).
        val rows = ArrayList<TransactionEntity>()
        // All transactions are loaded into memory; a stored type or category name not in its enum
        // makes valueOf throw and fails the migration.
        db.query(
          "SELECT id, amount, type, merchantName, accountNumber, bankName, " +
            "accountId, timestamp, balance, referenceNumber, category, rawSmsId, " +
            "note FROM transactions"
        ).use { c ->
          while (c.moveToNext()) {
            rows.add(
              TransactionEntity(
                id = c.getLong(0),
                amount = c.getDouble(1),
                type = TransactionType.valueOf(c.getString(2)),
                merchantName = if (c.isNull(3)) null else c.getString(3),
                accountNumber = c.getString(4),
                bankName = c.getString(5),
                accountId = if (c.isNull(6)) null else c.getLong(6),
                timestamp = c.getLong(7),
                balance = if (c.isNull(8)) null else c.getDouble(8),
                referenceNumber = if (c.isNull(9)) null else c.getString(9),
                category = MerchantCategory.valueOf(c.getString(10)),
                rawSmsId = c.getLong(11),
                note = if (c.isNull(12)) null else c.getString(12),
              )
            )
          }
        }

        val surviving = ArrayList<TransactionEntity>()
        val doomedIds = ArrayList<Long>()
        // Only rows with exactly equal amount, type and accountNumber can merge, and a key with a
        // single row is skipped.
        rows
          .groupBy { Triple(it.amount, it.type, it.accountNumber) }
          .values
          .forEach { peers ->
            if (peers.size < 2) return@forEach
            // Each peer joins the first group holding a member that any dedupe rule
            // links it to; otherwise it starts a new group.
            val groups = ArrayList<MutableList<TransactionEntity>>()
            val kept = ArrayList<TransactionEntity>()
            // Sorting by timestamp makes the earliest peer seed each group, and groups and kept
            // stay index-aligned, so kept[i] is the running merge of groups[i].
            peers
              .sortedBy { it.timestamp }
              .forEach { peer ->
                val hit = groups.indexOfFirst { g ->
                  g.any { known ->
                    app.talrafen.data.repository.TransactionDeduplication
                      .isReferenceDuplicate(known, peer) ||
                    app.talrafen.data.repository.TransactionDeduplication
                      .isNearDuplicateAlert(known, peer) ||
                    app.talrafen.data.repository.TransactionDeduplication
                      .isCrossBankReferenceEcho(known, peer) ||
                    app.talrafen.data.repository.TransactionDeduplication
                      .isCrossBankNearEcho(known, peer)
                  }
                }
                if (hit < 0) {
                  groups.add(mutableListOf(peer))
                  kept.add(peer)
                } else {
                  // E.g. peers A, B, C by time where only B links to A: groups become [[A,B],[C]]
                  // and kept becomes [collapse(A,B), C].
                  groups[hit].add(peer)
                  kept[hit] =
                    app.talrafen.data.repository.TransactionDeduplication
                      .collapse(kept[hit], peer)
                }
              }
            kept.forEachIndexed { i, survivor ->
              val group = groups[i]
              if (group.size < 2) return@forEachIndexed
              // Every member except the survivor's id is queued for deletion; the next lookup
              // throws if collapse returns an id not in the group.
              doomedIds.addAll(group.map { it.id }.filter { it != survivor.id })
              // Only touch the row on disk if `collapse` actually changed it.
              val incumbent = group.first { it.id == survivor.id }
              if (incumbent != survivor) {
                surviving.add(survivor)
              }
            }
          }

        // Updates run before deletes and write only these six columns from the survivor, leaving
        // amount, type, timestamp and the rest as stored; deletes then go in batches, e.g. 1200
        // ids give statements of 500, 500 and 200.
        surviving.forEach { s ->
          db.execSQL(
            "UPDATE transactions SET merchantName = ?, bankName = ?, accountId = ?, " +
              "balance = ?, referenceNumber = ?, note = ? WHERE id = ?",
            arrayOf<Any?>(
              s.merchantName, s.bankName, s.accountId, s.balance,
              s.referenceNumber, s.note, s.id,
            ),
          )
        }
        // Delete in chunks of 500 ids per statement.
        doomedIds.chunked(500).forEach { chunk ->
          db.execSQL(
            "DELETE FROM transactions WHERE id IN (" +
              chunk.joinToString(",") + ")",
          )
        }
      }
      27 -> {
        // Drop reminders without a due date.
        db.execSQL(
          "DELETE FROM reminders WHERE dueDate IS NULL",
        )
      }
      28 -> {
        // 1. Fold every account row without a bank name into the single named row with
        //    the same accountNumber and type (newer non-null values win), then drop it.
        val allRows = loadAccounts(db)
        val withName = allRows.filter { it.bankName.isNotBlank() }.toMutableList()
        val nameless = allRows.filter { it.bankName.isBlank() }
        nameless.forEach { dup ->
          val winner = withName
            .filter { it.accountNumber == dup.accountNumber && it.type == dup.type }
            .singleOrNull()
          if (winner != null) {
            // E.g. dup updated at 200 with null balance and availableLimit 50, winner at 100:
            // balance stays the winner's, limit becomes 50, lastUpdated 200; on a tie the winner's
            // values are kept.
            val newerIsDup = dup.lastUpdated > winner.lastUpdated
            val mergedBalance = if (newerIsDup) (dup.balance ?: winner.balance) else winner.balance
            val mergedLimit =
              if (newerIsDup) (dup.availableLimit ?: winner.availableLimit) else winner.availableLimit
            val mergedCredit =
              if (newerIsDup) (dup.creditLimit ?: winner.creditLimit) else winner.creditLimit
            val mergedUpdated = max(dup.lastUpdated, winner.lastUpdated)
            db.execSQL(
              "UPDATE accounts SET lastKnownBalance = ?, availableLimit = ?, creditLimit = ?, " +
                "lastUpdated = ? WHERE id = ?",
              arrayOf<Any?>(
                mergedBalance, mergedLimit, mergedCredit,
                mergedUpdated, winner.id,
              ),
            )
            // A later nameless row of the same account merges with these values, not the loaded ones.
            withName[withName.indexOf(winner)] = TalraFenDatabase.LinkTransactionsToAccounts.Row(
              winner.id, winner.accountNumber, winner.bankName, winner.type,
              mergedBalance, mergedLimit, mergedCredit, mergedUpdated,
            )
          }
          // Runs whether or not a winner was found.
          db.execSQL("DELETE FROM accounts WHERE id = ?", arrayOf<Any?>(dup.id))
        }

        // 2. Point transactions at the named account with the same accountNumber and bankName.
        val survivors = loadAccounts(db)
          .filter { it.bankName.isNotBlank() }
        // This overwrites any existing accountId on exact matches; if two survivors share number
        // and bank, the one later in the list wins.
        survivors.forEach { primary ->
          db.execSQL(
            "UPDATE transactions SET accountId = ? " +
              "WHERE accountNumber = ? AND bankName = ?",
            arrayOf<Any?>(primary.id, primary.accountNumber, primary.bankName),
          )
        }

        // 3. Link still-unassigned transactions only where exactly one account matches.
        val txnUnresolved = ArrayList<Pair<String, String>>()
        // Each distinct unlinked pair with a non-empty account number is resolved once.
        db.query(
          "SELECT DISTINCT accountNumber, bankName FROM transactions " +
            "WHERE accountId IS NULL AND accountNumber != ''",
        ).use { c ->
          while (c.moveToNext()) txnUnresolved.add(c.getString(0) to c.getString(1))
        }
        // Match key = (accountNumber, canonical(bankName)).
        val survivorsByBank = survivors.groupBy {
          // Bank names that canonicalize to the same value share a key, so a transaction can match
          // an account whose stored name is spelled differently.
          it.accountNumber to app.talrafen.domain.parser.SenderNameResolver.canonicalize(it.bankName)
        }
        val accountNumberMap = survivors.groupBy { it.accountNumber }
        // A blank bank name resolves only when exactly one account row has that number; two rows,
        // whether of one bank or of two, leave it unlinked.
        txnUnresolved.forEach { (accountNumber, txnBankName) ->
          val target = if (txnBankName.isNotBlank()) {
            val canonicalTxnBank =
              app.talrafen.domain.parser.SenderNameResolver.canonicalize(txnBankName)
            // Zero or several accounts under the canonical key leave the pair unlinked.
            survivorsByBank[accountNumber to canonicalTxnBank]?.singleOrNull()
          } else {
            // No bank on the transaction: only accept account numbers owned by a single bank.
            accountNumberMap[accountNumber]
              ?.takeIf { candidates -> candidates.map { it.bankName }.distinct().size == 1 }
              ?.singleOrNull()
          }
          if (target != null) {
            // The WHERE uses the raw stored bank name, not its canonical form, so only rows with
            // exactly that pair and still no account are linked.
            db.execSQL(
              "UPDATE transactions SET accountId = ? " +
                "WHERE accountId IS NULL AND accountNumber = ? AND bankName = ?",
              arrayOf<Any?>(target.id, accountNumber, txnBankName),
            )
          }
        }
      }
      else -> db.execSQL("INSERT INTO messages_fts(messages_fts) VALUES('rebuild')")
    }
  }

  public override fun onResultReceived(
    profileInstallResultCode: Int,
    response: Any?,
  ) {
    when (this.`classId`) {
      // response is cast to Serializable here, which throws if it holds any other type.
      14 -> onResultReceivedHelper(profileInstallResultCode, response as Serializable?)
      else -> {
        // Codes outside this table, including 9, map to an empty string and are logged at debug
        // level.
        val profileInstallResult: String = when (profileInstallResultCode) {
          1 -> "RESULT_INSTALL_SUCCESS"
          2 -> "RESULT_ALREADY_INSTALLED"
          3 -> "RESULT_UNSUPPORTED_ART_VERSION"
          4 -> "RESULT_NOT_WRITABLE"
          5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
          6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
          7 -> "RESULT_IO_EXCEPTION"
          8 -> "RESULT_PARSE_EXCEPTION"
          10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
          11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
          else -> ""
        }
        when (profileInstallResultCode) {
          // Codes 6 to 8 log at error level with response cast to Throwable, which throws for a
          // non-null response of another type.
          6,
          7,
          8 -> Log.e("ProfileInstaller", profileInstallResult, response as Throwable?)
          else -> Log.d("ProfileInstaller", profileInstallResult)
        }
      }
    }
  }

  /**
   * Has no body, so results for classId 14 produce no output.
   */
  private fun onResultReceivedHelper(i: Int, serializable: Serializable?): Unit {
  }
}
