package app.talrafen.data.repository

import app.talrafen.data.db.RuleDao
import app.talrafen.data.db.RuleEntity
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleExporter
import app.talrafen.data.rules.RuleImporter
import app.talrafen.data.rules.toDefinition
import app.talrafen.data.rules.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json

/** The rules table: built-in rules from the bundled asset, and the user's own. */
class RuleRepositoryImpl(
    private val ruleDao: RuleDao,
    private val bundledRuleLoader: BundledRuleLoader,
    private val importer: RuleImporter,
    private val exporter: RuleExporter,
    private val json: Json,
) {
    /** Every rule, built-in ones loaded first. */
    fun observeRules(): Flow<List<RuleEntity>> = ruleDao.observeAll().onStart { bundledRuleLoader.ensureLoaded() }

    /** Stores [definition] as a user rule, replacing a rule of the same id. */
    suspend fun addUserRule(definition: RuleDefinition) {
        ruleDao.upsert(definition.toEntity(json, USER))
    }

    /** The user's rules as a rule file. */
    suspend fun exportUserRules(): String =
        exporter.export(ruleDao.getAll().filter { it.source == USER }.mapNotNull { it.toDefinition(json) })

    /**
     * Adds the rules of a rule file as user rules and returns (added, skipped); a rule whose id is
     * already taken is skipped. Throws [RuleImporter.InvalidRuleFileException] for a bad file.
     */
    suspend fun importRules(text: String): Pair<Int, Int> {
        val rules = importer.parse(text)
        val taken = ruleDao.getAll().map { it.id }.toSet()
        val fresh = rules.filter { it.id !in taken }.distinctBy { it.id }
        ruleDao.insertAll(fresh.map { it.toEntity(json, USER) })
        return fresh.size to rules.size - fresh.size
    }

    suspend fun getRule(id: String): RuleEntity? = ruleDao.getById(id)

    suspend fun setEnabled(id: String, enabled: Boolean) = ruleDao.setEnabled(id, enabled)

    /** Deletes a rule of the user's; built-in rules stay. */
    suspend fun deleteUserRule(id: String) {
        if (ruleDao.getById(id)?.source == USER) ruleDao.deleteById(id)
    }

    companion object {
        const val USER = "user"
    }
}
