package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

// Operation 0 updates the entity; any other value inserts it and returns the new row id.
class TransactionWriteLambda(
    private val dao: TransactionDao_Impl,
    private val transaction: TransactionEntity,
    private val operation: Int,
) : Function1<SQLiteConnection, Any> {
  /**
   * An update returns Unit and an insert returns the Long row id, so callers must cast by the
   * operation they passed; an ignored insert gives -1.
   */
  override fun invoke(_connection: SQLiteConnection): Any = when (operation) {
    0 -> {
      val transaction = transaction
      dao.__updateAdapterOfTransactionEntity.handle(_connection, transaction)
      Unit
    }
    else -> {
      val transaction = transaction
      val _result: Long = dao.__insertAdapterOfTransactionEntity.insertAndReturnId(_connection, transaction)
      _result
    }
  }
}
