package app.talrafen.ui.inbox

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.ViewModelTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** The recycle bin composed with its real view model over the fixture's database. */
@RunWith(RobolectricTestRunner::class)
class BinScreenTest : ViewModelTest() {
    /** The host has no manifest entry for the plain activity the screens are composed in. */
    @get:Rule(order = 0)
    val registerActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val dao = f.database.messageDao()

    private fun waitForText(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }


    @Test
    fun binRestoresAMessageToItsThread() {
        val vm = BinViewModel(f.repository, SenderIdStore(f.context), ContactsSource(f.context), f.settings, Dispatchers.IO)
        val id = runBlocking {
            f.stored(1L, "+919876543210", "Binned hello").also {
                f.repository.stageDelete(listOf(it))
                f.repository.commitDelete(listOf(it), toBin = true)
            }
        }
        rule.setContent { BinScreen({}, vm) }

        waitForText("Binned hello")
        rule.onNodeWithContentDescription("Restore").performClick()
        waitForText("Message restored")
        waitForText("The recycle bin is empty")
        assertNull(runBlocking { dao.getById(id)!!.deletedAt })
        rule.onNodeWithText("Binned hello").assertDoesNotExist()
    }
}
