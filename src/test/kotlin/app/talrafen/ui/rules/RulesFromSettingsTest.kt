package app.talrafen.ui.rules

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import app.talrafen.R
import app.talrafen.data.rules.RuleAction
import app.talrafen.data.rules.RuleDefinition
import app.talrafen.data.rules.RuleMatch
import app.talrafen.domain.model.Category
import app.talrafen.ui.MainActivityRun
import app.talrafen.ui.settings.pickDocument
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules list from settings, and the rule wizard from a message and a rule's edit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp")
class RulesFromSettingsTest : MainActivityRun() {
    private val rules get() = component.provideRuleRepositoryProvider.get()
    private fun userRuleNames() = runBlocking { rules.observeRules().first() }.filter { it.isUserDefined }.map { it.name }
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))
    /** The button labelled [label], clicked on its label. */
    private fun button(label: String) = compose.onNode(hasText(label), useUnmergedTree = true)

    @Test
    fun rulesAreSearchedSwitchedExportedDeletedImportedAndShown() {
        runBlocking { rules.addUserRule(RuleDefinition("user_gym", "Gym", 1001, RuleMatch(senderPattern = "(?i)GYMFIT"), RuleAction("IMPORTANT"))) }
        launch { scenario ->
            openFromSettings(text(R.string.rules_title))
            shown(text(R.string.rules_user_section))
            shown(text(R.string.rules_builtin_section))
            shown("Gym")

            // The search narrows both sections by name.
            compose.onNode(hasSetTextAction()).performTextInput("deliv")
            shown("Deliveries")
            gone(hasText("Gym"))
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            shown(text(R.string.rules_search_empty, "zzz"))
            tap(text(R.string.rules_search_clear))
            shown("Gym")

            // Switched off through its row's switch.
            compose.onNode(hasContentDescription("Gym") and hasClickAction()).performClick()
            compose.waitUntil(5_000) { runBlocking { rules.getRule("user_gym")?.enabled == false } }

            // Shared: the user rules go out as a file through the share sheet.
            tap(text(R.string.rules_share))
            compose.waitUntil(5_000) { var started = false; scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() != null }; started }
            scenario.onActivity { activity ->
                val chooser = shadowOf(activity).nextStartedActivity.also { shadowOf(activity).nextStartedActivityForResult }
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals(Intent.ACTION_SEND, send.action)
                val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
                assertTrue(app.contentResolver.openInputStream(stream)!!.reader().readText().contains("user_gym"))
            }

            // Exported into the document the user picks.
            val exported = File(app.cacheDir, "exported-rules.json").apply { delete() }
            tap(text(R.string.rules_export))
            compose.pickDocument(scenario, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(exported))
            compose.waitUntil(5_000) { exported.exists() && exported.readText().contains("user_gym") }

            // Deleted, then brought back from the file with its counts; a file that is no rule file is reported.
            tap(text(R.string.ui_action_delete))
            gone(hasText("Gym"))
            tap(text(R.string.rules_import))
            compose.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(exported))
            shown(text(R.string.rules_import_result, 1, 0))
            shown("Gym")
            val malformed = File(app.cacheDir, "malformed.json").apply { writeText("{ not rules") }
            tap(text(R.string.rules_import))
            compose.pickDocument(scenario, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(malformed))
            shown(text(R.string.rules_import_failed))

            // A built-in rule's detail: what it matches and what it does.
            compose.onNode(hasText("One-time codes") and hasClickAction()).performClick()
            shown(text(R.string.rule_detail_match))
            shown(text(R.string.rule_detail_action))
            shown("\"OTP\"")
            button(text(R.string.ui_action_close)).performClick()
            gone(text(R.string.rule_detail_match))

            // Duplicated from its detail into a new user rule, tried on a sample first; the built-in one stays.
            compose.onNode(hasText("One-time codes") and hasClickAction()).performClick()
            shown(text(R.string.rule_detail_duplicate))
            button(text(R.string.rule_detail_duplicate)).performClick()
            shown(text(R.string.rule_wizard_sample_body))
            field(text(R.string.rule_wizard_sample_body)).performTextInput("Your OTP is 482913")
            button(text(R.string.rule_wizard_analyze)).performClick()
            button(text(R.string.action_save)).performClick()
            shown(text(R.string.rule_saved_needs_resort_title))
            button(text(R.string.action_not_now)).performClick()
            shown(text(R.string.rules_user_section))
            assertEquals(listOf("Gym", "One-time codes"), userRuleNames().sorted())
            assertTrue(runBlocking { rules.getRule("builtin_otp") } != null)
        }
    }

    @Test
    fun theWizardMakesARuleFromAMessageAndEditsIt() {
        val sender = "VM-GYMFIT-S"
        val body = "Your GYMFIT membership fee of Rs 1,200 is due on 05-Jan-2027"
        val earlier = stored(7L, sender, "Your GYMFIT membership fee of Rs 900 is due on 05-Dec-2026")
        stored(7L, sender, body)
        launch { scenario ->
            // "Add rule" on the message, from the inbox's selection.
            shown(body)
            compose.onNodeWithText(body).performTouchInput { longClick() }
            button(text(R.string.action_add_rule)).performClick()

            // The amount and the due date are offered and captured into their fields.
            shown(hasText("Rs 1,200"))
            shown(hasText("amount"))
            shown(hasText("05-Jan-2027"))
            // A token's field is picked from its list, and put back.
            compose.onAllNodes(hasText("amount") and hasClickAction()).onFirst().performClick()
            compose.onNode(hasText("reference") and hasClickAction()).performClick()
            gone(hasText("amount"))
            compose.onNode(hasText("reference") and hasClickAction()).performClick()
            compose.onNode(hasText("amount") and hasClickAction()).performClick()
            gone(hasText("reference"))

            // The composed pattern matches the message; a catch-all is refused and Save saves nothing.
            compose.onNodeWithText(text(R.string.rule_wizard_show_pattern)).performScrollTo().performClick()
            val pattern = field(text(R.string.rule_wizard_body_pattern)).fetchSemanticsNode().config[SemanticsProperties.EditableText].text
            assertTrue(pattern, Regex(pattern).containsMatchIn(body))
            field(text(R.string.rule_wizard_body_pattern)).performTextReplacement(".*GYMFIT.*")
            compose.onNodeWithText(text(R.string.rule_error_catch_all)).performScrollTo()
            button(text(R.string.action_save)).performClick()
            compose.waitForIdle()
            assertEquals(emptyList<String>(), userRuleNames())

            // The composed pattern again, sorted as promotional, for this sender only; tried on a message it does not fit.
            compose.onNodeWithText(text(R.string.rule_wizard_advanced_reset)).performScrollTo().performClick()
            gone(text(R.string.rule_error_catch_all))
            compose.onNode(hasText("PROMOTIONAL") and isSelectable()).performScrollTo().performClick()
            compose.onNodeWithText(text(R.string.rule_wizard_bind_sender)).performScrollTo().performClick()
            shown(text(R.string.rule_wizard_test_result, "PROMOTIONAL"))
            // A sub-category chip picks it; a second tap clears it.
            compose.onNode(hasText("SCAM") and isSelectable()).performScrollTo().performClick()
            shown(text(R.string.rule_wizard_test_result, "PROMOTIONAL / SCAM"))
            compose.onNode(hasText("SCAM") and isSelectable()).performScrollTo().performClick()
            gone(text(R.string.rule_wizard_test_result, "PROMOTIONAL / SCAM"))
            field(text(R.string.rule_wizard_test_body)).performScrollTo().performTextInput("See you at lunch")
            shown(text(R.string.rule_wizard_test_no_match))

            // Saved: the wizard closes and the sender's earlier message is sorted again.
            button(text(R.string.action_save)).performClick()
            shown(text(R.string.nav_inbox))
            assertEquals(listOf("My rule"), userRuleNames())
            assertEquals(Category.PROMOTIONAL, runBlocking { dao.getById(earlier) }!!.category)

            // Edited from the rules list: renamed on a sample, which asks to sort everything again.
            openFromSettings(text(R.string.rules_title))
            shown("My rule")
            compose.onNode(hasText("My rule") and hasClickAction()).performClick()
            shown(text(R.string.rule_wizard_title_edit))
            field(text(R.string.rule_wizard_sample_sender)).performTextInput(sender)
            field(text(R.string.rule_wizard_sample_body)).performTextInput(body)
            button(text(R.string.rule_wizard_analyze)).performClick()
            field(text(R.string.rule_wizard_name)).performScrollTo().performTextReplacement("Gym fees")
            button(text(R.string.action_save)).performClick()
            shown(text(R.string.rule_saved_needs_resort_title))
            button(text(R.string.action_not_now)).performClick()
            shown("Gym fees")
            assertEquals(listOf("Gym fees"), userRuleNames())
        }
    }
}
