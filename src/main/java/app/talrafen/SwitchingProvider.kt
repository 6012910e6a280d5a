/*
 * Builds one dependency per call. get() switches on the integer id fixed at construction and
 * returns the matching object, pulling each collaborator through a provider field or DAO accessor
 * on singletonCImpl rather than building it inline. Most branches construct a new object on every
 * call, so nothing here caches results. The application context comes from
 * applicationContextModule and is null-checked before each use. The database branch also sets the
 * static BackfillMessageDirections.sentSmsSource before building the Room database, so any caller
 * of that backfill depends on this branch having run first.
 */
package app.talrafen

import android.util.Log

import androidx.room.Room
import androidx.work.impl.WorkManagerImpl

import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.db.BackfillMessageDirections
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.rules.RuleExporter
import app.talrafen.data.rules.RuleImporter
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.di.DataModule_ProvideIoDispatcherFactory
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.categorizer.ContactLookup
import app.talrafen.domain.categorizer.MessageCategorizer
import app.talrafen.mms.AttachmentStore
import app.talrafen.mms.FrameworkMmsGateway
import app.talrafen.mms.MmsInbound
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.mms.SystemMmsDownloader
import app.talrafen.notification.CatchUpNotifier
import app.talrafen.notification.IncomingMessageRouter
import app.talrafen.notification.MessageNotifier
import app.talrafen.notification.NotificationDismisser
import app.talrafen.notification.NotificationSectionGate
import app.talrafen.notification.NotificationSenderResolver
import app.talrafen.notification.OtpNotifier
import app.talrafen.notification.ReminderNotifier
import app.talrafen.notification.SenderIconFactory
import app.talrafen.notification.TransactionNotifier
import app.talrafen.receiver.DefaultSendReportSideEffects
import app.talrafen.receiver.MmsSendReportRecorder
import app.talrafen.receiver.SendReportRecorder
import app.talrafen.sms.ContactLookupImpl
import app.talrafen.sms.ContactsSource
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.FrameworkSmsGateway
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SmsSender
import app.talrafen.sms.SystemSentSmsSource
import app.talrafen.sms.SystemSmsImporter
import app.talrafen.sms.TelephonyWriter
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.composemsg.ContactSuggestions
import app.talrafen.ui.conversation.SentMessageWatcher
import app.talrafen.ui.finance.BalanceVisibility
import app.talrafen.ui.finance.MessageLookupModule
import app.talrafen.work.AutoResortScheduler
import app.talrafen.work.CatchUpSyncScheduler
import app.talrafen.work.MessageScheduler
import app.talrafen.work.ReminderAlarmScheduler
import app.talrafen.work.SafBackupDocumentStore
import app.talrafen.work.ScheduledSendAlarms
import app.talrafen.work.SyncCheckpointStore

import coil.util._FileSystems

import dagger.internal.Preconditions
import dagger.internal.Provider

import java.util.Optional

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * Each instance serves exactly one binding, selected by id. Every other dependency is reached
 * through singletonCImpl, so adding a binding means adding a branch here and a provider that
 * carries its id. Ids 0 to 62 are handled; any other id throws AssertionError carrying the id on
 * the first get().
 */
