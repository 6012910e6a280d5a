package app.talrafen

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.hilt.navigation.compose.hiltViewModel

import app.talrafen.ui.finance.BalanceVisibility
import app.talrafen.ui.navigation.AppViewModel
import app.talrafen.ui.theme.TalraFenTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's one activity: the launcher's entry and the target of send intents (SENDTO/SEND with an
 * sms:, smsto:, mms: or mmsto: address or shared text or image) and of the notifications' thread
 * links. It shows the app root in the app's theme (the compiled content, `MainActivity$$ExternalSyntheticLambda0`
 * id 0); once the app is set up, MainActivityLambda1 id 0 enqueues its periodic work (the OTP clean-up
 * every 6 hours, the backup every 24 hours).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var balanceVisibility: BalanceVisibility

    /** Intents that arrive while the activity runs; the app root opens what each asks for. */
    val laterIntents = MutableSharedFlow<Intent>(extraBufferCapacity = 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val sendIntent = sendIntentOf(intent) ?: SendIntent(null, null, null, false)
        if (sendIntent.rejectedAttachment) {
            Toast.makeText(this, R.string.send_attachment_rejected, Toast.LENGTH_SHORT).show()
        }
        setContent {
            val appState by hiltViewModel<AppViewModel>().uiState.collectAsState()
            TalraFenTheme(appState.theme, appState.dynamicColor) {
                rememberComposableLambda(-1431040151, true, `MainActivity$$ExternalSyntheticLambda0`(this, 0, sendIntent))
                    .invoke(currentComposer, 0)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        laterIntents.tryEmit(intent)
    }

    /** Revealed balances are masked again once the app leaves the screen. */
    override fun onStop() {
        super.onStop()
        balanceVisibility.revealed.value = false
    }
}
