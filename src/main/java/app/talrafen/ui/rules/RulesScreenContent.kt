package app.talrafen.ui.rules

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Rule
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talrafen.R
import app.talrafen.ui.components.EmptyState
import androidx.compose.material3.SnackbarHost
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.inbox.BinScreenLambda5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The rules list: the user's rules and the built-in ones, searchable by name, each switched on or
 * off; a user rule opens in the wizard and can be deleted, a built-in one shows its detail (from
 * which it can be duplicated into a new user rule). The top bar imports a rule file and exports the
 * user rules to one or shares them. [onOpenWizard] takes the rule to edit (null for a new rule) and whether to
 * duplicate it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RulesScreen(onBack: () -> Unit, onOpenWizard: (String?, Boolean) -> Unit, vm: RulesViewModel) {
    val ui by vm.uiState.collectAsStateWithLifecycle()
    val detail by vm.detail.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    var query by rememberSaveable { mutableStateOf("") }
    val pendingExport = rememberSaveable { mutableStateOf<String?>(null) }

    // The JSON waits in pendingExport until the user has picked where to save it.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri: Uri? ->
        val json = pendingExport.value
        pendingExport.value = null
        if (uri != null && json != null) {
            scope.launch(Dispatchers.IO) { context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(json.toByteArray()) } }
        }
    }
    val importFailed = stringResource(R.string.rules_import_failed)
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) scope.launch {
            val text = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { it.reader().readText() } }.getOrNull()
            }
            if (text != null) vm.importRules(text) else snackbarHostState.showSnackbar(importFailed)
        }
    }
    val shareSubject = stringResource(R.string.rules_share_subject)
    val importSucceeded = stringResource(R.string.rules_import_result)
    LaunchedEffect(vm) {
        collectRulesEvents(vm, exportLauncher, context, shareSubject, snackbarHostState, importSucceeded, importFailed, pendingExport)
    }

    detail?.let { shown ->
        RuleDetailDialogContent(shown, { vm.detail.value = null }, {
            vm.detail.value = null
            onOpenWizard(shown.id, true)
        })
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { ComposableSingletonsRulesScreenKt.lambda_1.invoke(currentComposer, 0) },
                navigationIcon = { TooltipIconButton(stringResource(R.string.action_back), onBack, Icons.AutoMirrored.Filled.ArrowBack) },
                actions = { `RulesScreenKt$$ExternalSyntheticLambda5`(importLauncher, 0, vm)(this, currentComposer, 0) },
            )
        },
        // The plain host until ui/components' SwipeDismissSnackbarHost can show a snackbar (its content class has no compiled invoke).
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            // Hidden while a snackbar shows, so it never covers the snackbar's action.
            if (snackbarHostState.currentSnackbarData == null) {
                FloatingActionButton(onClick = { onOpenWizard(null, false) }) { RulesScreenKt.`lambda$21615355`.invoke(currentComposer, 0) }
            }
        },
    ) { padding ->
        val userRules = RulesScreenKt.filterRules(query, ui.userRules)
        val builtinRules = RulesScreenKt.filterRules(query, ui.builtinRules)
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item(key = "search") {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = { RulesScreenKt.searchPlaceholder.invoke(currentComposer, 0) },
                    leadingIcon = { RulesScreenKt.searchLeadingIcon.invoke(currentComposer, 0) },
                    trailingIcon = if (query.isNotEmpty()) {
                        { TooltipIconButton(stringResource(R.string.rules_search_clear), { query = "" }, Icons.Filled.Close) }
                    } else null,
                    singleLine = true,
                )
            }
            if (ui.loaded && userRules.isEmpty() && builtinRules.isEmpty()) {
                item(key = "empty") {
                    if (query.isBlank()) {
                        EmptyState(Icons.AutoMirrored.Filled.Rule, stringResource(R.string.rules_empty_title), stringResource(R.string.rules_empty_subtitle), Modifier.padding(top = 48.dp))
                    } else {
                        Text(stringResource(R.string.rules_search_empty, query), Modifier.padding(24.dp))
                    }
                }
            }
            // The user rules under their header, then the built-in ones (BinScreenLambda5 id 6).
            BinScreenLambda5(userRules, builtinRules, { rule: RuleItem -> onOpenWizard(rule.id, false) }, vm, 6)(this)
        }
    }
}
