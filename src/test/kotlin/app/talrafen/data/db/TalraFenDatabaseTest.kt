/*
 * Opens TalraFenDatabase as a real file named talrafen.db and checks three things. Rows of every
 * kind go in and come back. A multi-part sent message counts delivery reports. A hand-built
 * version-1 file migrates to version 14 with its rows reshaped.
 * BackfillMessageDirections.sentSmsSource is a shared static that must be set before the database
 * is built. The normal open uses the system source, while the migration test puts in a fixed sent
 * list and expects only the matching old row to become outgoing. Each opened database is kept in
 * db so that @After can close it.
 */
package app.talrafen.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.ReminderType
import app.talrafen.domain.model.TransactionType
import app.talrafen.sms.SystemSentSmsSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TalraFenDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The field is nullable so close() also works when a test fails before opening.
     */
    private var db: TalraFenDatabase? = null

    /** Builds the database as SwitchingProvider id 2 does. */
    private fun open(): TalraFenDatabase {
        // The sent source is set first, so it is in place whenever building the database triggers
        // the migration.
        BackfillMessageDirections.sentSmsSource = SystemSentSmsSource(context)
        return Room.databaseBuilder(context, TalraFenDatabase::class.java, "talrafen.db").build().also { db = it }
    }

    @After
    fun close() {
        db?.close()
    }

    /**
     * The sender doubles as the normalized sender, and the category is always personal.
     */
    private fun message(threadId: Long, sender: String, body: String, timestamp: Long, systemSmsId: Long? = null) =
        MessageEntity(
            threadId = threadId, sender = sender, normalizedSender = sender, body = body, timestamp = timestamp,
            category = Category.PERSONAL, systemSmsId = systemSmsId,
        )

    @Test
    fun storesAndReadsBackEveryKindOfRow() = runBlocking {
        val db = open()
        val messages = db.messageDao()
        val first = messages.insert(message(1, "+911111", "hello", 1_000))
        val latest = messages.insert(message(1, "+911111", "are you there", 2_000))
        messages.insert(message(2, "+922222", "pinned one", 1_500))
        assertEquals("hello", messages.getById(first)!!.body)
        // A copy keeps the same id, so insertOrUpdate must replace the row rather than add one.
        messages.insertOrUpdate(messages.getById(first)!!.copy(isRead = true))
        assertTrue(messages.getById(first)!!.isRead)
        // The thread id is found by sender. The highest thread id is 2.
        assertEquals(1L, messages.threadIdFor("+911111"))
        assertEquals(2L, messages.maxThreadId())
        assertEquals(latest, messages.latestForThread(1)!!.id)

        db.draftDao().upsert(DraftEntity(1, "unsent", 3_000))
        db.threadPinDao().pin(ThreadPinEntity("+922222", 4_000))
        // One refresh load of up to 10 rows with no placeholders. The cast to Page fails the test
        // if the source returns an error instead.
        val page = messages.pagingInbox(null, false)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // One row per thread: the pinned thread first, then the other with its latest message and draft.
        assertEquals(listOf(2L, 1L), page.data.map { it.message.threadId })
        // The pinned thread carries its pin time of 4,000. The other thread's row carries the
        // newest message and the draft.
        assertEquals(4_000L, page.data[0].pinnedAt)
        assertEquals(latest, page.data[1].message.id)
        assertEquals("unsent", page.data[1].draftText)
        // conversationList gives thread ids 1 then 2, whereas the inbox page above puts the pinned
        // thread 2 first.
        assertEquals(listOf(1L, 2L), messages.conversationList(null, false))

        // insert returns a nullable id; the !! requires the row to be written.
        val txnId = db.transactionDao().insert(
            TransactionEntity(
                amount = 250.0, type = TransactionType.DEBIT, merchantName = "Cafe", accountNumber = "xx1234",
                bankName = "HDFC", timestamp = 1_000, balance = 900.0, referenceNumber = "REF123456",
                category = MerchantCategory.OTHER, rawSmsId = first,
            ),
        )!!
        assertEquals(txnId, db.transactionDao().getRecentTransactions(5).single().id)
        // Id 0 leaves the id for the database to assign. upsert returns it, and it must match the
        // row found by number and bank.
        val accountId = db.accountDao().upsert(AccountEntity(0, "xx1234", "HDFC", AccountType.BANK, 900.0, null, null, 1_000))
        assertEquals(accountId, db.accountDao().findByNumberAndBank("xx1234", "HDFC")!!.id)
        assertEquals(listOf(accountId), db.accountDao().getAll().map { it.id })
        db.reminderDao().insert(ReminderEntity(type = ReminderType.EMI, dueDate = 9_000, totalDue = 5_000.0, minDue = null,
            accountLast4 = "1234", bankName = "HDFC", rawSmsId = first, createdAt = 1_000))
        assertEquals(ReminderType.EMI, db.reminderDao().getAllForBackup().single().type)
        db.ruleDao().upsert(RuleEntity("user:1", "Gym", 10, "{}", "{}", true, "user", 1_000, true))
        assertEquals("Gym", db.ruleDao().getAll().single().name)
        db.attachmentDao().insertAll(listOf(AttachmentEntity(messageId = latest, sizeBytes = 42, mimeType = "image/png", fileName = "a.png")))
        assertEquals("a.png", db.attachmentDao().forMessageOnce(latest).single().fileName)
        assertEquals("unsent", db.draftDao().get(1)!!.text)
        // Counts how many of the given senders are pinned; one here.
        assertEquals(1, db.threadPinDao().pinnedCount(listOf("+922222")))

        // The file is the app's database at the latest schema.
        assertTrue(context.getDatabasePath("talrafen.db").exists())
        // A file was made because the builder is not in-memory. The helper reads the schema
        // version from the open database.
        assertEquals(14, db.openHelper.readableDatabase.version)
    }

    @Test
    fun twoPartMessageIsDeliveredOnTheSecondReportOnly() = runBlocking {
        val messages = open().messageDao()
        // Outgoing, SENT, two parts, system id 77. Each recordPartDelivered(77) call is one
        // delivery report.
        val id = messages.insert(
            message(1, "+911111", "long text", 1_000, systemSmsId = 77)
                .copy(isOutgoing = true, deliveryStatus = DeliveryStatus.SENT, partCount = 2),
        )
        // First report: false, and the status stays SENT. Second report: true, and the status is
        // DELIVERED. A third report returns false.
        assertFalse(messages.recordPartDelivered(77))
        assertEquals(DeliveryStatus.SENT, messages.getById(id)!!.deliveryStatus)
        assertTrue(messages.recordPartDelivered(77))
        assertEquals(DeliveryStatus.DELIVERED, messages.getById(id)!!.deliveryStatus)
        assertFalse(messages.recordPartDelivered(77))
    }

    @Test
    fun versionOneDatabaseMigratesToTheLatestKeepingItsRows() = runBlocking {
        // openOrCreateDatabase does not create folders, so the parent directory is made first.
        val file = context.getDatabasePath("talrafen.db").apply { parentFile!!.mkdirs() }
        // Raw SQL builds the version-1 schema, including an FTS4 table that takes its content from
        // messages. Transactions 1 and 2 share amount and reference. Account 2 repeats the number
        // with an empty bank name and a later lastUpdated.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            listOf(
                "CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, threadId INTEGER NOT NULL, sender TEXT NOT NULL, normalizedSender TEXT NOT NULL, body TEXT NOT NULL, timestamp INTEGER NOT NULL, isRead INTEGER NOT NULL, isArchived INTEGER NOT NULL, category TEXT NOT NULL, subCategory TEXT, extractedOtp TEXT, extractedDataJson TEXT, isBlockedSender INTEGER NOT NULL, systemSmsId INTEGER)",
                "CREATE VIRTUAL TABLE IF NOT EXISTS `messages_fts` USING FTS4(`sender` TEXT NOT NULL, `body` TEXT NOT NULL, content=`messages`)",
                "CREATE TABLE rules (id TEXT NOT NULL, name TEXT NOT NULL, priority INTEGER NOT NULL, matchJson TEXT NOT NULL, actionJson TEXT NOT NULL, isUserDefined INTEGER NOT NULL, source TEXT NOT NULL, createdAt INTEGER NOT NULL, PRIMARY KEY(id))",
                "CREATE TABLE reminders (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT NOT NULL, dueDate INTEGER, totalDue REAL, minDue REAL, accountLast4 TEXT, bankName TEXT, label TEXT, rawSmsId INTEGER NOT NULL, createdAt INTEGER NOT NULL)",
                "CREATE TABLE accounts (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, accountNumber TEXT NOT NULL, bankName TEXT NOT NULL, type TEXT NOT NULL, lastKnownBalance REAL, creditLimit REAL, lastUpdated INTEGER NOT NULL)",
                "CREATE TABLE transactions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, amount REAL NOT NULL, type TEXT NOT NULL, merchantName TEXT, accountNumber TEXT NOT NULL, bankName TEXT NOT NULL, accountId INTEGER, timestamp INTEGER NOT NULL, balance REAL, referenceNumber TEXT, category TEXT NOT NULL, rawSmsId INTEGER NOT NULL, note TEXT)",
                "INSERT INTO messages VALUES (1, 1, 'HDFCBK', 'HDFCBK', 'Rs 500 debited ref REF123456', 1000, 0, 0, 'IMPORTANT', NULL, NULL, NULL, 0, 10)",
                "INSERT INTO messages VALUES (2, 2, '+911111', '+911111', 'see you soon', 2000, 1, 0, 'PERSONAL', NULL, NULL, NULL, 0, 11)",
                "INSERT INTO rules VALUES ('user:1', 'Gym', 10, '{}', '{}', 1, 'user', 1000)",
                "INSERT INTO reminders VALUES (1, 'EMI', 9000, 5000, NULL, '1234', 'HDFC', NULL, 1, 1000)",
                "INSERT INTO reminders VALUES (2, 'OTHER', NULL, NULL, NULL, NULL, NULL, NULL, 1, 1000)",
                "INSERT INTO accounts VALUES (1, 'xx1234', 'HDFC', 'BANK', 100, NULL, 10)",
                "INSERT INTO accounts VALUES (2, 'xx1234', '', 'BANK', 50, NULL, 20)",
                "INSERT INTO transactions VALUES (1, 500, 'DEBIT', NULL, 'xx1234', 'HDFC', NULL, 1000, NULL, 'REF123456', 'OTHER', 1, NULL)",
                "INSERT INTO transactions VALUES (2, 500, 'DEBIT', 'Shop', 'xx1234', 'HDFC', NULL, 1500, 50, 'REF123456', 'OTHER', 1, NULL)",
                "INSERT INTO transactions VALUES (3, 80, 'CREDIT', NULL, 'xx1234', 'HDFC', NULL, 3000, NULL, NULL, 'OTHER', 1, NULL)",
            ).forEach(v1::execSQL)
            // Version 1 is what makes Room run the migrations up to 14 on the next open.
            v1.version = 1
        }

        // The provider's sent box holds message 11, delivered.
        BackfillMessageDirections.sentSmsSource = object : SentSmsSource {
            // The single sent record has id 11, which matches message 2's systemSmsId. Message 1
            // has id 10, which is not in the list.
            override fun sentMessages() = listOf(SentSmsSource.SentSms(11, "+911111", "see you soon", 2000, true))
        }
        // Opening the file at version 1 runs the migration while
        // BackfillMessageDirections.sentSmsSource still points at the object above.
        val db = Room.databaseBuilder(context, TalraFenDatabase::class.java, "talrafen.db").build().also { db = it }
        val messages = db.messageDao()
        assertEquals(listOf(1L, 2L), messages.getAllForBackup().map { it.id })
        val sent = messages.getById(2)!!
        assertTrue(sent.isOutgoing)
        assertEquals(DeliveryStatus.DELIVERED, sent.deliveryStatus)
        assertFalse(messages.getById(1)!!.isOutgoing)
        // Migrated rows get partCount 1.
        assertEquals(1, sent.partCount)
        // The duplicate transaction is folded into the richer one; the nameless account into the named one.
        val transactions = db.transactionDao().getAllForBackup().sortedBy { it.id }
        assertEquals(listOf(2L, 3L), transactions.map { it.id })
        assertEquals("Shop", transactions[0].merchantName)
        val account = db.accountDao().getAll().single()
        assertEquals(50.0, account.lastKnownBalance)
        assertEquals(listOf(account.id, account.id), transactions.map { it.accountId })
        // Undated reminders are gone; rules gained the enabled flag.
        assertEquals(listOf(1L), db.reminderDao().getAllForBackup().map { it.id })
        assertTrue(db.ruleDao().getAll().single().enabled)
        // The full-text index was rebuilt from the copied rows and follows later writes.
        val fts = db.openHelper.readableDatabase
        // Collects the docid of every index row that matches the word, in cursor order.
        fun search(word: String) = fts.query("SELECT docid FROM messages_fts WHERE messages_fts MATCH ?", arrayOf(word))
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        assertEquals(listOf(2L), search("soon"))
        val added = messages.insert(message(3, "+933333", "soon again", 5_000))
        assertEquals(listOf(2L, added), search("soon"))
        // subscriptionId did not exist in version 1, so migrated rows get null.
        assertNull(messages.getById(2)!!.subscriptionId)
        assertEquals(14, fts.version)
    }
}
