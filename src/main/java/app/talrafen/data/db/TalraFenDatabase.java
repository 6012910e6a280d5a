/*
 * Declares the Room database's abstract DAO accessors and two auto-migration specs. Each spec's
 * onPostMigrate hands the migrating database to a Transition1 built with a fixed id. Room supplies
 * the accessor implementations, and the nested row classes carry account column values as
 * immutable fields.
 */
package app.talrafen.data.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.transition.Transition1;

public abstract class TalraFenDatabase extends RoomDatabase {

    /**
     * Single companion instance, created at class load; it declares no members.
     */
    public static final TalraFenDatabase$Companion Companion = new TalraFenDatabase$Companion();

    public abstract MessageDao messageDao();

    public abstract RuleDao_Impl ruleDao();

    public abstract ReminderDao_Impl reminderDao();

    public abstract ThreadPinDao_Impl threadPinDao();

    public abstract AccountDao_Impl accountDao();

    public abstract TransactionDao_Impl transactionDao();

    public abstract DraftDao_Impl draftDao();

    public abstract AttachmentDao_Impl attachmentDao();

    /**
     * Post-migration spec of the accounts step: folds nameless accounts into named ones and links
     * transactions to accounts. The body is Transition1 id 28.
     */
    public static final class LinkTransactionsToAccounts implements AutoMigrationSpec {

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // A new Transition1 is built on each call and given the migrating database; the spec
            // itself keeps no state between calls.
            new Transition1(28).onPostMigrate(db);
        }

        /**
         * Immutable account row; balance, availableLimit and creditLimit are boxed Doubles that
         * may be null, while id and lastUpdated are primitives and always hold a value.
         */
        public static final class Row {

            public final long id;

            public final String accountNumber;

            public final String bankName;

            public final String type;

            public final Double balance;

            public final Double availableLimit;

            public final Double creditLimit;

            public final long lastUpdated;

            public Row(long id, String accountNumber, String bankName, String type, Double balance, Double availableLimit, Double creditLimit, long lastUpdated) {
                this.id = id;
                this.accountNumber = accountNumber;
                this.bankName = bankName;
                this.type = type;
                this.balance = balance;
                this.availableLimit = availableLimit;
                this.creditLimit = creditLimit;
                this.lastUpdated = lastUpdated;
            }
        }
    }

    /**
     * Post-migration spec that merges duplicate transactions derived from messages. The body is
     * Transition1 id 26.
     */
    public static final class RebuildDerivedData implements AutoMigrationSpec {

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // As in the accounts step, a new Transition1, here with id 26, receives the database;
            // this spec has no state of its own.
            new Transition1(26).onPostMigrate(db);
        }

        /**
         * Narrower account row than Row: it leaves out type and availableLimit, and its nullable
         * values are balance and creditLimit.
         */
        public static final class AccountRow {

            public final long id;

            public final String accountNumber;

            public final String bankName;

            public final Double balance;

            public final Double creditLimit;

            public final long lastUpdated;

            public AccountRow(long id, String accountNumber, String bankName, Double balance, Double creditLimit, long lastUpdated) {
                this.id = id;
                this.accountNumber = accountNumber;
                this.bankName = bankName;
                this.balance = balance;
                this.creditLimit = creditLimit;
                this.lastUpdated = lastUpdated;
            }
        }
    }
}
