package app.talrafen.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.talrafen.domain.model.AccountType

/** A bank account, card or wallet, keyed in practice by number and bank name. */
@Entity(tableName = "accounts")
data class AccountEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountNumber: String,
    val bankName: String,
    val type: AccountType,
    val lastKnownBalance: Double?,
    val creditLimit: Double?,
    @ColumnInfo(defaultValue = "NULL") val availableLimit: Double? = null,
    val lastUpdated: Long,
)