class SwitchingProvider<T : Any>(val singletonCImpl: DaggerTalraFenApplication_HiltComponents_SingletonC.SingletonCImpl, val id: Int) : Provider<T> {
    /**
     * Each branch casts its value to T without a runtime check, because T is erased. An id paired
     * with the wrong T therefore does not fail here; it fails with ClassCastException where the
     * caller first uses the value.
     */
    public override fun `get`(): T {
        val result = when (id) {
          // Ids 0, 10, 32 and 33 return a SwitchingProviderFactory that wraps this provider. Its
          // second argument is a separate index, not the id: 0 maps to 0, 10 to 1, 32 to 2 and 33
          // to 3.
          0 -> SwitchingProviderFactory(this, 0) as T
          1 -> {
              // BackupManager is given the same database and Json that the repositories receive,
              // reached through the same provider fields.
              val database = singletonCImpl.provideDatabaseProvider.get()
              val json = singletonCImpl.provideJsonProvider.get()
              BackupManager(database, json) as T
          }
          2 -> {
              val context = singletonCImpl.applicationContextModule.context
              // checkNotNullFromProvides throws NullPointerException when the value is null. A
              // missing context therefore fails at construction time rather than later inside the
              // built object, and every later context and DAO check works the same way.
              Preconditions.checkNotNullFromProvides(context)
              // The direction backfill reads sent messages from the system provider.
              BackfillMessageDirections.sentSmsSource = SystemSentSmsSource(context)
              // The static source above is assigned before the builder runs, and it is replaced on
              // every get() with id 2. Room stores the database under the name talrafen.db in the
              // app's database directory.
              Room.databaseBuilder(context, TalraFenDatabase::class.java, "talrafen.db").build() as T
          }
          // With ignoreUnknownKeys, input carrying keys that the target class lacks decodes with
          // those keys skipped instead of throwing SerializationException. That affects every
          // component that takes Json from this binding.
          3 -> Json { ignoreUnknownKeys = true } as T
          4 -> {
              val dataStore = singletonCImpl.provideSettingsDataStoreProvider.get()
              val json = singletonCImpl.provideJsonProvider.get()
              // SettingsBackupManager reads the settings DataStore, so a restore writes through
              // the same store that the settings repository and SyncCheckpointStore are built on.
              SettingsBackupManager(dataStore, json) as T
          }
          5 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // This branch constructs nothing; it returns the settingsDataStore extension
              // property of the application context.
              context.settingsDataStore as T
          }
          // UiPrefs wraps the UI settings DataStore, which is a separate store from the settings
          // one used by SettingsRepositoryImpl.
          6 -> UiPrefs(singletonCImpl.provideUiSettingsDataStoreProvider.get()) as T
          7 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // This returns the context's uiPrefsDataStore property, which is distinct from
              // settingsDataStore, so UI keys and settings keys never share a file.
              context.uiPrefsDataStore as T
          }
          // The branches for ids 12 and 35 cast the settings repository they receive to
          // SettingsRepositoryImpl to reach its flows. They throw ClassCastException unless that
          // repository is an instance of this class.
          8 -> SettingsRepositoryImpl(singletonCImpl.provideSettingsDataStoreProvider.get()) as T
          9 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // Only the factory is built here, from the context alone; the document store itself
              // is created later by whoever calls the factory.
              SafBackupDocumentStore.Factory(context) as T
          }
          10 -> SwitchingProviderFactory(this, 1) as T
          11 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // The importer writes through the concrete MessageRepositoryImpl provider rather
              // than the interface binding. It takes its IO dispatcher directly from
              // provideIoDispatcher() instead of through a provider.
              SystemSmsImporter(context, singletonCImpl.provideMessageRepositoryImplProvider.get(),
                  singletonCImpl.syncCheckpointStoreProvider.get(), DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T
          }
          12 -> {
              val appScope = singletonCImpl.provideApplicationScopeProvider.get()
              val database = singletonCImpl.provideDatabaseProvider.get()
              val categorizer = singletonCImpl.provideMessageCategorizerProvider.get()
              val bundledRuleLoader = singletonCImpl.provideBundledRuleLoaderProvider.get()
              val json = singletonCImpl.provideJsonProvider.get()
              // The one TelephonyWriter instance is passed below in three separate constructor
              // positions, so all three roles share its state.
              val telephonyWriter = singletonCImpl.telephonyWriterProvider.get()
              val notificationDismisser = singletonCImpl.notificationDismisserProvider.get()
              val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get()
              val attachmentStore = singletonCImpl.attachmentStoreProvider.get()
              // The cast is needed because blockedKeywords, blockedSenders and recycleBinEnabled
              // are read from the concrete class. The first two use emptySet() as the third
              // argument of hotGate, and recycleBinEnabled uses true. Deleted messages hand
              // cleanup to attachmentStore::deleteFor.
              val settings = settingsRepository as SettingsRepositoryImpl
              // Settings flows are kept hot in the application scope so the repository can read them synchronously.
              MessageRepositoryImpl(database, categorizer, bundledRuleLoader, json,
                  telephonyWriter, telephonyWriter, telephonyWriter, notificationDismisser,
                  _FileSystems.hotGate(appScope, settings.blockedKeywords, emptySet()),
                  _FileSystems.hotGate(appScope, settings.blockedSenders, emptySet()),
                  _FileSystems.hotGate(appScope, settings.recycleBinEnabled, true),
                  attachmentStore::deleteFor) as T
          }
          13 -> {
              val dispatcher = DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()
              // SupervisorJob keeps one failing child from cancelling the scope or its siblings.
              // The handler logs exceptions that escape launch; exceptions from async stay inside
              // the Deferred and are not logged here. Work in this scope runs on the IO
              // dispatcher.
              CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, throwable ->
                  Log.e("TalraFen", "Uncaught coroutine failure", throwable)
              }) as T
          }
          14 -> {
              val ruleEngine = singletonCImpl.provideRuleEngineProvider.get()
              val senderIdStore = singletonCImpl.provideSenderIdStoreProvider.get()
              // Optional.of never holds null, so the lambda below always yields the
              // ContactLookupImpl. The lookup is fetched once at this point, and the lambda only
              // reads the captured Optional.
              val contactLookup = Optional.of<ContactLookup>(singletonCImpl.contactLookupImplProvider.get())
              MessageCategorizer(ruleEngine, senderIdStore) { contactLookup.orElse(null) } as T
          }
          // The rule engine reports problems through this callback, which logs each message as a
          // warning under the RuleEngine tag and does not throw.
          15 -> RuleEngine { message -> Log.w("RuleEngine", message) } as T
          16 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              SenderIdStore(context) as T
          }
          17 -> ContactLookupImpl(singletonCImpl.contactsSourceProvider.get()) as T
          18 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              ContactsSource(context) as T
          }
          19 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // The rule DAO comes from the database provider and is null-checked like the context
              // before BundledRuleLoader receives it.
              val ruleDao = singletonCImpl.provideDatabaseProvider.get().ruleDao()
              Preconditions.checkNotNullFromProvides(ruleDao)
              val json = singletonCImpl.provideJsonProvider.get()
              val dataStore = singletonCImpl.provideSettingsDataStoreProvider.get()
              // BundledRuleLoader combines the context, rule DAO, Json and settings DataStore.
              // Both the message repository and the rule repository take it from the same provider
              // field.
              BundledRuleLoader(context, ruleDao, json, dataStore) as T
          }
          20 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              TelephonyWriter(context) as T
          }
          21 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              NotificationDismisser(context) as T
          }
          22 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              AttachmentStore(context) as T
          }
          // Checkpoints are kept in the settings DataStore, the same store that
          // SettingsRepositoryImpl and SettingsBackupManager use.
          23 -> SyncCheckpointStore(singletonCImpl.provideSettingsDataStoreProvider.get()) as T
          24 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // CatchUpNotifier posts through IncomingMessageRouter and checks
              // NotificationSectionGate, the same pair that the live path uses.
              CatchUpNotifier(context, singletonCImpl.incomingMessageRouterProvider.get(),
                  singletonCImpl.notificationSectionGateProvider.get()) as T
          }
          25 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // The router receives settings, the OTP, message and transaction notifiers, and the
              // application scope. It is the point where incoming messages fan out to a notifier.
              IncomingMessageRouter(context, singletonCImpl.provideSettingsRepositoryProvider.get(),
                  singletonCImpl.otpNotifierProvider.get(), singletonCImpl.messageNotifierProvider.get(),
                  singletonCImpl.transactionNotifierProvider.get(), singletonCImpl.provideApplicationScopeProvider.get()) as T
          }
          26 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // OtpNotifier, MessageNotifier and TransactionNotifier are each built with the
              // sender resolver, the icon factory and the section gate. TransactionNotifier also
              // takes Json.
              OtpNotifier(context, singletonCImpl.notificationSenderResolverProvider.get(),
                  singletonCImpl.senderIconFactoryProvider.get(), singletonCImpl.notificationSectionGateProvider.get()) as T
          }
          27 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // The resolver takes contacts and sender IDs from the same providers that
              // ContactLookupImpl and MessageCategorizer use.
              NotificationSenderResolver(context, singletonCImpl.contactsSourceProvider.get(),
                  singletonCImpl.provideSenderIdStoreProvider.get()) as T
          }
          28 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              SenderIconFactory(context) as T
          }
          // The section gate depends only on the settings repository. ReminderNotifier and all
          // three message notifiers share it.
          29 -> NotificationSectionGate(singletonCImpl.provideSettingsRepositoryProvider.get()) as T
          30 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              MessageNotifier(context, singletonCImpl.notificationSenderResolverProvider.get(),
                  singletonCImpl.senderIconFactoryProvider.get(), singletonCImpl.notificationSectionGateProvider.get()) as T
          }
          31 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              TransactionNotifier(context, singletonCImpl.provideJsonProvider.get(),
                  singletonCImpl.notificationSenderResolverProvider.get(), singletonCImpl.senderIconFactoryProvider.get(),
                  singletonCImpl.notificationSectionGateProvider.get()) as T
          }
          32 -> SwitchingProviderFactory(this, 2) as T
          33 -> SwitchingProviderFactory(this, 3) as T
          // The repository interface is bound to the shared implementation instance.
          34 -> singletonCImpl.provideMessageRepositoryImplProvider.get() as T
          35 -> {
              val repository = singletonCImpl.provideMessageRepositoryProvider.get()
              val settings = singletonCImpl.provideSettingsRepositoryProvider.get()
              val scope = singletonCImpl.provideApplicationScopeProvider.get()
              // The lambda is a suspending call: each time UndoManager invokes it, it repeats the
              // cast and takes the current recycleBinEnabled value with first(). A change to the
              // setting is therefore seen on the next undo, not frozen at construction.
              UndoManager(repository, scope) { (settings as SettingsRepositoryImpl).recycleBinEnabled.first() } as T
          }
          // AutoResortScheduler takes settings, WorkManager and the application scope. Like
          // CatchUpSyncScheduler, it reaches WorkManager through provideWorkManagerProvider.
          36 -> AutoResortScheduler(singletonCImpl.provideSettingsRepositoryProvider.get(),
              singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.provideApplicationScopeProvider.get()) as T
          37 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // WorkManagerImpl.getInstance(context) returns the process-wide WorkManager instead
              // of constructing one.
              WorkManagerImpl.getInstance(context) as T
          }
          // SenderBlocker works through the message repository interface and also takes the UI
          // settings DataStore and the application scope.
          38 -> SenderBlocker(singletonCImpl.provideSettingsRepositoryProvider.get(),
              singletonCImpl.provideMessageRepositoryProvider.get(), singletonCImpl.provideUiSettingsDataStoreProvider.get(),
              singletonCImpl.provideApplicationScopeProvider.get()) as T
          39 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // SmsSender takes the message DAO from singletonCImpl.messageDao() rather than a
              // provider. It sends through FrameworkSmsGateway and writes with the shared
              // TelephonyWriter.
              SmsSender(context, singletonCImpl.messageDao(), singletonCImpl.telephonyWriterProvider.get(),
                  singletonCImpl.uiPrefsProvider.get(), DataModule_ProvideIoDispatcherFactory.provideIoDispatcher(),
                  singletonCImpl.frameworkSmsGatewayProvider.get()) as T
          }
          40 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              FrameworkSmsGateway(context) as T
          }
          41 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              val reminderDao = singletonCImpl.provideDatabaseProvider.get().reminderDao()
              Preconditions.checkNotNullFromProvides(reminderDao)
              // The reminder DAO is null-checked before ReminderAlarmScheduler receives it
              // together with the context and settings.
              ReminderAlarmScheduler(context, reminderDao, singletonCImpl.provideSettingsRepositoryProvider.get()) as T
          }
          // MessageScheduler hands scheduled messages to SmsSender and arms them through
          // ScheduledSendAlarms. It does its DAO work on the IO dispatcher.
          42 -> MessageScheduler(singletonCImpl.messageDao(), singletonCImpl.smsSenderProvider.get(), singletonCImpl.scheduledSendAlarmsProvider.get(),
              singletonCImpl.uiPrefsProvider.get(), DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T
          43 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              ScheduledSendAlarms(context) as T
          }
          // MmsInbound stores through the message repository, downloads with SystemMmsDownloader,
          // keeps parts in AttachmentStore and notifies through IncomingMessageRouter.
          44 -> MmsInbound(singletonCImpl.provideMessageRepositoryProvider.get(), singletonCImpl.systemMmsDownloaderProvider.get(),
              singletonCImpl.attachmentStoreProvider.get(), singletonCImpl.incomingMessageRouterProvider.get()) as T
          45 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              SystemMmsDownloader(context, singletonCImpl.attachmentStoreProvider.get()) as T
          }
          // The MMS and SMS send-report recorders both take DefaultSendReportSideEffects from one
          // provider. The MMS recorder also takes AttachmentStore.
          46 -> MmsSendReportRecorder(singletonCImpl.messageDao(), singletonCImpl.attachmentStoreProvider.get(),
              singletonCImpl.defaultSendReportSideEffectsProvider.get()) as T
          // The side effects combine the TelephonyWriter with MessageNotifier.
          47 -> DefaultSendReportSideEffects(singletonCImpl.telephonyWriterProvider.get(), singletonCImpl.messageNotifierProvider.get()) as T
          48 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              ReminderNotifier(context, singletonCImpl.notificationSectionGateProvider.get()) as T
          }
          49 -> SendReportRecorder(singletonCImpl.messageDao(), singletonCImpl.defaultSendReportSideEffectsProvider.get()) as T
          // BalanceVisibility has no dependencies.
          50 -> BalanceVisibility() as T
          51 -> {
              // Each DAO is fetched by calling provideDatabaseProvider.get() again, then
              // null-checked before FinanceRepositoryImpl receives all three.
              val transactionDao = singletonCImpl.provideDatabaseProvider.get().transactionDao()
              Preconditions.checkNotNullFromProvides(transactionDao)
              val accountDao = singletonCImpl.provideDatabaseProvider.get().accountDao()
              Preconditions.checkNotNullFromProvides(accountDao)
              val reminderDao = singletonCImpl.provideDatabaseProvider.get().reminderDao()
              Preconditions.checkNotNullFromProvides(reminderDao)
              FinanceRepositoryImpl(transactionDao, accountDao, reminderDao) as T
          }
          // The message lookup comes from MessageLookupModule's function, built over the DAO
          // returned by messageDao().
          52 -> MessageLookupModule.provideMessageLookup(singletonCImpl.messageDao()) as T
          53 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              val messageDao = singletonCImpl.messageDao()
              val attachmentDao = singletonCImpl.provideDatabaseProvider.get().attachmentDao()
              Preconditions.checkNotNullFromProvides(attachmentDao)
              // MmsSender takes the attachment DAO straight from the database, plus the stager,
              // store, gateway and IO dispatcher.
              MmsSender(context, messageDao, attachmentDao,
                  singletonCImpl.attachmentStoreProvider.get(), singletonCImpl.outgoingAttachmentStagerProvider.get(),
                  singletonCImpl.frameworkMmsGatewayProvider.get(), DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T
          }
          54 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              OutgoingAttachmentStager(context) as T
          }
          55 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              FrameworkMmsGateway(context) as T
          }
          56 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              ContactSuggestions(context) as T
          }
          57 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              DeviceSubscriptionSource(context) as T
          }
          // SimChoiceStore keeps its state in the UI settings DataStore, not in the settings
          // store.
          58 -> SimChoiceStore(singletonCImpl.provideUiSettingsDataStoreProvider.get()) as T
          59 -> ScheduleTipGate(singletonCImpl.provideSettingsRepositoryProvider.get()) as T
          60 -> SentMessageWatcher(singletonCImpl.messageDao(), DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T
          61 -> {
              val context = singletonCImpl.applicationContextModule.context
              Preconditions.checkNotNullFromProvides(context)
              // CatchUpSyncScheduler takes WorkManager and the message DAO and runs its work on
              // the IO dispatcher.
              CatchUpSyncScheduler(context, singletonCImpl.messageDao(), singletonCImpl.provideWorkManagerProvider.get(),
                  DataModule_ProvideIoDispatcherFactory.provideIoDispatcher()) as T
          }
          62 -> {
              val ruleDao = singletonCImpl.provideDatabaseProvider.get().ruleDao()
              Preconditions.checkNotNullFromProvides(ruleDao)
              val bundledRuleLoader = singletonCImpl.provideBundledRuleLoaderProvider.get()
              val json = singletonCImpl.provideJsonProvider.get()
              // RuleImporter and RuleExporter are constructed inline from the shared Json, so
              // every call gets new instances. The same Json is also passed on its own.
              RuleRepositoryImpl(ruleDao, bundledRuleLoader, RuleImporter(json), RuleExporter(json), json) as T
          }
          else -> throw AssertionError(id)
        }
        return result as T
    }
}
