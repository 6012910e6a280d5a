package app.talrafen.ui.onboarding

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import app.talrafen.R
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.ThemeMode
import app.talrafen.ui.inbox.DefaultSmsRoleAction

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import app.talrafen.ui.rules.`RulesScreenKt$$ExternalSyntheticLambda5`

import kotlinx.coroutines.launch

/*
 * Onboarding on first run: welcome, the permissions, the default SMS app role, the import of the
 * phone's messages, and the theme. Each page is a StepScaffold (icon, title, text, then its
 * buttons); the composer-level callers (the restart lambdas in ui/inbox, ui/finance, ui/alerts)
 * hand each function its composer, and each runs its body as a composable lambda. The merged
 * dispatchers' compiled twins of the pages' buttons (InboxScreenLambda10 ids 5 and 6 and
 * InboxScreenLambda11 id 6, with the labels of OnboardingScreenKt) compile with nothing calling them
 * yet; the pages draw their buttons here. The screen's body and the permissions page's buttons run
 * through RulesScreenKt$$ExternalSyntheticLambda5 ids 6 and 7.
 */

/** Onboarding: the page of [viewModel]'s step, changing with an animation. */
fun OnboardingScreen(viewModel: OnboardingViewModel, composer: Composer, changed: Int) {
    onboardingScreen.invoke(viewModel, composer, changed)
}

/** One page: [icon], [title] and [body] text, then [content] (the page's buttons). */
fun StepScaffold(icon: ComposableLambda, title: String, body: String,
                 content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int) {
    stepScaffold.invoke(icon, title, body, content, composer, changed)
}

fun WelcomeStep(onNext: () -> Unit, composer: Composer, changed: Int) {
    welcomeStep.invoke(onNext, composer, changed)
}

/** SMS, contacts and notification permissions; whatever the answer, or on skip, onboarding goes on. */
fun PermissionsStep(onNext: () -> Unit, composer: Composer, changed: Int) {
    permissionsStep.invoke(onNext, composer, changed)
}

/** Asks for the default SMS app role; the answer or a skip goes on. */
fun DefaultSmsStep(onNext: () -> Unit, composer: Composer, changed: Int) {
    defaultSmsStep.invoke(onNext, composer, changed)
}

/** The import of the phone's messages: [imported] of [total]; the page moves on when it ends. */
fun SyncStep(imported: Int, total: Int, onNext: () -> Unit, composer: Composer, changed: Int) {
    syncStep.invoke(imported, total, onNext, composer, changed)
}

/** The theme (system, light, dark); [onNext] finishes onboarding. */
fun ThemeStep(mode: ThemeMode, onSelect: (ThemeMode) -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) {
    themeStep.invoke(mode, onSelect, onNext, composer, changed)
}

/** The page of each step, with the view model's callbacks (next, and finish on the last page). */
@Composable
internal fun OnboardingStepContent(viewModel: OnboardingViewModel, state: OnboardingUiState) {
    val composer = currentComposer
    val onNext = remember(viewModel) { { viewModel.next() } }
    when (state.step) {
        OnboardingStep.WELCOME -> WelcomeStep(onNext, composer, 0)
        OnboardingStep.PERMISSIONS -> PermissionsStep(onNext, composer, 0)
        OnboardingStep.DEFAULT_SMS -> DefaultSmsStep(onNext, composer, 0)
        OnboardingStep.SYNC -> SyncStep(state.imported, state.total, onNext, composer, 0)
        OnboardingStep.THEME -> {
            val settings = viewModel.settings as SettingsRepositoryImpl
            val mode by settings.theme.collectAsState(ThemeMode.SYSTEM)
            val onSelect: (ThemeMode) -> Unit = remember(viewModel) {
                { chosen -> viewModel.viewModelScope.launch(viewModel.ioDispatcher) { settings.setTheme(chosen) } }
            }
            val onFinish: () -> Unit = remember(viewModel) {
                { viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.finish() } }
            }
            ThemeStep(mode, onSelect, onFinish, composer, 0)
        }
    }
}

private val onboardingScreen = (@Composable { viewModel: OnboardingViewModel ->
    val uiState = viewModel.state.collectAsState()
    // The page of the step, changing with an animation inside the scaffold's padding.
    Scaffold(content = `RulesScreenKt$$ExternalSyntheticLambda5`(uiState, 6, viewModel) as @Composable (PaddingValues) -> Unit)
}) as ComposableLambda

