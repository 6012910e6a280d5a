/*
 * Describes the version 14 schema to Room, creates it directly for a new file and hands out one
 * lazily built DAO per table group. Room's open path calls the delegate's hooks: createAllTables
 * for a fresh file, the pre- and post-migrate hooks around the steps from createAutoMigrations for
 * an older one, onValidateSchema to compare the result with the expected tables, and onOpen on
 * every open. The same table names, columns and FTS triggers are written out again in the
 * validation, the post-migrate hook, the invalidation tracker and clearAllTables, so a schema
 * change must edit every copy alike.
 */
package app.talrafen.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.transition.Transition1
import kotlin.reflect.KClass

/**
 * Room's implementation of [TalraFenDatabase] at schema version 14. The schema steps are
 * TalraFenDatabase_AutoMigration_1_2_Impl's indices 0 to 11 with BackfillMessageDirections
 * between indices 0 and 1; four steps carry a post-migration spec.
 */
@Suppress("RemoveRedundantQualifierName", "ClassName")
public class TalraFenDatabase_Impl : TalraFenDatabase() {
  /**
   * Each DAO is built on first request and then reused; Kotlin's default lazy is synchronized, so
   * concurrent first calls still share one instance per database.
   */
  private val _messageDao: Lazy<MessageDao> = lazy { MessageDao_Impl(this) }

  private val _ruleDao: Lazy<RuleDao_Impl> = lazy { RuleDao_Impl(this) }

  private val _reminderDao: Lazy<ReminderDao_Impl> = lazy { ReminderDao_Impl(this) }

  private val _threadPinDao: Lazy<ThreadPinDao_Impl> = lazy { ThreadPinDao_Impl(this) }

  private val _accountDao: Lazy<AccountDao_Impl> = lazy { AccountDao_Impl(this) }

  private val _transactionDao: Lazy<TransactionDao_Impl> = lazy { TransactionDao_Impl(this) }

  private val _draftDao: Lazy<DraftDao_Impl> = lazy { DraftDao_Impl(this) }

  private val _attachmentDao: Lazy<AttachmentDao_Impl> = lazy { AttachmentDao_Impl(this) }

