/*
 * Maps one row of the Room table "rules", keyed by a string id, with match and action held as text
 * columns.
 */
package app.talrafen.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rules")
data class RuleEntity(
    @PrimaryKey val id: String,
    val name: String,
    val priority: Int,
    val matchJson: String,
    val actionJson: String,
    val isUserDefined: Boolean,
    val source: String,
    val createdAt: Long,
    val enabled: Boolean,
) {
    companion object
}
