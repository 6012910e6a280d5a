/*
 * Opens settings through SettingsRun and walks into the bin, archived, rules, licenses and
 * permissions pages, checking a string each page shows before going back.
 */
package app.talrafen.ui.settings

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.talrafen.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Built per test, so freshStart runs before each test's launch.
     */
    private val run = SettingsRun(compose)

    /**
     * Clicks the first back control by touch, unlike SettingsRun.back, which sends the click as a
     * semantics action.
     */
    private fun back() = compose.onAllNodes(hasContentDescription(run.text(R.string.action_back))).onFirst().performClick()

    @Test
    fun theListOpensTheBinArchivedRulesAndTheAboutPages() {
        run.open().use {
            // The theme row showing means the settings rows are read before the first tap.
            run.waitFor(hasText(run.text(R.string.settings_theme)))
            run.tap(R.string.settings_recycle_bin)
            run.waitFor(hasText(run.text(R.string.bin_empty_title)))
            back()
            run.tap(R.string.archived_title)
            run.waitFor(hasText(run.text(R.string.archived_empty_title)))
            back()
            run.tap(R.string.rules_title)
            run.waitFor(hasText(run.text(R.string.rules_search_hint)))
            back()
            run.tap(R.string.settings_licenses)
            run.waitFor(hasText(run.text(R.string.about_licenses_text)))
            back()
            run.tap(R.string.settings_permissions_info)
            run.waitFor(hasText(run.text(R.string.about_permissions_contacts)))
        }
    }
}
