package app.talrafen.ui.inbox

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.talrafen.R
import app.talrafen.ui.MainActivityRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared button bodies (back arrows, dialog buttons, the contacts banner row, the new-message top bar) in the app's window. */
@RunWith(RobolectricTestRunner::class)
class ButtonBodiesTest : MainActivityRun() {
    @Test
    fun everyBodyDrawsOneButtonThatHandsItsClickOn() {
        var clicks = 0
        launch { scenario ->
            scenario.onActivity {
                it.setContent {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        for (id in 0..29) rememberComposableLambda(id, true, SyntheticComposeLambda(id) { clicks++ }).invoke(currentComposer, 0)
                    }
                }
            }
            shown(text(R.string.compose_title))
            shown(text(R.string.inbox_contacts_permission))
            val buttons = compose.onAllNodes(hasClickAction())
            assertEquals(30, buttons.fetchSemanticsNodes().size)
            for (i in 0 until 30) buttons[i].performScrollTo().performClick()
            assertEquals(30, clicks)
            compose.onNode(hasText(text(R.string.inbox_contacts_grant)) and hasClickAction()).performScrollTo().performClick()
            assertEquals(31, clicks)
        }
    }
}
