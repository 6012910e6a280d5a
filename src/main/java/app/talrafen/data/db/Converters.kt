/*
 * Stores each enum column as its constant name and reads it back with valueOf. The nullable
 * converters pass null through without calling valueOf. A stored name that no constant has throws
 * IllegalArgumentException on read, so renaming or removing a constant breaks rows already
 * written. For example, DeliveryStatus.SENT is written as "SENT" and reads back only while that
 * constant exists.
 */
package app.talrafen.data.db

import androidx.room.TypeConverter
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.ReminderType
import app.talrafen.domain.model.SubCategory
import app.talrafen.domain.model.TransactionType

/**
 * Room type converters: every enum column is stored as its constant name. The companion serves
 * the query bodies that call the converters statically.
 */
open class Converters {
    @TypeConverter fun fromCategory(value: Category): String = value.name
    @TypeConverter fun toCategory(value: String): Category = Category.valueOf(value)
    @TypeConverter fun fromSubCategory(value: SubCategory?): String? = value?.name
    @TypeConverter fun toSubCategory(value: String?): SubCategory? = value?.let { SubCategory.valueOf(it) }
    @TypeConverter fun fromDeliveryStatus(value: DeliveryStatus?): String? = value?.name
    @TypeConverter fun toDeliveryStatus(value: String?): DeliveryStatus? = value?.let { DeliveryStatus.valueOf(it) }
    @TypeConverter fun fromMmsStatus(value: MmsStatus?): String? = value?.name
    @TypeConverter fun toMmsStatus(value: String?): MmsStatus? = value?.let { MmsStatus.valueOf(it) }
    @TypeConverter fun fromAccountType(value: AccountType): String = value.name
    @TypeConverter fun toAccountType(value: String): AccountType = AccountType.valueOf(value)
    @TypeConverter fun fromTransactionType(value: TransactionType): String = value.name
    @TypeConverter fun toTransactionType(value: String): TransactionType = TransactionType.valueOf(value)
    @TypeConverter fun fromMerchantCategory(value: MerchantCategory): String = value.name
    @TypeConverter fun toMerchantCategory(value: String): MerchantCategory = MerchantCategory.valueOf(value)
    @TypeConverter fun fromReminderType(value: ReminderType): String = value.name
    @TypeConverter fun toReminderType(value: String): ReminderType = ReminderType.valueOf(value)

    /**
     * The companion is itself a Converters instance, so calls such as Converters.toCategory(...)
     * need no instance at hand.
     */
    companion object : Converters()
}
