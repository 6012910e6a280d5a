/*
 * Tests RuleRepositoryImpl against a real BundledRuleLoader. Bundled rules load next to a user
 * rule, and a reload after the loader's settings are cleared keeps the user's rule. The export of
 * user rules then imports back, counted differently depending on whether the rule already exists.
 */
package app.talrafen.data.rules

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.repository.RuleRepositoryImpl
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RuleRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun bundledRulesLoadBesideTheUsersRulesWhichExportAndImport() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, TalraFenDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true }
        // A file-backed preferences store for the loader's state, which the test clears below to
        // force a reload.
        val settings = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }
        val loader = BundledRuleLoader(context, db.ruleDao(), json, settings)
        val repository = RuleRepositoryImpl(db.ruleDao(), loader, RuleImporter(json), RuleExporter(json), json)
        val gym = RuleDefinition("user_gym", "Gym", 1001, RuleMatch(senderPattern = "(?i)GYMFIT"), RuleAction("IMPORTANT"))

        // After the add, observeRules lists the user rule first, ahead of the seven bundled rules
        // in the order shown.
        repository.addUserRule(gym)
        val rules = repository.observeRules().first()
        assertEquals(listOf("user_gym", "builtin_otp", "builtin_bank_transaction", "builtin_card_bill", "builtin_bill_due", "builtin_renewal_maturity", "builtin_delivery", "builtin_offer"), rules.map { it.id })
        assertEquals(listOf("user", "builtin", "builtin", "builtin", "builtin", "builtin", "builtin", "builtin"), rules.map { it.source })

        // A new bundled version replaces the built-in rules and keeps the user's.
        settings.edit { it.clear() }
        loader.ensureLoaded()
        // Still eight rows: the reload replaced the built-in rules without doubling them, and kept
        // the user's rule.
        assertEquals(8, db.ruleDao().getAll().size)

        val file = repository.exportUserRules()
        // With the rule present the import gives 0 to 1; after it is deleted, 1 to 0. So the first
        // count rises only when a rule is added.
        assertEquals(0 to 1, repository.importRules(file))
        db.ruleDao().deleteById("user_gym")
        assertEquals(1 to 0, repository.importRules(file))
        // createdAt is cleared on both sides, since the stored rule may carry a creation time the
        // definition lacked.
        assertEquals(gym.copy(createdAt = null), db.ruleDao().getById("user_gym")!!.toDefinition(json)!!.copy(createdAt = null))
        db.close()
    }
}
