package app.talrafen.ui.rules

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleAction
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleExporter
import app.talrafen.data.rules.RuleImporter
import app.talrafen.data.rules.RuleMatch
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.ui.ScreenTest
import app.talrafen.ui.common.UiPrefs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesScreenTest : ScreenTest() {

    @Test
    fun aRuleIsSwitchedOffExportedDeletedAndImportedAgainAndAMalformedFileIsReported() {
        val ruleDao = f.database.ruleDao()
        val repository = RuleRepositoryImpl(ruleDao, BundledRuleLoader(f.context, ruleDao, f.json, f.context.settingsDataStore), RuleImporter(f.json), RuleExporter(f.json), f.json)
        runBlocking { repository.addUserRule(RuleDefinition("user_gym", "Gym", 1001, RuleMatch(senderPattern = "(?i)GYMFIT"), RuleAction("IMPORTANT"))) }
        val vm = RulesViewModel(repository, UiPrefs(f.context.uiPrefsDataStore), f.json, Dispatchers.IO)
        var opened: Pair<String?, Boolean>? = null
        compose.setContent { RulesScreen({}, { id, duplicate -> opened = id to duplicate }, vm) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Gym")).fetchSemanticsNodes().isNotEmpty() }

        // Switched off through its row's switch.
        compose.onNodeWithContentDescription("Gym").performClick()
        compose.waitUntil(5_000) { runBlocking { repository.getRule("user_gym")?.enabled == false } }

        // Exported into the document the user picks.
        val exported = File(f.context.cacheDir, "exported-rules.json").apply { delete() }
        compose.onNodeWithContentDescription("Export rules").performClick()
        compose.waitForIdle()
        pickDocument(Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(exported))
        compose.waitUntil(5_000) { exported.exists() && exported.readText().contains("user_gym") }

        // Deleted, then brought back from the file; a file that is no rule file is reported.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntil(5_000) { runBlocking { repository.getRule("user_gym") == null } }
        compose.onNodeWithContentDescription("Import rules").performClick()
        compose.waitForIdle()
        pickDocument(Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(exported))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Imported 1 rules, skipped 0")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { repository.getRule("user_gym") } != null)
        val malformed = File(f.context.cacheDir, "malformed.json").apply { writeText("{ not rules") }
        compose.onNodeWithContentDescription("Import rules").performClick()
        compose.waitForIdle()
        pickDocument(Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(malformed))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("This file could not be imported")).fetchSemanticsNodes().isNotEmpty() }

        // A built-in rule's detail offers to duplicate it into a new user rule.
        val builtin = vm.uiState.value.builtinRules.first() as RuleItem
        compose.onNode(hasText(builtin.name)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Duplicate")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Duplicate").performClick()
        compose.waitUntil(5_000) { opened != null }
        assertEquals(builtin.id to true, opened)
    }
}