private val stepScaffold = (@Composable { icon: ComposableLambda, title: String,
        body: String, content: Function3<ColumnScope, Composer, Int, Unit> ->
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        icon.invoke(currentComposer, 0)
        Text(title, style = MaterialTheme.typography.headlineMedium)
        Text(body, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(8.dp))
        content.invoke(this, currentComposer, 0)
    }
}) as ComposableLambda

/** The icon at the head of a page. */
@Composable
private fun stepIcon(image: ImageVector): ComposableLambda =
    (@Composable { Icon(image, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary) }) as ComposableLambda

/** A page's buttons, below its text, as StepScaffold takes them. */
private class PageButtons(private val content: @Composable ColumnScope.() -> Unit) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

@Composable
private fun buttons(content: @Composable ColumnScope.() -> Unit): Function3<ColumnScope, Composer, Int, Unit> =
    remember(content) { PageButtons(content) }

@Composable
private fun PrimaryButton(label: Int, onClick: () -> Unit) {
    Button(onClick, Modifier.fillMaxWidth()) { Text(stringResource(label)) }
}

@Composable
private fun SkipButton(onClick: () -> Unit) {
    TextButton(onClick) { Text(stringResource(R.string.onboarding_skip)) }
}

private val welcomeStep = (@Composable { onNext: () -> Unit ->
    StepScaffold(stepIcon(Icons.Outlined.Sms), stringResource(R.string.onboarding_welcome_title),
        stringResource(R.string.onboarding_welcome_text),
        buttons { PrimaryButton(R.string.onboarding_get_started, onNext) }, currentComposer, 0)
}) as ComposableLambda

/** The permissions onboarding asks for: SMS, contacts, and from Android 13 notifications. */
internal fun onboardingPermissions(): List<String> =
    listOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_CONTACTS) +
        if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()

@OptIn(ExperimentalPermissionsApi::class)
private val permissionsStep = (@Composable { onNext: () -> Unit ->
    val permissions = remember { onboardingPermissions() }
    // Whatever the answer, onboarding goes on.
    val permissionsState = rememberMultiplePermissionsState(permissions) { onNext() }
    // Grant (the system's request) or skip.
    StepScaffold(stepIcon(Icons.Outlined.Security), stringResource(R.string.onboarding_permissions_title),
        stringResource(R.string.onboarding_permissions_text),
        `RulesScreenKt$$ExternalSyntheticLambda5`(permissionsState, 7, onNext) as Function3<ColumnScope, Composer, Int, Unit>, currentComposer, 0)
}) as ComposableLambda

private val defaultSmsStep = (@Composable { onNext: () -> Unit ->
    // The role dialog's answer, either way, goes on.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onNext() }
    val context = LocalContext.current
    val request = remember(launcher, context) { DefaultSmsRoleAction(launcher, context) }
    StepScaffold(stepIcon(Icons.Outlined.Sms), stringResource(R.string.onboarding_default_sms_title),
        stringResource(R.string.onboarding_default_sms_text),
        buttons {
            PrimaryButton(R.string.onboarding_set_default, request)
            SkipButton(onNext)
        }, currentComposer, 0)
}) as ComposableLambda

private val syncStep = (@Composable { imported: Int, total: Int, onNext: () -> Unit ->
    StepScaffold(stepIcon(Icons.Outlined.Sync), stringResource(R.string.onboarding_sync_title),
        stringResource(R.string.onboarding_sync_text, imported, total),
        buttons {
            if (total > 0) LinearProgressIndicator({ imported.toFloat() / total }, Modifier.fillMaxWidth())
            else LinearProgressIndicator(Modifier.fillMaxWidth())
            SkipButton(onNext)
        }, currentComposer, 0)
}) as ComposableLambda

private val themeStep = (@Composable { mode: ThemeMode, onSelect: (ThemeMode) -> Unit,
        onNext: () -> Unit ->
    StepScaffold(stepIcon(Icons.Outlined.Palette), stringResource(R.string.onboarding_theme_title),
        stringResource(R.string.onboarding_theme_text),
        buttons {
            Column(Modifier.selectableGroup()) {
                for (option in ThemeMode.entries) {
                    Row(
                        Modifier.fillMaxWidth().selectable(option == mode, role = Role.RadioButton) { onSelect(option) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(option == mode, null)
                        Spacer(Modifier.width(12.dp))
                        Text(stringResource(when (option) {
                            ThemeMode.SYSTEM -> R.string.theme_system
                            ThemeMode.LIGHT -> R.string.theme_light
                            ThemeMode.DARK -> R.string.theme_dark
                        }))
                    }
                }
            }
            PrimaryButton(R.string.onboarding_done, onNext)
        }, currentComposer, 0)
}) as ComposableLambda
