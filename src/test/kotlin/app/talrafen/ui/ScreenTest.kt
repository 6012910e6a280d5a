package app.talrafen.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.talrafen.data.repository.RepositoryFixture
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * The screen tests' common ground until MainActivity hosts the screens: a screen composed in a
 * ComponentActivity (made known to the package manager, which the app's manifest does not list)
 * with its real view model over the repository fixture's database.
 */
abstract class ScreenTest {
    protected val f = RepositoryFixture()

    private val knownActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(f.context.packageManager).addActivityIfNotPresent(ComponentName(f.context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(knownActivity).around(compose)

    @After
    fun close() = f.close()

    /** Answers the document picker the screen started last with [uri], as the user picking it does. */
    protected fun pickDocument(action: String, uri: Uri) {
        compose.waitUntil(5_000) { shadowOf(compose.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        check(started.intent.action == action) { "expected $action, got ${started.intent.action}" }
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}