  /**
   * Gives Room the target version and identity hash together with the code that creates, migrates
   * and validates the file.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 14 is the version the migration steps end at. Both hash arguments are the same string, and
    // createAllTables stores it in room_master_table so a later open can compare the stored value
    // with this one.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(14, "2c8acf2b275ef1d742011a5be87c55d9", "2c8acf2b275ef1d742011a5be87c55d9") {
      // Builds every table, index and trigger at version 14 directly, without the migration steps;
      // IF NOT EXISTS leaves any object that is already there untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is INTEGER PRIMARY KEY, so it is the rowid the FTS triggers use as docid. Each
        // DEFAULT clause must match onValidateSchema: DEFAULT NULL on subscriptionId pairs with
        // default = "NULL", while subCategory, which has no DEFAULT, pairs with null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` INTEGER NOT NULL, `sender` TEXT NOT NULL, `normalizedSender` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL DEFAULT 0, `isArchived` INTEGER NOT NULL DEFAULT 0, `category` TEXT NOT NULL, `subCategory` TEXT, `extractedOtp` TEXT, `extractedDataJson` TEXT, `isBlockedSender` INTEGER NOT NULL DEFAULT 0, `systemSmsId` INTEGER, `isOutgoing` INTEGER NOT NULL DEFAULT 0, `deliveryStatus` TEXT, `partCount` INTEGER NOT NULL DEFAULT 1, `deliveredParts` INTEGER NOT NULL DEFAULT 0, `deletedAt` INTEGER, `providerDeletePending` INTEGER NOT NULL DEFAULT 0, `subscriptionId` INTEGER DEFAULT NULL, `scheduledAt` INTEGER DEFAULT NULL, `mmsStatus` TEXT DEFAULT NULL, `mmsTransactionId` TEXT DEFAULT NULL, `mmsContentLocation` TEXT DEFAULT NULL, `mmsRecipients` TEXT DEFAULT NULL, `attachmentKinds` TEXT DEFAULT NULL, `sendFailureReason` TEXT DEFAULT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_threadId` ON `messages` (`threadId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_normalizedSender` ON `messages` (`normalizedSender`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_category` ON `messages` (`category`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_timestamp` ON `messages` (`timestamp`)")
        // A composite index on thread, then time, which lets a query filtered on threadId and
        // ordered by timestamp skip a separate sort.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_threadId_timestamp` ON `messages` (`threadId`, `timestamp`)")
        // Unique over systemSmsId: two rows cannot share one non-null value, but any number of
        // rows may leave it null, since SQLite treats nulls in a unique index as distinct.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_systemSmsId` ON `messages` (`systemSmsId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_deletedAt` ON `messages` (`deletedAt`)")
        // An external-content FTS4 table: content=`messages` means it holds only the search index,
        // and the sender and body text is read back from messages by rowid.
        connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`sender` TEXT NOT NULL, `body` TEXT NOT NULL, content=`messages`)")
        // The four triggers keep the index in step with messages. For example, updating message 5
        // first removes docid 5, then the AFTER UPDATE trigger adds docid 5 again with the new
        // sender and body; an insert only adds and a delete only removes.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_BEFORE_UPDATE BEFORE UPDATE ON `messages` BEGIN DELETE FROM `messages_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_BEFORE_DELETE BEFORE DELETE ON `messages` BEGIN DELETE FROM `messages_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_AFTER_UPDATE AFTER UPDATE ON `messages` BEGIN INSERT INTO `messages_fts`(`docid`, `sender`, `body`) VALUES (NEW.`rowid`, NEW.`sender`, NEW.`body`); END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_AFTER_INSERT AFTER INSERT ON `messages` BEGIN INSERT INTO `messages_fts`(`docid`, `sender`, `body`) VALUES (NEW.`rowid`, NEW.`sender`, NEW.`body`); END")
        // The text primary key is what lets RuleDao_Impl's INSERT OR REPLACE swap in a whole new
        // row for a repeated id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `matchJson` TEXT NOT NULL, `actionJson` TEXT NOT NULL, `isUserDefined` INTEGER NOT NULL, `source` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // rawSmsId is a plain INTEGER column with no foreign key, matching the empty foreign-key
        // sets in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `dueDate` INTEGER, `totalDue` REAL, `minDue` REAL, `accountLast4` TEXT, `bankName` TEXT, `label` TEXT, `rawSmsId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `dismissedAt` INTEGER)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_dueDate` ON `reminders` (`dueDate`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_rawSmsId` ON `reminders` (`rawSmsId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reminders_dismissedAt` ON `reminders` (`dismissedAt`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `thread_pins` (`normalizedSender` TEXT NOT NULL, `pinnedAt` INTEGER NOT NULL, PRIMARY KEY(`normalizedSender`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountNumber` TEXT NOT NULL, `bankName` TEXT NOT NULL, `type` TEXT NOT NULL, `lastKnownBalance` REAL, `creditLimit` REAL, `availableLimit` REAL DEFAULT NULL, `lastUpdated` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `merchantName` TEXT, `accountNumber` TEXT NOT NULL, `bankName` TEXT NOT NULL, `accountId` INTEGER, `timestamp` INTEGER NOT NULL, `balance` REAL, `referenceNumber` TEXT, `category` TEXT NOT NULL, `rawSmsId` INTEGER NOT NULL, `note` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`threadId` INTEGER NOT NULL, `text` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`threadId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_messageId` ON `attachments` (`messageId`)")
        // Room's bookkeeping table is written here but is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c8acf2b275ef1d742011a5be87c55d9')")
      }

      // Drops the nine data tables; SQLite drops each table's indexes and triggers with it, so the
      // FTS sync triggers go when messages is dropped.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `messages_fts`")
        connection.execSQL("DROP TABLE IF EXISTS `rules`")
        connection.execSQL("DROP TABLE IF EXISTS `reminders`")
        connection.execSQL("DROP TABLE IF EXISTS `thread_pins`")
        connection.execSQL("DROP TABLE IF EXISTS `accounts`")
        connection.execSQL("DROP TABLE IF EXISTS `transactions`")
        connection.execSQL("DROP TABLE IF EXISTS `drafts`")
        connection.execSQL("DROP TABLE IF EXISTS `attachments`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Flows built with createFlow, such as RuleDao_Impl.observeAll, depend on this tracker to
        // learn that a table changed.
        internalInitInvalidationTracker(connection)
      }

      // The FTS sync triggers are dropped while the steps run and made again afterwards, so the
      // steps' copies of the messages table don't touch messages_fts.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // These statements must stay identical to the four trigger statements in createAllTables, so
      // that a migrated file ends up with the same triggers as a fresh one; IF NOT EXISTS makes
      // them harmless when a trigger is already present.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_BEFORE_UPDATE BEFORE UPDATE ON `messages` BEGIN DELETE FROM `messages_fts` WHERE `docid`=OLD.`rowid`; END")
      connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_BEFORE_DELETE BEFORE DELETE ON `messages` BEGIN DELETE FROM `messages_fts` WHERE `docid`=OLD.`rowid`; END")
      connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_AFTER_UPDATE AFTER UPDATE ON `messages` BEGIN INSERT INTO `messages_fts`(`docid`, `sender`, `body`) VALUES (NEW.`rowid`, NEW.`sender`, NEW.`body`); END")
      connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_messages_fts_AFTER_INSERT AFTER INSERT ON `messages` BEGIN INSERT INTO `messages_fts`(`docid`, `sender`, `body`) VALUES (NEW.`rowid`, NEW.`sender`, NEW.`body`); END")
      }

      // Compares each expected table with what TableInfo.read finds on the connection and stops at
      // the first mismatch. The FTS table is then checked with FtsTableInfo, which compares its
      // columns and the options parsed from its CREATE statement.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Builds a name-to-column pair. pk is the column's position in the primary key (0 when it
        // is not part of it), and default is the SQL default text exactly as written, or null when
        // the column has none.
        fun col(name: String, type: String, notNull: Boolean, pk: Int = 0, default: String? = null) =
            name to TableInfo.Column(name, type, notNull, pk, default, TableInfo.CREATED_FROM_ENTITY)
        // Every index column is expected in ascending order, which is what a CREATE INDEX without
        // ASC or DESC produces.
        fun idx(name: String, unique: Boolean, vararg columns: String) =
            TableInfo.Index(name, unique, columns.toList(), columns.map { "ASC" })
        // Lists the tables in the same order as createAllTables, each with an empty foreign-key
        // set; it must match createAllTables column for column, since both describe the same
        // version 14 schema.
        val _expected: List<TableInfo> = listOf(
          TableInfo("messages", mapOf(col("id", "INTEGER", true, 1), col("threadId", "INTEGER", true),
              col("sender", "TEXT", true), col("normalizedSender", "TEXT", true), col("body", "TEXT", true),
              col("timestamp", "INTEGER", true), col("isRead", "INTEGER", true, default = "0"),
              col("isArchived", "INTEGER", true, default = "0"), col("category", "TEXT", true),
              col("subCategory", "TEXT", false), col("extractedOtp", "TEXT", false),
              col("extractedDataJson", "TEXT", false), col("isBlockedSender", "INTEGER", true, default = "0"),
              col("systemSmsId", "INTEGER", false), col("isOutgoing", "INTEGER", true, default = "0"),
              col("deliveryStatus", "TEXT", false), col("partCount", "INTEGER", true, default = "1"),
              col("deliveredParts", "INTEGER", true, default = "0"), col("deletedAt", "INTEGER", false),
              col("providerDeletePending", "INTEGER", true, default = "0"),
              col("subscriptionId", "INTEGER", false, default = "NULL"), col("scheduledAt", "INTEGER", false, default = "NULL"),
              col("mmsStatus", "TEXT", false, default = "NULL"), col("mmsTransactionId", "TEXT", false, default = "NULL"),
              col("mmsContentLocation", "TEXT", false, default = "NULL"), col("mmsRecipients", "TEXT", false, default = "NULL"),
              col("attachmentKinds", "TEXT", false, default = "NULL"), col("sendFailureReason", "TEXT", false, default = "NULL")),
              emptySet(), setOf(idx("index_messages_threadId", false, "threadId"),
              idx("index_messages_normalizedSender", false, "normalizedSender"), idx("index_messages_category", false, "category"),
              idx("index_messages_timestamp", false, "timestamp"), idx("index_messages_threadId_timestamp", false, "threadId", "timestamp"),
              idx("index_messages_systemSmsId", true, "systemSmsId"), idx("index_messages_deletedAt", false, "deletedAt"))),
          TableInfo("rules", mapOf(col("id", "TEXT", true, 1), col("name", "TEXT", true), col("priority", "INTEGER", true),
              col("matchJson", "TEXT", true), col("actionJson", "TEXT", true), col("isUserDefined", "INTEGER", true),
              col("source", "TEXT", true), col("createdAt", "INTEGER", true), col("enabled", "INTEGER", true)), emptySet(), emptySet()),
          TableInfo("reminders", mapOf(col("id", "INTEGER", true, 1), col("type", "TEXT", true), col("dueDate", "INTEGER", false),
              col("totalDue", "REAL", false), col("minDue", "REAL", false), col("accountLast4", "TEXT", false),
              col("bankName", "TEXT", false), col("label", "TEXT", false), col("rawSmsId", "INTEGER", true),
              col("createdAt", "INTEGER", true), col("dismissedAt", "INTEGER", false)), emptySet(),
              setOf(idx("index_reminders_dueDate", false, "dueDate"), idx("index_reminders_rawSmsId", false, "rawSmsId"),
              idx("index_reminders_dismissedAt", false, "dismissedAt"))),
          TableInfo("thread_pins", mapOf(col("normalizedSender", "TEXT", true, 1), col("pinnedAt", "INTEGER", true)), emptySet(), emptySet()),
          TableInfo("accounts", mapOf(col("id", "INTEGER", true, 1), col("accountNumber", "TEXT", true), col("bankName", "TEXT", true),
              col("type", "TEXT", true), col("lastKnownBalance", "REAL", false), col("creditLimit", "REAL", false),
              col("availableLimit", "REAL", false, default = "NULL"), col("lastUpdated", "INTEGER", true)), emptySet(), emptySet()),
          TableInfo("transactions", mapOf(col("id", "INTEGER", true, 1), col("amount", "REAL", true), col("type", "TEXT", true),
              col("merchantName", "TEXT", false), col("accountNumber", "TEXT", true), col("bankName", "TEXT", true),
              col("accountId", "INTEGER", false), col("timestamp", "INTEGER", true), col("balance", "REAL", false),
              col("referenceNumber", "TEXT", false), col("category", "TEXT", true), col("rawSmsId", "INTEGER", true),
              col("note", "TEXT", false)), emptySet(), emptySet()),
          TableInfo("drafts", mapOf(col("threadId", "INTEGER", true, 1), col("text", "TEXT", true), col("updatedAt", "INTEGER", true)),
              emptySet(), emptySet()),
          TableInfo("attachments", mapOf(col("id", "INTEGER", true, 1), col("messageId", "INTEGER", true),
              col("mimeType", "TEXT", true), col("fileName", "TEXT", true), col("sizeBytes", "INTEGER", true)),
              emptySet(), setOf(idx("index_attachments_messageId", false, "messageId"))),
        )
        // For example, a file whose reminders table lacks label passes messages and rules, then
        // fails on reminders, and the result's message names reminders and shows both
        // descriptions.
        for (_info in _expected) {
          val _existing: TableInfo = TableInfo.read(connection, _info.name)
          // Equality covers columns, foreign keys and indexes together, so an extra or missing
          // index fails the check just as a wrong column does.
          if (_info != _existing) {
            // trimMargin strips each line up to its leading |, which puts Expected: and Found: on
            // lines of their own.
            return RoomOpenDelegate.ValidationResult(false, """${_info.name}(app.talrafen.data.db).
                |Expected:
                |$_info
                |Found:
                |$_existing""".trimMargin())
          }
        }
        // The expected FTS layout: the two indexed columns, plus the CREATE statement from which
        // options such as content=`messages` are parsed.
        val _infoMessagesFts: FtsTableInfo = FtsTableInfo("messages_fts", setOf("sender", "body"),
            "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`sender` TEXT NOT NULL, `body` TEXT NOT NULL, content=`messages`)")
        val _existingMessagesFts: FtsTableInfo = FtsTableInfo.read(connection, "messages_fts")
        if (_infoMessagesFts != _existingMessagesFts) {
          return RoomOpenDelegate.ValidationResult(false, """messages_fts(app.talrafen.data.db.MessageFtsEntity).
              |Expected:
              |$_infoMessagesFts
              |Found:
              |$_existingMessagesFts""".trimMargin())
        }
        // This is reached only when every table and the FTS table match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Maps messages_fts to its content table, so an observer of a query over messages_fts is
    // notified when messages changes.
    _shadowTablesMap.put("messages_fts", "messages")
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only tables named here can be watched; RuleDao_Impl.observeAll watches rules, which is among
    // them.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages", "messages_fts", "rules", "reminders",
        "thread_pins", "accounts", "transactions", "drafts", "attachments")
  }

  /**
   * Deletes the rows of all nine data tables; the schema and room_master_table stay.
   */
  public override fun clearAllTables() {
    // The false argument is the hasForeignKeys flag, which matches the empty foreign-key sets
    // declared in onValidateSchema.
    super.performClear(false, "messages", "messages_fts", "rules", "reminders", "thread_pins", "accounts",
        "transactions", "drafts", "attachments")
  }

