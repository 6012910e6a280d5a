/*
 * Builds the view models for one view-model scope. Fourteen SwitchingProvider fields, each holding
 * an id from 0 to 13, are created along with this component. getHiltViewModelMap pairs them by
 * position with the classes in VIEW_MODELS, so looking up a class yields the provider whose get()
 * runs the matching branch of its when. That branch constructs a view model from the singleton
 * component's providers and the IO dispatcher from DataModule_ProvideIoDispatcherFactory. Four of
 * the view models also receive this component's SavedStateHandle. The provider ids, the providers
 * list and VIEW_MODELS must stay in the same order for each class to map to the right constructor.
 */
package app.talrafen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.ActivityRetainedCImpl
import app.talrafen.DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl
import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.di.DataModule_ProvideIoDispatcherFactory
import app.talrafen.mms.MmsInbound
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.sms.ContactsSource
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SmsSender
import app.talrafen.ui.alerts.AlertsViewModel
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.composemsg.ComposeMessageViewModel
import app.talrafen.ui.composemsg.ContactSuggestions
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.conversation.SentMessageWatcher
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.BalanceVisibility
import app.talrafen.ui.finance.FinanceViewModel
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.BinViewModel
import app.talrafen.ui.inbox.InboxViewModel
import app.talrafen.ui.navigation.AppViewModel
import app.talrafen.ui.onboarding.OnboardingViewModel
import app.talrafen.ui.rules.RuleWizardViewModel
import app.talrafen.ui.rules.RulesViewModel
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.settings.SettingsViewModel
import app.talrafen.work.CatchUpSyncScheduler
import app.talrafen.work.MessageScheduler
import app.talrafen.work.ReminderAlarmScheduler
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * The singletonCImpl parameter is not kept as a property; it is only handed to each
 * SwitchingProvider. Every view model built here that takes a SavedStateHandle gets this one
 * instance's handle.
 */
