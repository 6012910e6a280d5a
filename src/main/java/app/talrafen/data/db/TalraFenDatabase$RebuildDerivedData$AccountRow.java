package app.talrafen.data.db;

/**
 * Account row used when rebuilding derived data; balance and creditLimit may be null, unlike id
 * and lastUpdated.
 */
public final class TalraFenDatabase$RebuildDerivedData$AccountRow {

    public final long id;

    public final String accountNumber;

    public final String bankName;

    public final Double balance;

    public final Double creditLimit;

    public final long lastUpdated;

    public TalraFenDatabase$RebuildDerivedData$AccountRow(long id, String accountNumber, String bankName, Double balance, Double creditLimit, long lastUpdated) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.balance = balance;
        this.creditLimit = creditLimit;
        this.lastUpdated = lastUpdated;
    }
}
