/*
 * Applies one schema step, chosen by migrationIndex rather than by the start and end versions
 * passed to Migration. Steps 0, 1 and 7 rebuild a table by creating a new copy, copying rows
 * across, dropping the old table and renaming the copy. The other steps add columns or create
 * tables. Each statement is passed to Okio.execSQL with the given connection, in the order
 * written. Any index not matched by 0 to 10, including a negative one, runs the accounts step.
 */
package app.talrafen.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import r8.okio.Okio

/** Schema auto-migrations; [migrationIndex] selects which step this instance applies. */
@Suppress("ClassName", "FunctionName")
class TalraFenDatabase_AutoMigration_1_2_Impl(
  startVersion: Int,
  endVersion: Int,
  val migrationIndex: Int,
) : Migration(startVersion, endVersion) {

  public override fun migrate(connection: SQLiteConnection) {
    when (migrationIndex) {
      // Only the 14 columns named in the INSERT reach the new table, so any other column on the
      // old messages table is lost. The id values are copied as they are, so existing message ids
      // keep their values.
      0 -> {
        Okio.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` INTEGER NOT NULL, `sender` TEXT NOT NULL, `normalizedSender` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL DEFAULT 0, `isArchived` INTEGER NOT NULL DEFAULT 0, `category` TEXT NOT NULL, `subCategory` TEXT, `extractedOtp` TEXT, `extractedDataJson` TEXT, `isBlockedSender` INTEGER NOT NULL DEFAULT 0, `systemSmsId` INTEGER)")
        Okio.execSQL(connection, "INSERT INTO `_new_messages` (`id`,`threadId`,`sender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`isArchived`,`category`,`subCategory`,`extractedOtp`,`extractedDataJson`,`isBlockedSender`,`systemSmsId`) SELECT `id`,`threadId`,`sender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`isArchived`,`category`,`subCategory`,`extractedOtp`,`extractedDataJson`,`isBlockedSender`,`systemSmsId` FROM `messages`")
        // The drop has to come first: renaming onto a name that an existing table still holds
        // fails.
        Okio.execSQL(connection, "DROP TABLE `messages`")
        Okio.execSQL(connection, "ALTER TABLE `_new_messages` RENAME TO `messages`")
        // Dropping the old table also dropped its indexes, so every index is recreated on the
        // renamed table.
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_threadId` ON `messages` (`threadId`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_normalizedSender` ON `messages` (`normalizedSender`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_category` ON `messages` (`category`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_timestamp` ON `messages` (`timestamp`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_threadId_timestamp` ON `messages` (`threadId`, `timestamp`)")
        // The copy fails if two rows share a non-null systemSmsId. Rows whose systemSmsId is NULL
        // are all allowed under a SQLite unique index. This index is what makes insertOrIgnore
        // skip a duplicate provider id.
        Okio.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_systemSmsId` ON `messages` (`systemSmsId`)")
      }
      1 -> {
        // The SELECT reads isOutgoing and deliveryStatus, so the old messages table must already
        // have both columns. Copied rows get deletedAt NULL, meaning they are not in the bin, and
        // providerDeletePending takes its default of 0.
        Okio.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` INTEGER NOT NULL, `sender` TEXT NOT NULL, `normalizedSender` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL DEFAULT 0, `isArchived` INTEGER NOT NULL DEFAULT 0, `category` TEXT NOT NULL, `subCategory` TEXT, `extractedOtp` TEXT, `extractedDataJson` TEXT, `isBlockedSender` INTEGER NOT NULL DEFAULT 0, `systemSmsId` INTEGER, `isOutgoing` INTEGER NOT NULL DEFAULT 0, `deliveryStatus` TEXT, `deletedAt` INTEGER, `providerDeletePending` INTEGER NOT NULL DEFAULT 0)")
        Okio.execSQL(connection, "INSERT INTO `_new_messages` (`id`,`threadId`,`sender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`isArchived`,`category`,`subCategory`,`extractedOtp`,`extractedDataJson`,`isBlockedSender`,`systemSmsId`,`isOutgoing`,`deliveryStatus`) SELECT `id`,`threadId`,`sender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`isArchived`,`category`,`subCategory`,`extractedOtp`,`extractedDataJson`,`isBlockedSender`,`systemSmsId`,`isOutgoing`,`deliveryStatus` FROM `messages`")
        Okio.execSQL(connection, "DROP TABLE `messages`")
        Okio.execSQL(connection, "ALTER TABLE `_new_messages` RENAME TO `messages`")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_threadId` ON `messages` (`threadId`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_normalizedSender` ON `messages` (`normalizedSender`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_category` ON `messages` (`category`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_timestamp` ON `messages` (`timestamp`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_threadId_timestamp` ON `messages` (`threadId`, `timestamp`)")
        Okio.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_systemSmsId` ON `messages` (`systemSmsId`)")
        // Serves the deletedAt IS NULL filters and the recycle-bin cutoff lookups.
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_deletedAt` ON `messages` (`deletedAt`)")
      }
      2 -> {
        // Existing rows get partCount 1 and deliveredParts 0. A single incrementDeliveredParts
        // then gives 1 >= 1, so markDeliveredIfComplete can complete an older message.
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `partCount` INTEGER NOT NULL DEFAULT 1")
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `deliveredParts` INTEGER NOT NULL DEFAULT 0")
      }
      3 -> {
        // Existing rows get NULL, and subscriptionIdForThread skips rows whose subscriptionId is
        // NULL.
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `subscriptionId` INTEGER DEFAULT NULL")
      }
      4 -> {
        // NULL on existing rows means they have no scheduled time.
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `scheduledAt` INTEGER DEFAULT NULL")
      }
      5 -> {
        // The primary key on threadId allows one draft per thread.
        Okio.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drafts` (`threadId` INTEGER NOT NULL, `text` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`threadId`))")
      }
      6 -> {
        // Pins are keyed by normalizedSender, not by threadId.
        Okio.execSQL(connection, "CREATE TABLE IF NOT EXISTS `thread_pins` (`normalizedSender` TEXT NOT NULL, `pinnedAt` INTEGER NOT NULL, PRIMARY KEY(`normalizedSender`))")
      }
      7 -> {
        // Rebuilds reminders to add dismissedAt. The copy leaves dismissedAt NULL on every
        // existing reminder.
        Okio.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `dueDate` INTEGER, `totalDue` REAL, `minDue` REAL, `accountLast4` TEXT, `bankName` TEXT, `label` TEXT, `rawSmsId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `dismissedAt` INTEGER)")
        Okio.execSQL(connection, "INSERT INTO `_new_reminders` (`id`,`type`,`dueDate`,`totalDue`,`minDue`,`accountLast4`,`bankName`,`label`,`rawSmsId`,`createdAt`) SELECT `id`,`type`,`dueDate`,`totalDue`,`minDue`,`accountLast4`,`bankName`,`label`,`rawSmsId`,`createdAt` FROM `reminders`")
        Okio.execSQL(connection, "DROP TABLE `reminders`")
        Okio.execSQL(connection, "ALTER TABLE `_new_reminders` RENAME TO `reminders`")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_reminders_dueDate` ON `reminders` (`dueDate`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_reminders_rawSmsId` ON `reminders` (`rawSmsId`)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_reminders_dismissedAt` ON `reminders` (`dismissedAt`)")
      }
      8 -> {
        // The MMS fields and attachmentKinds start as NULL on existing messages. The attachments
        // table that follows links to a message only through messageId, which gets an index.
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `mmsStatus` TEXT DEFAULT NULL")
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `mmsTransactionId` TEXT DEFAULT NULL")
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `mmsContentLocation` TEXT DEFAULT NULL")
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `mmsRecipients` TEXT DEFAULT NULL")
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `attachmentKinds` TEXT DEFAULT NULL")
        Okio.execSQL(connection, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL)")
        Okio.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_attachments_messageId` ON `attachments` (`messageId`)")
      }
      9 -> {
        // Starts as NULL. setSendState sets it back to NULL on each new send state.
        Okio.execSQL(connection, "ALTER TABLE `messages` ADD COLUMN `sendFailureReason` TEXT DEFAULT NULL")
      }
      10 -> {
        // The default of 1 keeps every existing rule enabled.
        Okio.execSQL(connection, "ALTER TABLE `rules` ADD COLUMN `enabled` INTEGER NOT NULL DEFAULT 1")
      }
      else -> {
        // Runs for every index not matched above, not only the one that follows 10.
        Okio.execSQL(connection, "ALTER TABLE `accounts` ADD COLUMN `availableLimit` REAL DEFAULT NULL")
      }
    }
  }
}