  /**
   * Lists, for each DAO class, the type-converter classes it needs; each entry comes from that
   * DAO's companion, and RuleDao_Impl's entry is empty.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RuleDao_Impl::class, RuleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReminderDao_Impl::class, ReminderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThreadPinDao_Impl::class, ThreadPinDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountDao_Impl::class, AccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TransactionDao_Impl::class, TransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftDao_Impl::class, DraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao_Impl::class, AttachmentDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No spec classes are requested from the builder; every spec that createAutoMigrations uses is
   * constructed there directly.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  /**
   * Steps in version order, 1 to 14. A step with a spec runs the spec's onPostMigrate right after
   * its own SQL; the default spec (Transition1 outside ids 24 to 28) rebuilds messages_fts after
   * the messages table was copied.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // One Transition1(0) instance serves both the 1→2 step and the 3→4 step.
    val _rebuildFts: AutoMigrationSpec = Transition1(0)
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The 1→2 step, wrapped so the shared spec runs after its SQL.
    _autoMigrations.add(withSpec(TalraFenDatabase_AutoMigration_1_2_Impl(1, 2, 0), _rebuildFts))
    // Added as it is, with no spec, between the 1→2 and 3→4 steps.
    _autoMigrations.add(BackfillMessageDirections)
    _autoMigrations.add(withSpec(TalraFenDatabase_AutoMigration_1_2_Impl(3, 4, 1), _rebuildFts))
    // Indexes 2 to 11 give ten more steps, each running from version index + 2 to index + 3: index
    // 2 is 4→5 and index 11 is 13→14, so the list holds 13 migrations in all.
    for (_index in 2..11) {
      val _step = TalraFenDatabase_AutoMigration_1_2_Impl(_index + 2, _index + 3, _index)
      // Only indexes 7, 10 and 11 get a spec; every other step in this range runs without one.
      _autoMigrations.add(when (_index) {
        // Index 7 is the 9→10 step and gets its own Transition1 rather than the shared one.
        7 -> withSpec(_step, Transition1(27))
        // Index 10 is the 12→13 step and index 11 is the 13→14 step, the last before the schema
        // reaches version 14.
        10 -> withSpec(_step, TalraFenDatabase.RebuildDerivedData())
        11 -> withSpec(_step, TalraFenDatabase.LinkTransactionsToAccounts())
        else -> _step
      })
    }
    return _autoMigrations
  }

  /**
   * Keeps the step's start and end versions so Room still finds it on the migration path, and runs
   * the spec in the same migrate call on the same connection.
   */
  private fun withSpec(step: Migration, spec: AutoMigrationSpec): Migration =
      object : Migration(step.startVersion, step.endVersion) {
        override fun migrate(connection: SQLiteConnection) {
          // The step's SQL runs first, so the spec sees the migrated tables; if the step throws,
          // the spec never runs.
          step.migrate(connection)
          spec.onPostMigrate(connection)
        }
      }

  public override fun messageDao(): MessageDao = _messageDao.value

  /**
   * ruleDao() returns RuleDao_Impl itself, so callers get the implementation type and not only the
   * RuleDao interface.
   */
  public override fun ruleDao(): RuleDao_Impl = _ruleDao.value

  public override fun reminderDao(): ReminderDao_Impl = _reminderDao.value

  public override fun threadPinDao(): ThreadPinDao_Impl = _threadPinDao.value

  public override fun accountDao(): AccountDao_Impl = _accountDao.value

  public override fun transactionDao(): TransactionDao_Impl = _transactionDao.value

  public override fun draftDao(): DraftDao_Impl = _draftDao.value

  public override fun attachmentDao(): AttachmentDao_Impl = _attachmentDao.value
}
