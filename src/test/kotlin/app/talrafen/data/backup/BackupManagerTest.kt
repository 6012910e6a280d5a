/*
 * Exercises BackupManager export and import against in-memory Room databases. One test fills every
 * backed-up table, exports to a file with a cutoff, and imports into a second database that
 * already holds a row. It then checks the restore counts and each table's contents. The other test
 * feeds import a future format, a zero format and a document with no format fields, and checks the
 * refusal messages and that the existing row stays.
 */
package app.talrafen.data.backup

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.RuleEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.db.ThreadPinEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.ReminderType
import app.talrafen.domain.model.TransactionType
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same Json instance is handed to both export and import.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Main-thread queries are allowed so that DAO calls can run on the test thread inside
     * runBlocking.
     */
    private fun database() =
        Room.inMemoryDatabaseBuilder(context, TalraFenDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Every message is in thread 1 with normalized sender BANK. Only id, category and timestamp
     * vary.
     */
    private fun message(id: Long, category: Category, timestamp: Long) = MessageEntity(
        id = id, threadId = 1, sender = "AX-BANK", normalizedSender = "BANK", body = "body $id",
        timestamp = timestamp, category = category,
    )

    /**
     * runBlocking<Unit> fixes the return type to Unit, since JUnit needs test methods that return
     * nothing.
     */
    @Test
    fun roundTripThroughAFileRestoresTheStoreLessOldOtps() = runBlocking<Unit> {
        val source = database()
        // There is a personal message and an OTP at 1,000, and a second OTP at 9,000. The export
        // below passes 5,000.
        source.messageDao().insertAll(listOf(
            message(1, Category.PERSONAL, 1_000), message(2, Category.OTP, 1_000), message(3, Category.OTP, 9_000),
        ))
        source.accountDao().insertAll(listOf(AccountEntity(7, "xx1234", "HDFC", AccountType.CARD, 10.0, 500.0, null, 9_000)))
        source.transactionDao().insertAll(listOf(TransactionEntity(
            id = 5, amount = 99.5, type = TransactionType.DEBIT, merchantName = "Shop", accountNumber = "xx1234",
            bankName = "HDFC", timestamp = 9_000, balance = null, referenceNumber = "R1",
            category = MerchantCategory.OTHER, rawSmsId = 1,
        )))
        source.reminderDao().insertAll(listOf(ReminderEntity(
            id = 4, type = ReminderType.EMI, dueDate = 20_000, totalDue = 1200.0, minDue = null,
            accountLast4 = "1234", bankName = "HDFC", rawSmsId = 1, createdAt = 9_000,
        )))
        // One user rule and one builtin rule are stored. Only the user rule is expected in the
        // target.
        source.ruleDao().insertAll(listOf(
            RuleEntity("user:r1", "Mine", 5, "{}", "{}", true, "user", 9_000, true),
            RuleEntity("builtin:b1", "Bundled", 1, "{}", "{}", false, "builtin", 9_000, true),
        ))
        source.threadPinDao().insertAll(listOf(ThreadPinEntity("BANK", 8_000)))
        val file = File(context.filesDir, "backup.json")
        // With 5,000 passed to exportTo, the older OTP (message 2) is expected to be missing from
        // the target. The personal message of the same age survives, so this cutoff applies to
        // OTPs.
        file.outputStream().use { BackupManager(source, json).exportTo(it, 5_000) }

        val target = database()
        // The target starts with message 99, yet only messages 1 and 3 are expected afterwards.
        // Import therefore replaces the stored messages instead of merging with them.
        target.messageDao().insertAll(listOf(message(99, Category.PERSONAL, 1)))
        val result = file.inputStream().use { BackupManager(target, json).importFrom(it) }

        // The expected result pins every count in field order. The leading 2 matches the two
        // messages that survive the cutoff.
        assertEquals(RestoreResult(2, 1, 1, 1, 1, 0, 0), result)
        assertEquals(listOf(1L, 3L), target.messageDao().getAllForBackup().map { it.id }.sorted())
        assertEquals("xx1234", target.accountDao().getAllForBackup().single().accountNumber)
        assertEquals(99.5, target.transactionDao().getAllForBackup().single().amount, 0.0)
        assertEquals(ReminderType.EMI, target.reminderDao().getAllForBackup().single().type)
        assertEquals(listOf("user:r1"), target.ruleDao().getAllForBackup().map { it.id })
        assertEquals(listOf(ThreadPinEntity("BANK", 8_000)), target.threadPinDao().getAllForBackup())
    }

    @Test
    fun newerOrInvalidFilesAreRefusedAndLeaveTheStore() = runBlocking<Unit> {
        val database = database()
        database.messageDao().insertAll(listOf(message(1, Category.PERSONAL, 1)))
        val manager = BackupManager(database, json)
        // The helper returns the message of the IllegalArgumentException that import throws. The
        // call is wrapped in runBlocking because assertThrows takes a block that cannot suspend.
        fun refusal(text: String) = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { manager.importFrom(text.byteInputStream()) }
        }.message

        // Format 2 is refused as newer than the supported 1. Format 0, and a document with no
        // format fields, are refused as invalid.
        assertEquals(
            "Backup format 2 is newer than this app supports (up to 1); update the app before restoring",
            refusal("""{"formatVersion":2,"exportedAtMillis":1}"""),
        )
        assertEquals("Not a valid backup file (format 0)", refusal("""{"formatVersion":0,"exportedAtMillis":1}"""))
        assertEquals("Not a valid backup file", refusal("""{"messages":[]}"""))
        // After all three refusals, the one stored message must still be there.
        assertEquals(1, database.messageDao().getAllForBackup().size)
    }
}
