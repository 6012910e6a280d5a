package app.talrafen.data.db;

import androidx.room.RoomDatabase;

/**
 * Room database; each abstract method is a DAO accessor that Room implements in a subclass.
 */
public abstract class TalraFenDatabase extends RoomDatabase {

    public static final TalraFenDatabase$Companion Companion = new TalraFenDatabase$Companion();

    public abstract MessageDao messageDao();

    public abstract RuleDao_Impl ruleDao();

    public abstract ReminderDao_Impl reminderDao();

    public abstract ThreadPinDao_Impl threadPinDao();

    public abstract AccountDao_Impl accountDao();

    public abstract TransactionDao_Impl transactionDao();

    public abstract DraftDao_Impl draftDao();

    public abstract AttachmentDao_Impl attachmentDao();
}
