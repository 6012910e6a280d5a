package app.talrafen.ui.rules

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.rules.RuleImporter
import app.talrafen.ui.common.UiPrefs
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** The rules list: built-in and user rules, switching them on and off, deleting, export and import. */
class RulesViewModel(
    private val context: Context,
    val ruleRepository: RuleRepositoryImpl,
    val uiPrefs: UiPrefs,
    val json: Json,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    sealed interface RulesEvent {
        /** The user rules as a rule file, waiting for the place to save it. */
        data class RulesExportReady(val json: String) : RulesEvent
        data class ImportFinished(val added: Int, val skipped: Int) : RulesEvent
        data object ImportFailed : RulesEvent
        data class ShareImport(val uri: Uri) : RulesEvent
    }

    private val events = Channel<RulesEvent>(Channel.BUFFERED)
    /** Shared while the screen collects; events sent meanwhile wait in the channel. */
    val eventFlow: SharedFlow<RulesEvent> = events.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** The rule the detail dialog shows; null while it is closed. */
    val detail = MutableStateFlow<RuleDetail?>(null)

    val uiState: StateFlow<RulesUiState> = ruleRepository.observeRules().map { rules ->
        val items = rules.map { RuleItem(it.id, it.name, it.enabled, it.isUserDefined) }
        RulesUiState(builtinRules = items.filter { !it.userDefined }, userRules = items.filter { it.userDefined }, loaded = true)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RulesUiState(emptyList<RuleItem>(), emptyList<RuleItem>(), false))

    suspend fun setEnabledBlock(rule: RuleItem, enabled: Boolean) = ruleRepository.setEnabled(rule.id, enabled)

    suspend fun deleteUserRuleBlock(id: String) = ruleRepository.deleteUserRule(id)

    suspend fun showDetailBlock(id: String) {
        detail.value = ruleRepository.getRule(id)?.let {
            RuleDetail(it.id, it.name, it.priority, it.matchJson, it.actionJson, it.isUserDefined)
        }
    }

    /** Hands the user rules to the screen, which asks where to save them. */
    fun export() {
        viewModelScope.launch(ioDispatcher) { events.send(RulesEvent.RulesExportReady(ruleRepository.exportUserRules())) }
    }

    /** Writes the user rules to a shared cache file and hands its content URI to the screen's share sheet. */
    fun shareWithDeveloper() {
        viewModelScope.launch(ioDispatcher) {
            val file = File(context.cacheDir, "shared/talrafen-rules.json")
            file.parentFile?.mkdirs()
            file.writeText(ruleRepository.exportUserRules())
            events.send(RulesEvent.ShareImport(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)))
        }
    }

    /** Adds the rules of a rule file the user picked; a bad file reports ImportFailed. */
    fun importRules(text: String) {
        viewModelScope.launch(ioDispatcher) {
            val event = try {
                val (added, skipped) = ruleRepository.importRules(text)
                RulesEvent.ImportFinished(added, skipped)
            } catch (e: RuleImporter.InvalidRuleFileException) {
                RulesEvent.ImportFailed
            }
            events.send(event)
        }
    }
}
