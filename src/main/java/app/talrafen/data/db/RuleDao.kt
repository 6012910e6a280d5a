/*
 * Declares the rules queries that Room turns into RuleDao_Impl; every read except the backup read
 * comes back sorted by priority.
 */
package app.talrafen.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface RuleDao {
    /**
     * Highest priority comes first, and older createdAt comes first on ties, so priorities 5
     * (createdAt 100), 5 (createdAt 200) and 1 come out in that order.
     */
    @Query("SELECT * FROM rules ORDER BY priority DESC, createdAt ASC")
    fun observeAll(): Flow<List<RuleEntity>>

    @Query("SELECT * FROM rules ORDER BY priority DESC, createdAt ASC")
    suspend fun getAll(): List<RuleEntity>

    @Query("SELECT * FROM rules WHERE id = :id")
    suspend fun getById(id: String): RuleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(rule: RuleEntity)

    /**
     * REPLACE means a rule whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rules: List<RuleEntity>)

    @Query("DELETE FROM rules WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Removes every rule that carries that source.
     */
    @Query("DELETE FROM rules WHERE source = :source")
    suspend fun deleteBySource(source: String)

    @Query("UPDATE rules SET enabled = :enabled WHERE id = :id")
    suspend fun setEnabled(id: String, enabled: Boolean)

    @Query("SELECT * FROM rules")
    suspend fun getAllForBackup(): List<RuleEntity>
}