class ViewModelCImpl(
  singletonCImpl: SingletonCImpl,
  activityRetainedCImpl: ActivityRetainedCImpl,
  val savedStateHandle: SavedStateHandle
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Id 0 selects the AccountDetailViewModel branch of SwitchingProvider.get(). Passing this only
   * stores the reference. savedStateHandle, the one member get() reads back, is a constructor
   * property, so it is already set before this initializer runs.
   */
  val accountDetailViewModelProvider: SwitchingProvider<AccountDetailViewModel> = SwitchingProvider(singletonCImpl,
      this, 0)

  /**
   * Id 1 must match index 1 of VIEW_MODELS, AlertsViewModel; a mismatch would pair this provider
   * with the wrong class in the map.
   */
  val alertsViewModelProvider: SwitchingProvider<AlertsViewModel> = SwitchingProvider(singletonCImpl,
      this, 1)

  /**
   * Id 2 builds AppViewModel, which needs only settings and UI prefs.
   */
  val appViewModelProvider: SwitchingProvider<AppViewModel> = SwitchingProvider(singletonCImpl,
      this, 2)

  /**
   * Id 3 builds ArchivedViewModel.
   */
  val archivedViewModelProvider: SwitchingProvider<ArchivedViewModel> =
      SwitchingProvider(singletonCImpl, this, 3)

  /**
   * Id 4 builds BinViewModel.
   */
  val binViewModelProvider: SwitchingProvider<BinViewModel> = SwitchingProvider(singletonCImpl,
      this, 4)

  /**
   * Id 5 builds ComposeMessageViewModel, one of the four that receive savedStateHandle.
   */
  val composeMessageViewModelProvider: SwitchingProvider<ComposeMessageViewModel> =
      SwitchingProvider(singletonCImpl, this, 5)

  /**
   * Id 6 builds ConversationViewModel, which also receives savedStateHandle.
   */
  val conversationViewModelProvider: SwitchingProvider<ConversationViewModel> =
      SwitchingProvider(singletonCImpl, this, 6)

  /**
   * Id 7 builds FinanceViewModel.
   */
  val financeViewModelProvider: SwitchingProvider<FinanceViewModel> =
      SwitchingProvider(singletonCImpl, this, 7)

  /**
   * Id 8 builds InboxViewModel and sits at index 8 of both the providers list and VIEW_MODELS.
   */
  val inboxViewModelProvider: SwitchingProvider<InboxViewModel> = SwitchingProvider(singletonCImpl,
      this, 8)

  /**
   * Id 9 builds OnboardingViewModel.
   */
  val onboardingViewModelProvider: SwitchingProvider<OnboardingViewModel> =
      SwitchingProvider(singletonCImpl, this, 9)

  /**
   * Id 10 builds RuleWizardViewModel, the last of the four that take savedStateHandle.
   */
  val ruleWizardViewModelProvider: SwitchingProvider<RuleWizardViewModel> =
      SwitchingProvider(singletonCImpl, this, 10)

  /**
   * Id 11 builds RulesViewModel.
   */
  val rulesViewModelProvider: SwitchingProvider<RulesViewModel> = SwitchingProvider(singletonCImpl,
      this, 11)

  /**
   * Id 12 builds SearchViewModel.
   */
  val searchViewModelProvider: SwitchingProvider<SearchViewModel> =
      SwitchingProvider(singletonCImpl, this, 12)

  /**
   * Id 13 is the highest id; any larger value reaches the else branch of get().
   */
  val settingsViewModelProvider: SwitchingProvider<SettingsViewModel> =
      SwitchingProvider(singletonCImpl, this, 13)

  /** The view models by class, each through its provider; the keys are ActivityCImpl's. */
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // This order must equal the order of VIEW_MODELS, because zip pairs by position. For example,
    // index 8 pairs InboxViewModel::class.java with inboxViewModelProvider, whose id 8 builds an
    // InboxViewModel. zip stops at the shorter list, so an entry added to only one list misaligns
    // or drops pairs without any error.
    val providers = listOf(accountDetailViewModelProvider, alertsViewModelProvider, appViewModelProvider,
        archivedViewModelProvider, binViewModelProvider, composeMessageViewModelProvider,
        conversationViewModelProvider, financeViewModelProvider, inboxViewModelProvider,
        onboardingViewModelProvider, ruleWizardViewModelProvider, rulesViewModelProvider,
        searchViewModelProvider, settingsViewModelProvider)
    // The cast is unchecked: generics are erased, so the value type is not verified here. A fresh
    // map is built on every call. toMap keeps the last pair for a repeated key, so each class must
    // appear only once in VIEW_MODELS.
    @Suppress("UNCHECKED_CAST")
    return VIEW_MODELS.zip(providers).toMap() as Map<Class<*>, javax.inject.Provider<ViewModel>>
  }

  /** No view model here takes assisted arguments. */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * Stores only its id and the two components, and builds nothing until get() is called. Each
   * get() call constructs a new view model instead of reusing an earlier one. An id outside 0 to
   * 13 falls to the else branch, which throws an AssertionError carrying that id.
   */
  class SwitchingProvider<T>(
    val singletonCImpl: SingletonCImpl,
    val viewModelCImpl: ViewModelCImpl,
    val id: Int
  ) : Provider<T> {
    // Builds the view model that belongs to this provider's id.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = 
         when (id) {
        // Arguments are evaluated left to right, so the providers are queried in the order
        // written. Each as cast throws ClassCastException if a provider returns another type.
        // provideMessageLookupProvider's result is passed without a cast.
        0 -> AccountDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideFinanceRepositoryProvider.get() as FinanceRepositoryImpl, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideMessageLookupProvider.get(), singletonCImpl.balanceVisibilityProvider.get() as BalanceVisibility, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Same dependencies as branch 0 minus the SavedStateHandle and BalanceVisibility.
        1 -> AlertsViewModel(singletonCImpl.provideFinanceRepositoryProvider.get() as FinanceRepositoryImpl, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideMessageLookupProvider.get(), DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // The smallest constructor here, with two arguments and no IO dispatcher.
        2 -> AppViewModel(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.uiPrefsProvider.get() as UiPrefs) as T

        // Differs from branch 4 only by the UndoManager it receives second.
        3 -> ArchivedViewModel(singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideUndoManagerProvider.get() as UndoManager, singletonCImpl.provideSenderIdStoreProvider.get() as SenderIdStore, singletonCImpl.contactsSourceProvider.get() as ContactsSource, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Five arguments: message repository, sender IDs, contacts, settings and the IO
        // dispatcher.
        4 -> BinViewModel(singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideSenderIdStoreProvider.get() as SenderIdStore, singletonCImpl.contactsSourceProvider.get() as ContactsSource, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // The message DAO comes from a direct singletonCImpl method call. Branch 6 instead takes its
        // attachment DAO from the provided TalraFenDatabase instance.
        5 -> ComposeMessageViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.smsSenderProvider.get() as SmsSender, singletonCImpl.mmsSenderProvider.get() as MmsSender, singletonCImpl.outgoingAttachmentStagerProvider.get() as OutgoingAttachmentStager, singletonCImpl.messageDao(), singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.contactSuggestionsProvider.get() as ContactSuggestions, singletonCImpl.deviceSubscriptionSourceProvider.get() as DeviceSubscriptionSource, singletonCImpl.simChoiceStoreProvider.get() as SimChoiceStore, singletonCImpl.messageSchedulerProvider.get() as MessageScheduler, singletonCImpl.scheduleTipGateProvider.get() as ScheduleTipGate, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Takes the most dependencies of any branch, twenty in all. Besides the IO dispatcher, it
        // receives the application context and the application CoroutineScope from the singleton
        // component.
        6 -> ConversationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideUndoManagerProvider.get() as UndoManager, singletonCImpl.provideSenderIdStoreProvider.get() as SenderIdStore, singletonCImpl.contactsSourceProvider.get() as ContactsSource, singletonCImpl.smsSenderProvider.get() as SmsSender, singletonCImpl.mmsSenderProvider.get() as MmsSender, singletonCImpl.outgoingAttachmentStagerProvider.get() as OutgoingAttachmentStager, singletonCImpl.sentMessageWatcherProvider.get() as SentMessageWatcher, singletonCImpl.deviceSubscriptionSourceProvider.get() as DeviceSubscriptionSource, singletonCImpl.simChoiceStoreProvider.get() as SimChoiceStore, singletonCImpl.messageSchedulerProvider.get() as MessageScheduler, singletonCImpl.scheduleTipGateProvider.get() as ScheduleTipGate, (singletonCImpl.provideDatabaseProvider.get() as TalraFenDatabase).attachmentDao(), singletonCImpl.mmsInboundProvider.get() as MmsInbound, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideJsonProvider.get() as Json, singletonCImpl.applicationContextModule.context, singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Same arguments as branch 0, except that no SavedStateHandle is passed.
        7 -> FinanceViewModel(singletonCImpl.provideFinanceRepositoryProvider.get() as FinanceRepositoryImpl, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideMessageLookupProvider.get(), singletonCImpl.balanceVisibilityProvider.get() as BalanceVisibility, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Receives both the CatchUpSyncScheduler and the WorkManager from the singleton component.
        8 -> InboxViewModel(singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideUndoManagerProvider.get() as UndoManager, singletonCImpl.senderBlockerProvider.get() as SenderBlocker, singletonCImpl.provideSenderIdStoreProvider.get() as SenderIdStore, singletonCImpl.contactsSourceProvider.get() as ContactsSource, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.catchUpSyncSchedulerProvider.get() as CatchUpSyncScheduler, singletonCImpl.provideWorkManagerProvider.get() as WorkManager, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Three arguments: settings, WorkManager and the IO dispatcher.
        9 -> OnboardingViewModel(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideWorkManagerProvider.get() as WorkManager, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Receives the rule repository, message repository, RuleEngine and Json alongside this
        // component's SavedStateHandle.
        10 -> RuleWizardViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideRuleRepositoryProvider.get() as RuleRepositoryImpl, singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideRuleEngineProvider.get() as RuleEngine, singletonCImpl.provideJsonProvider.get() as Json, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // The application context comes first here, taken directly from applicationContextModule
        // rather than through a provider.
        11 -> RulesViewModel(singletonCImpl.applicationContextModule.context, singletonCImpl.provideRuleRepositoryProvider.get() as RuleRepositoryImpl, singletonCImpl.uiPrefsProvider.get() as UiPrefs, singletonCImpl.provideJsonProvider.get() as Json, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Shares the message, sender ID, contacts and settings sources with branch 4, and adds
        // ContactSuggestions.
        12 -> SearchViewModel(singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.provideSenderIdStoreProvider.get() as SenderIdStore, singletonCImpl.contactsSourceProvider.get() as ContactsSource, singletonCImpl.contactSuggestionsProvider.get() as ContactSuggestions, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        // Twelve arguments, including both BackupManager and SettingsBackupManager and the
        // ReminderAlarmScheduler.
        13 -> SettingsViewModel(singletonCImpl.applicationContextModule.context, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.uiPrefsProvider.get() as UiPrefs, singletonCImpl.provideMessageRepositoryProvider.get() as MessageRepository, singletonCImpl.senderBlockerProvider.get() as SenderBlocker, singletonCImpl.contactSuggestionsProvider.get() as ContactSuggestions, singletonCImpl.provideBackupManagerProvider.get() as BackupManager, singletonCImpl.provideSettingsBackupManagerProvider.get() as SettingsBackupManager, singletonCImpl.provideWorkManagerProvider.get() as WorkManager, singletonCImpl.balanceVisibilityProvider.get() as BalanceVisibility, singletonCImpl.reminderAlarmSchedulerProvider.get() as ReminderAlarmScheduler, DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T

        else -> throw AssertionError(id)
      }
  }

  companion object {
    /** The view-model classes in provider-id order (0 to 13). */
    @JvmField
    val VIEW_MODELS: List<Class<*>> = listOf(AccountDetailViewModel::class.java, AlertsViewModel::class.java,
        AppViewModel::class.java, ArchivedViewModel::class.java, BinViewModel::class.java,
        ComposeMessageViewModel::class.java, ConversationViewModel::class.java, FinanceViewModel::class.java,
        InboxViewModel::class.java, OnboardingViewModel::class.java, RuleWizardViewModel::class.java,
        RulesViewModel::class.java, SearchViewModel::class.java, SettingsViewModel::class.java)
  }
}
