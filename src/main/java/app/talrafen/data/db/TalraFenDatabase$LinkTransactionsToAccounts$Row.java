package app.talrafen.data.db;

/**
 * Account row read while linking transactions to accounts. Balance and limits are boxed Doubles,
 * so null means no value.
 */
public final class TalraFenDatabase$LinkTransactionsToAccounts$Row {

    public final long id;

    public final String accountNumber;

    public final String bankName;

    public final String type;

    public final Double balance;

    public final Double availableLimit;

    public final Double creditLimit;

    public final long lastUpdated;

    public TalraFenDatabase$LinkTransactionsToAccounts$Row(long id, String accountNumber, String bankName, String type, Double balance, Double availableLimit, Double creditLimit, long lastUpdated) {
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
