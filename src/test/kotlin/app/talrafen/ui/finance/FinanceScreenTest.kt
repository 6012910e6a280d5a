package app.talrafen.ui.finance

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.db.AccountDao_Impl
import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.ReminderDao_Impl
import app.talrafen.data.db.TransactionDao_Impl
import app.talrafen.data.db.TransactionEntity
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import app.talrafen.ui.ScreenTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FinanceScreenTest : ScreenTest() {
    private val db = f.database
    private val finance = FinanceRepositoryImpl(db.transactionDao() as TransactionDao_Impl, db.accountDao() as AccountDao_Impl, db.reminderDao() as ReminderDao_Impl)
    private val lookup = MessageLookupModule.provideMessageLookup(db.messageDao())
    private val visibility = BalanceVisibility()
    private var source = 0L

    private fun shows(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty() }

    @Before
    fun bankAndCardMessagesReceived() = runBlocking {
        // The device has a screen lock; Robolectric's shadow BiometricManager answers for it.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        ShadowBiometricPrompt.reset()
        val now = System.currentTimeMillis()
        source = f.stored(5L, "AX-HDFCBK", "Rs 500 debited from a/c xx1234")
        db.accountDao().upsert(AccountEntity(accountNumber = "xx1234", bankName = "HDFC", type = AccountType.BANK, lastKnownBalance = 9000.0, creditLimit = null, lastUpdated = now))
        db.accountDao().upsert(AccountEntity(accountNumber = "xx4321", bankName = "ICICI", type = AccountType.CARD, lastKnownBalance = 5000.0, creditLimit = 10000.0, lastUpdated = now))
        fun tx(type: TransactionType, amount: Double, merchant: String, rawSmsId: Long) =
            TransactionEntity(amount = amount, type = type, merchantName = merchant, accountNumber = "xx1234", bankName = "HDFC", timestamp = now, balance = null, referenceNumber = null, category = MerchantCategory.OTHER, rawSmsId = rawSmsId)
        db.transactionDao().insert(tx(TransactionType.DEBIT, 500.0, "Cafe", source))
        db.transactionDao().insert(tx(TransactionType.CREDIT, 2000.0, "Salary", 1000L))
        Unit
    }

    @Test
    fun tabsWithBalancesMaskedUntilTheScreenLockAndTheMonthsTotals() {
        val vm = FinanceViewModel(finance, f.settings, lookup, visibility, Dispatchers.IO)
        compose.setContent { FinanceScreen({ _, _ -> }, { _, _ -> }, {}, {}, vm) }

        // Accounts tab: the balance is masked, and so are the month's figures.
        shows("HDFC")
        compose.onNodeWithText("₹ ••••").assertExists()
        compose.onNodeWithText("₹\u00A0•••••• in · ₹\u00A0•••••• out").assertExists()
        gone("9,000")

        // Revealed only through a successful authentication of the prompt.
        compose.onNodeWithText("Show balances").performClick()
        compose.waitUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shows("₹9,000.00")
        compose.onNodeWithText("₹2,000.00 in · ₹500.00 out").assertExists()
        compose.onNodeWithText("+₹1,500.00").assertExists()

        // Cards and the latest transactions.
        compose.onNodeWithText("Credit cards").performClick()
        shows("ICICI")
        compose.onNodeWithText("50% used").assertExists()
        compose.onNodeWithText("Latest").performClick()
        shows("Cafe")
        compose.onNodeWithText("−₹500.00").assertExists()
        compose.onNodeWithText("+₹2,000.00").assertExists()

        // Concealing hides them again.
        compose.onNodeWithText("Hide balances").performClick()
        shows("₹\u00A0•••••• in")
        assertFalse(visibility.revealedFlow.value)
    }

    @Test
    fun aFailedAuthenticationKeepsBalancesHidden() {
        val vm = FinanceViewModel(finance, f.settings, lookup, visibility, Dispatchers.IO)
        compose.setContent { FinanceScreen({ _, _ -> }, { _, _ -> }, {}, {}, vm) }
        shows("HDFC")
        compose.onNodeWithText("Show balances").performClick()
        compose.waitUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.failCurrentSessionOnce()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        compose.waitForIdle()
        compose.onNodeWithText("₹ ••••").assertExists()
        gone("9,000")
        assertFalse(visibility.revealedFlow.value)
    }

    @Test
    fun accountDetailFiltersItsTransactionsAndOpensTheSource() {
        val vm = AccountDetailViewModel(SavedStateHandle(mapOf("accountNumber" to "xx1234", "bankName" to "HDFC")), finance, f.settings, lookup, visibility, Dispatchers.IO)
        var opened: Pair<Long, Long>? = null
        compose.setContent { AccountDetailScreen({}, { t, m -> opened = t to m }, vm) }
        shows("Salary")
        compose.onNodeWithText("Cafe").assertExists()
        compose.onNodeWithText("Debits").performClick()
        gone("Salary")
        compose.onNodeWithText("Credits").performClick()
        shows("Salary")
        gone("Cafe")
        compose.onNodeWithText("All").performClick()
        shows("Cafe")
        // A row opens to its source SMS and opens the message in its conversation.
        compose.onNodeWithText("Cafe").performClick()
        shows("Rs 500 debited from a/c xx1234")
        compose.onNodeWithText("Open message").performClick()
        compose.waitUntil(5_000) { opened != null }
        assertEquals(5L to source, opened)
    }
}
