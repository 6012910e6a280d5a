package app.talrafen.ui

import android.content.ComponentName
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.talrafen.data.repository.RepositoryFixture
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * The screen tests' common ground until MainActivity is there to launch: the repository fixture,
 * and a FragmentActivity (declared to the package manager first; BiometricPrompt needs one) that
 * the test composes into.
 */
abstract class ScreenTest {
    protected val f = RepositoryFixture()

    private val declareHost = TestRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<android.content.Context>()
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentActivity::class.java))
                base.evaluate()
            }
        }
    }

    val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(declareHost).around(compose)

    @After
    fun closeFixture() = f.close()
}
