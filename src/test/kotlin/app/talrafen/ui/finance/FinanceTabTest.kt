package app.talrafen.ui.finance

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.talrafen.R
import app.talrafen.data.db.MessageEntity
import app.talrafen.ui.TabsRun
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** From the start: bank and card messages received, then the finance tab and an account's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FinanceTabTest : TabsRun() {
    private lateinit var debit: MessageEntity
    private val masked = "₹\u00A0•••••• in · ₹\u00A0•••••• out"

    @Before
    fun bankAndCardMessagesReceived() {
        // The device has a screen lock; Robolectric's shadow BiometricManager answers for it.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        ShadowBiometricPrompt.reset()
        debit = received("VM-HDFCBK-S", "Rs 500.00 debited from A/c XX9876 at AMAZON. Avl Bal Rs 10,000.00", 50)
        received("VM-HDFCBK-S", "INR 2,350.00 credited to your A/c no. XX9876 on 14-Dec-26 by UPI ref 434512345678. Avl bal INR 45,120.50", 40)
        received("AD-HDFCBK-S", "Your HDFC Bank Credit Card XX5678 total limit is Rs 1,00,000.", 30)
        received("AD-HDFCBK-S", "Your HDFC Bank Credit Card XX5678 Avl Bal is Rs 50,000.00 as on 05-Jan-27.", 20)
    }

    private fun askToReveal() {
        click("Show balances")
        compose.waitUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
    }

    @Test
    fun pillsWithCountsBalancesMaskedUntilTheScreenLockAndTheMonthsTotals() {
        launchOnTab(R.string.finance_title).use { scenario ->
            shows("Accounts 1")
            compose.onNode(hasText("Credit cards 1")).assertExists()
            compose.onNode(hasText("Latest 2")).assertExists()
            shows("₹ ••••")
            shows(masked)
            gone("45,120")

            // Revealed only through a successful authentication of the prompt; the month's credit and debit totals.
            askToReveal()
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            shows("₹45,120.50")
            shows("₹2,350.00 in · ₹500.00 out")
            shows("+₹1,850.00")
            // The summary's toggle swaps the one-line totals for the breakdown, and back.
            click("This month")
            gone("₹2,350.00 in · ₹500.00 out")
            click("This month")
            shows("₹2,350.00 in · ₹500.00 out")

            click("Credit cards 1")
            shows("₹50,000.00")
            shows("50% used")
            shows("1 cards above the safe limit")
            click("Latest 2")
            shows("−₹500.00")
            shows("+₹2,350.00")
            // Fewer than a page: the load-more row says all are loaded.
            shows(app.getString(R.string.finance_all_loaded))

            // Concealing hides them again.
            click("Hide balances")
            shows(masked)
            scenario.onActivity { assertFalse(it.balanceVisibility.revealed.value) }
        }
    }

    @Test
    fun aFailedAuthenticationKeepsBalancesHidden() {
        launchOnTab(R.string.finance_title).use { scenario ->
            shows("₹ ••••")
            askToReveal()
            ShadowBiometricPrompt.failCurrentSessionOnce()
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
            compose.waitForIdle()
            shows("₹ ••••")
            shows(masked)
            gone("45,120")
            scenario.onActivity { assertFalse(it.balanceVisibility.revealed.value) }

            // The top bar's settings action opens the settings.
            compose.onNode(hasContentDescription(app.getString(R.string.action_settings))).performClick()
            shows(app.getString(R.string.settings_theme))
        }
    }

    @Test
    fun accountDetailFiltersItsTransactionsAndOpensTheSourceMessage() {
        launchOnTab(R.string.finance_title).use {
            shows("Accounts 1")
            // The accounts header folds the accounts away and back.
            compose.onNode(hasContentDescription(app.getString(R.string.finance_collapse_section))).performClick()
            gone("HDFC Bank")
            compose.onNode(hasContentDescription(app.getString(R.string.finance_expand_section))).performClick()
            shows("HDFC Bank")
            compose.onAllNodes(hasText("HDFC Bank") and hasClickAction()).onFirst().performClick()
            shows("−₹500.00")
            shows("+₹2,350.00")
            click("Debits")
            gone("+₹2,350.00")
            click("Credits")
            shows("+₹2,350.00")
            gone("−₹500.00")
            click("All")
            shows("−₹500.00")
            // The row opens to its source SMS, and that message opens in its conversation.
            click("−₹500.00")
            shows(debit.body)
            opensConversation(debit) { click("Open message") }
        }
    }
}
