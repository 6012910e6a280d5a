/*
 * Wires the app's dependency graph as a chain of components, each made by a builder that must be
 * given its required input before build(). Builder takes the application context module and yields
 * SingletonCImpl, whose retainedComponentBuilder starts the per-activity chain. That chain runs
 * ActivityRetainedCBuilder (SavedStateHandleHolder) to ActivityRetainedCImpl, then
 * ActivityCBuilder (Activity) to ActivityCImpl, then ViewModelCBuilder (SavedStateHandle and
 * ViewModelLifecycle) to a view-model component. Every lower component and builder holds a
 * reference to the singleton component, so all of them read the same provider fields and share its
 * single instances. Those instances are made on the first get(), not when a component is built,
 * and work requests reach them through hiltWorkerFactory.
 */
package app.talrafen

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.db.MessageDao
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.RuleRepositoryImpl
import app.talrafen.data.repository.SenderBlocker
import app.talrafen.data.repository.UndoManager
import app.talrafen.data.rules.BundledRuleLoader
import app.talrafen.data.rules.RuleEngine
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.categorizer.MessageCategorizer
import app.talrafen.mms.AttachmentStore
import app.talrafen.mms.FrameworkMmsGateway
import app.talrafen.mms.MmsInbound
import app.talrafen.mms.MmsSender
import app.talrafen.mms.OutgoingAttachmentStager
import app.talrafen.mms.SystemMmsDownloader
import app.talrafen.notification.CatchUpNotifier
import app.talrafen.notification.IncomingMessageRouter
import app.talrafen.notification.MessageActionReceiver_GeneratedInjector
import app.talrafen.notification.MessageNotifier
import app.talrafen.notification.NotificationDismisser
import app.talrafen.notification.NotificationSectionGate
import app.talrafen.notification.NotificationSenderResolver
import app.talrafen.notification.OtpActionReceiver_GeneratedInjector
import app.talrafen.notification.OtpNotifier
import app.talrafen.notification.ReminderNotifier
import app.talrafen.notification.SenderIconFactory
import app.talrafen.notification.TransactionNotifier
import app.talrafen.receiver.BootReceiver_GeneratedInjector
import app.talrafen.receiver.DefaultSendReportSideEffects
import app.talrafen.receiver.MmsDownloadReceiver_GeneratedInjector
import app.talrafen.receiver.MmsSendReportRecorder
import app.talrafen.receiver.MmsSentReceiver_GeneratedInjector
import app.talrafen.receiver.MmsWapPushReceiver_GeneratedInjector
import app.talrafen.receiver.ReminderAlarmReceiver_GeneratedInjector
import app.talrafen.receiver.ScheduledSendReceiver_GeneratedInjector
import app.talrafen.receiver.SendReportRecorder
import app.talrafen.receiver.SmsReceiver_GeneratedInjector
import app.talrafen.receiver.SmsSentReceiver_GeneratedInjector
import app.talrafen.service.HeadlessSmsSendService_GeneratedInjector
import app.talrafen.sms.ContactLookupImpl
import app.talrafen.sms.ContactsSource
import app.talrafen.sms.DeviceSubscriptionSource
import app.talrafen.sms.FrameworkSmsGateway
import app.talrafen.sms.SimChoiceStore
import app.talrafen.sms.SmsSender
import app.talrafen.sms.SystemSmsImporter
import app.talrafen.sms.TelephonyWriter
import app.talrafen.ui.common.ScheduleTipGate
import app.talrafen.ui.common.UiPrefs
import app.talrafen.ui.composemsg.ContactSuggestions
import app.talrafen.ui.conversation.SentMessageWatcher
import app.talrafen.ui.finance.BalanceVisibility
import app.talrafen.work.AutoResortScheduler
import app.talrafen.work.BackupDocumentStore
import app.talrafen.work.BackupWorker
import app.talrafen.work.CatchUpSyncScheduler
import app.talrafen.work.CatchUpSyncWorker
import app.talrafen.work.MessageScheduler
import app.talrafen.work.OtpAutoDeleteWorker
import app.talrafen.work.RecategorizeWorker
import app.talrafen.work.ReminderAlarmScheduler
import app.talrafen.work.ScheduledSendAlarms
import app.talrafen.work.SyncCheckpointStore


import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * The application context the component was built with, as the SwitchingProviders read it
 * (Hilt's ApplicationContextModule_ProvideContextFactory).
 */
val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * The application's component, as Hilt generates it for TalraFenApplication. The activity side
 * (ActivityRetainedCImpl, ActivityCImpl, ViewModelCImpl) nests here beside SingletonCImpl.
 */
class DaggerTalraFenApplication_HiltComponents_SingletonC private constructor() {

    // applicationContextModule(...) has to be called before build(); calling it again replaces the
    // module, since the field holds only the last one given.
    class Builder internal constructor() {
        /**
         * Stays null until the setter runs, which is the state build() tests for.
         */
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Null is rejected here with NullPointerException before it could reach build(); returning
         * this lets the call chain straight into build(), as Hilt_TalraFenApplication does.
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        /**
         * With no module set, this throws IllegalStateException whose message is
         * ApplicationContextModule's canonical class name plus " must be set". Each successful
         * call makes a new SingletonCImpl with its own provider fields, so two builds would give
         * two separate sets of single instances, such as two databases.
         */
        fun build(): SingletonCImpl {
            val applicationContextModule = checkNotNull(applicationContextModule) {
                ApplicationContextModule::class.java.canonicalName + " must be set"
            }
            return SingletonCImpl(applicationContextModule)
        }
    }

    /**
     * The singleton component. Each binding is one provider field, served by SwitchingProvider.kt
     * under the id given here: the bindings are single-instance (DoubleCheck), the four worker
     * factories are held once when first built (SingleCheck). The receivers' and the
     * application's Hilt bases cast the component to their injector and read these fields.
     */
    class SingletonCImpl(@JvmField val applicationContextModule: ApplicationContextModule) : GeneratedComponent,
        TalraFenApplication_GeneratedInjector, BootReceiver_GeneratedInjector, MessageActionReceiver_GeneratedInjector,
        MmsDownloadReceiver_GeneratedInjector, MmsSentReceiver_GeneratedInjector, MmsWapPushReceiver_GeneratedInjector,
        OtpActionReceiver_GeneratedInjector, ReminderAlarmReceiver_GeneratedInjector, ScheduledSendReceiver_GeneratedInjector,
        SmsReceiver_GeneratedInjector, SmsSentReceiver_GeneratedInjector, HeadlessSmsSendService_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

        /**
         * Refers to this same object; the nested components and builders keep a field of the same
         * name that points here.
         */
        @JvmField val singletonCImpl: SingletonCImpl = this

        /**
         * None of these fields builds anything at construction: each only wraps a
         * SwitchingProvider carrying this component and an id, and the bound object is made on the
         * first get(). Ids run 0 to 62 in declaration order. SingleCheck caches the first result
         * without locking, so two threads asking at once could each build one before a single one
         * is kept.
         */
        @JvmField val backupWorker_AssistedFactoryProvider: Provider<SwitchingProviderFactory> = SingleCheck.provider<SwitchingProviderFactory>(SwitchingProvider(this, 0))
        /**
         * DoubleCheck builds under a lock on the first get() and returns that same object on every
         * later get(), so every consumer served through this field shares one BackupManager.
         */
        @JvmField val provideBackupManagerProvider: Provider<BackupManager> = DoubleCheck.provider<BackupManager>(SwitchingProvider(this, 1))
        /**
         * messageDao() reads its DAO from the database this provider holds, so the DAO works on
         * the same database object as everything else served by this field.
         */
        @JvmField val provideDatabaseProvider: Provider<TalraFenDatabase> = DoubleCheck.provider<TalraFenDatabase>(SwitchingProvider(this, 2))
        @JvmField val provideJsonProvider: Provider<Json> = DoubleCheck.provider<Json>(SwitchingProvider(this, 3))
        @JvmField val provideSettingsBackupManagerProvider: Provider<SettingsBackupManager> = DoubleCheck.provider<SettingsBackupManager>(SwitchingProvider(this, 4))
        /**
         * This and provideUiSettingsDataStoreProvider (id 7) have the same type,
         * DataStore<Preferences>; only the field name and id tell them apart, so reading the wrong
         * one compiles and silently hands over the other store.
         */
        @JvmField val provideSettingsDataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider<DataStore<Preferences>>(SwitchingProvider(this, 5))
        @JvmField val uiPrefsProvider: Provider<UiPrefs> = DoubleCheck.provider<UiPrefs>(SwitchingProvider(this, 6))
        @JvmField val provideUiSettingsDataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider<DataStore<Preferences>>(SwitchingProvider(this, 7))
        @JvmField val provideSettingsRepositoryProvider: Provider<SettingsRepository> = DoubleCheck.provider<SettingsRepository>(SwitchingProvider(this, 8))
        @JvmField val factoryProvider: Provider<BackupDocumentStore.Factory> = DoubleCheck.provider<BackupDocumentStore.Factory>(SwitchingProvider(this, 9))
        @JvmField val catchUpSyncWorker_AssistedFactoryProvider: Provider<SwitchingProviderFactory> = SingleCheck.provider<SwitchingProviderFactory>(SwitchingProvider(this, 10))
        @JvmField val systemSmsImporterProvider: Provider<SystemSmsImporter> = DoubleCheck.provider<SystemSmsImporter>(SwitchingProvider(this, 11))
        /**
         * The implementation class is bound here under id 12, while the MessageRepository
         * interface has its own provider under id 34, so code asking for one goes through a
         * different field than code asking for the other.
         */
        @JvmField val provideMessageRepositoryImplProvider: Provider<MessageRepositoryImpl> = DoubleCheck.provider<MessageRepositoryImpl>(SwitchingProvider(this, 12))
        /**
         * One CoroutineScope per component, the same object for every consumer that takes it from
         * this field.
         */
        @JvmField val provideApplicationScopeProvider: Provider<CoroutineScope> = DoubleCheck.provider<CoroutineScope>(SwitchingProvider(this, 13))
        @JvmField val provideMessageCategorizerProvider: Provider<MessageCategorizer> = DoubleCheck.provider<MessageCategorizer>(SwitchingProvider(this, 14))
        @JvmField val provideRuleEngineProvider: Provider<RuleEngine> = DoubleCheck.provider<RuleEngine>(SwitchingProvider(this, 15))
        @JvmField val provideSenderIdStoreProvider: Provider<SenderIdStore> = DoubleCheck.provider<SenderIdStore>(SwitchingProvider(this, 16))
        @JvmField val contactLookupImplProvider: Provider<ContactLookupImpl> = DoubleCheck.provider<ContactLookupImpl>(SwitchingProvider(this, 17))
        @JvmField val contactsSourceProvider: Provider<ContactsSource> = DoubleCheck.provider<ContactsSource>(SwitchingProvider(this, 18))
        @JvmField val provideBundledRuleLoaderProvider: Provider<BundledRuleLoader> = DoubleCheck.provider<BundledRuleLoader>(SwitchingProvider(this, 19))
        @JvmField val telephonyWriterProvider: Provider<TelephonyWriter> = DoubleCheck.provider<TelephonyWriter>(SwitchingProvider(this, 20))
        @JvmField val notificationDismisserProvider: Provider<NotificationDismisser> = DoubleCheck.provider<NotificationDismisser>(SwitchingProvider(this, 21))
        @JvmField val attachmentStoreProvider: Provider<AttachmentStore> = DoubleCheck.provider<AttachmentStore>(SwitchingProvider(this, 22))
        @JvmField val syncCheckpointStoreProvider: Provider<SyncCheckpointStore> = DoubleCheck.provider<SyncCheckpointStore>(SwitchingProvider(this, 23))
        @JvmField val catchUpNotifierProvider: Provider<CatchUpNotifier> = DoubleCheck.provider<CatchUpNotifier>(SwitchingProvider(this, 24))
        @JvmField val incomingMessageRouterProvider: Provider<IncomingMessageRouter> = DoubleCheck.provider<IncomingMessageRouter>(SwitchingProvider(this, 25))
        @JvmField val otpNotifierProvider: Provider<OtpNotifier> = DoubleCheck.provider<OtpNotifier>(SwitchingProvider(this, 26))
        @JvmField val notificationSenderResolverProvider: Provider<NotificationSenderResolver> = DoubleCheck.provider<NotificationSenderResolver>(SwitchingProvider(this, 27))
        @JvmField val senderIconFactoryProvider: Provider<SenderIconFactory> = DoubleCheck.provider<SenderIconFactory>(SwitchingProvider(this, 28))
        @JvmField val notificationSectionGateProvider: Provider<NotificationSectionGate> = DoubleCheck.provider<NotificationSectionGate>(SwitchingProvider(this, 29))
        @JvmField val messageNotifierProvider: Provider<MessageNotifier> = DoubleCheck.provider<MessageNotifier>(SwitchingProvider(this, 30))
        @JvmField val transactionNotifierProvider: Provider<TransactionNotifier> = DoubleCheck.provider<TransactionNotifier>(SwitchingProvider(this, 31))
        /**
         * These two, with ids 0 and 10, are the values of hiltWorkerFactory's map, read by worker
         * class name.
         */
        @JvmField val otpAutoDeleteWorker_AssistedFactoryProvider: Provider<SwitchingProviderFactory> = SingleCheck.provider<SwitchingProviderFactory>(SwitchingProvider(this, 32))
        @JvmField val recategorizeWorker_AssistedFactoryProvider: Provider<SwitchingProviderFactory> = SingleCheck.provider<SwitchingProviderFactory>(SwitchingProvider(this, 33))
        @JvmField val provideMessageRepositoryProvider: Provider<MessageRepository> = DoubleCheck.provider<MessageRepository>(SwitchingProvider(this, 34))
        @JvmField val provideUndoManagerProvider: Provider<UndoManager> = DoubleCheck.provider<UndoManager>(SwitchingProvider(this, 35))
        @JvmField val autoResortSchedulerProvider: Provider<AutoResortScheduler> = DoubleCheck.provider<AutoResortScheduler>(SwitchingProvider(this, 36))
        @JvmField val provideWorkManagerProvider: Provider<WorkManager> = DoubleCheck.provider<WorkManager>(SwitchingProvider(this, 37))
        @JvmField val senderBlockerProvider: Provider<SenderBlocker> = DoubleCheck.provider<SenderBlocker>(SwitchingProvider(this, 38))
        @JvmField val smsSenderProvider: Provider<SmsSender> = DoubleCheck.provider<SmsSender>(SwitchingProvider(this, 39))
        @JvmField val frameworkSmsGatewayProvider: Provider<FrameworkSmsGateway> = DoubleCheck.provider<FrameworkSmsGateway>(SwitchingProvider(this, 40))
        @JvmField val reminderAlarmSchedulerProvider: Provider<ReminderAlarmScheduler> = DoubleCheck.provider<ReminderAlarmScheduler>(SwitchingProvider(this, 41))
        @JvmField val messageSchedulerProvider: Provider<MessageScheduler> = DoubleCheck.provider<MessageScheduler>(SwitchingProvider(this, 42))
        @JvmField val scheduledSendAlarmsProvider: Provider<ScheduledSendAlarms> = DoubleCheck.provider<ScheduledSendAlarms>(SwitchingProvider(this, 43))
        @JvmField val mmsInboundProvider: Provider<MmsInbound> = DoubleCheck.provider<MmsInbound>(SwitchingProvider(this, 44))
        @JvmField val systemMmsDownloaderProvider: Provider<SystemMmsDownloader> = DoubleCheck.provider<SystemMmsDownloader>(SwitchingProvider(this, 45))
        @JvmField val mmsSendReportRecorderProvider: Provider<MmsSendReportRecorder> = DoubleCheck.provider<MmsSendReportRecorder>(SwitchingProvider(this, 46))
        @JvmField val defaultSendReportSideEffectsProvider: Provider<DefaultSendReportSideEffects> = DoubleCheck.provider<DefaultSendReportSideEffects>(SwitchingProvider(this, 47))
        @JvmField val reminderNotifierProvider: Provider<ReminderNotifier> = DoubleCheck.provider<ReminderNotifier>(SwitchingProvider(this, 48))
        @JvmField val sendReportRecorderProvider: Provider<SendReportRecorder> = DoubleCheck.provider<SendReportRecorder>(SwitchingProvider(this, 49))
        @JvmField val balanceVisibilityProvider: Provider<BalanceVisibility> = DoubleCheck.provider<BalanceVisibility>(SwitchingProvider(this, 50))
        @JvmField val provideFinanceRepositoryProvider: Provider<FinanceRepositoryImpl> = DoubleCheck.provider<FinanceRepositoryImpl>(SwitchingProvider(this, 51))
        /**
         * Bound as a bare suspend function from Long to a nullable MessageEntity; with no named
         * type, only this field and id 52 tell this binding apart, and callers must be inside a
         * coroutine to call it.
         */
        @JvmField val provideMessageLookupProvider: Provider<suspend (Long) -> MessageEntity?> = DoubleCheck.provider<suspend (Long) -> MessageEntity?>(SwitchingProvider(this, 52))
        @JvmField val mmsSenderProvider: Provider<MmsSender> = DoubleCheck.provider<MmsSender>(SwitchingProvider(this, 53))
        @JvmField val outgoingAttachmentStagerProvider: Provider<OutgoingAttachmentStager> = DoubleCheck.provider<OutgoingAttachmentStager>(SwitchingProvider(this, 54))
        @JvmField val frameworkMmsGatewayProvider: Provider<FrameworkMmsGateway> = DoubleCheck.provider<FrameworkMmsGateway>(SwitchingProvider(this, 55))
        @JvmField val contactSuggestionsProvider: Provider<ContactSuggestions> = DoubleCheck.provider<ContactSuggestions>(SwitchingProvider(this, 56))
        @JvmField val deviceSubscriptionSourceProvider: Provider<DeviceSubscriptionSource> = DoubleCheck.provider<DeviceSubscriptionSource>(SwitchingProvider(this, 57))
        @JvmField val simChoiceStoreProvider: Provider<SimChoiceStore> = DoubleCheck.provider<SimChoiceStore>(SwitchingProvider(this, 58))
        @JvmField val scheduleTipGateProvider: Provider<ScheduleTipGate> = DoubleCheck.provider<ScheduleTipGate>(SwitchingProvider(this, 59))
        @JvmField val sentMessageWatcherProvider: Provider<SentMessageWatcher> = DoubleCheck.provider<SentMessageWatcher>(SwitchingProvider(this, 60))
        @JvmField val catchUpSyncSchedulerProvider: Provider<CatchUpSyncScheduler> = DoubleCheck.provider<CatchUpSyncScheduler>(SwitchingProvider(this, 61))
        /**
         * Id 62 is the highest in use, and each id appears on exactly one field.
         */
        @JvmField val provideRuleRepositoryProvider: Provider<RuleRepositoryImpl> = DoubleCheck.provider<RuleRepositoryImpl>(SwitchingProvider(this, 62))

        /** An activity's retained component (it outlives configuration changes) starts here. */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(this)

        /** The message DAO is unscoped: each call reads it from the one database. */
        fun messageDao(): MessageDao = Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().messageDao())

        /**
         * The worker factory WorkManager is configured with: it makes each of the four workers
         * through its assisted factory, looked up by the worker's class name. Other class names
         * get null, so WorkManager falls back to its default factory.
         */
        fun hiltWorkerFactory(): WorkerFactory {
            // Keys are fully qualified class names from ::class.java.name, e.g.
            // "app.talrafen.work.BackupWorker", and values are the providers, not the factories,
            // so no assisted factory is built until a worker of that class is first requested.
            // Renaming or moving a worker class changes its key with it.
            val factories = mapOf(
                BackupWorker::class.java.name to backupWorker_AssistedFactoryProvider,
                CatchUpSyncWorker::class.java.name to catchUpSyncWorker_AssistedFactoryProvider,
                OtpAutoDeleteWorker::class.java.name to otpAutoDeleteWorker_AssistedFactoryProvider,
                RecategorizeWorker::class.java.name to recategorizeWorker_AssistedFactoryProvider,
            )
            // Each call makes a fresh WorkerFactory and map, but both hold the component's shared
            // providers, so the factories reached through any of them are the same cached objects.
            return object : WorkerFactory() {
                // A class name outside the map stops at factories[...] and returns null; a known
                // name gets its factory, which builds the worker with the context and parameters
                // WorkManager passes in rather than the module's context.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                    factories[workerClassName]?.get()?.create(appContext, workerParameters)
            }
        }
    }

    // savedStateHandleHolder(...) must be called before build().
    class ActivityRetainedCBuilder(private val singletonCImpl: SingletonCImpl) : ActivityRetainedComponentBuilder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        /**
         * Null is rejected with NullPointerException; a second call replaces the holder.
         */
        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
            return this
        }

        /**
         * Fails with IllegalStateException naming SavedStateHandleHolder when no holder was set;
         * otherwise each call makes a separate retained component tied to the same singleton
         * component.
         */
        override fun build(): ActivityRetainedComponent {
            val holder = checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
            return ActivityRetainedCImpl(singletonCImpl, holder)
        }
    }

    /**
     * An activity's retained component: it builds the activity's component, and its lifecycle
     * tells the retained view-model scope when the activity is finished for good.
     */
    class ActivityRetainedCImpl(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
    ) : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

        /**
         * DoubleCheck makes the lifecycle once per retained component, so every
         * getActivityRetainedLifecycle() call on this object returns that one instance, while
         * another retained component gets its own.
         */
        @JvmField val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> = DoubleCheck.provider<ActivityRetainedLifecycle>(
            object : Provider<ActivityRetainedLifecycle> {
                // Runs only on the first get() through the DoubleCheck above.
                override fun get(): ActivityRetainedLifecycle =
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
            })

        /**
         * Each call gives a new builder, and the activity component it builds links back to this
         * retained component and to the singleton component.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonCImpl, this)

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = provideActivityRetainedLifecycleProvider.get()
    }

    // Needs an Activity before build(); together with the two components it already holds, that
    // gives ActivityCImpl all three of its constructor arguments.
    class ActivityCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ActivityComponentBuilder {
        private var activity: Activity? = null

        /**
         * Null is rejected with NullPointerException; a second call replaces the activity.
         */
        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = Preconditions.checkNotNull(activity)
            return this
        }

        /**
         * Throws IllegalStateException naming Activity when activity(...) wasn't called.
         */
        override fun build(): ActivityComponent {
            val activity = checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity)
        }
    }

    /**
     * MainActivity's component: MainActivity's injector (Hilt_MainActivity$1 reads singletonCImpl's
     * providers through it), and the view-model factories. Every view model of [ViewModelCImpl] is
     * keyed here, so the activity's default factory and hiltViewModel() build them through a
     * fresh ViewModelCImpl holding the view model's SavedStateHandle.
     */
    class ActivityCImpl(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val activity: Activity,
    ) : ActivityComponent, GeneratedComponent, MainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        @JvmField val activityCImpl: ActivityCImpl = this

        /**
         * The ViewModelCBuilder receives the retained and singleton components but not this
         * activity component, so nothing activity-scoped can reach a view model through it. The
         * key map is computed afresh on each call.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

        /**
         * associateWith maps each class in VIEW_MODELS to true; two classes give a two-entry map
         * with both values true, and a class listed twice collapses to one key.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelCImpl.VIEW_MODELS.associateWith { true }

        /**
         * A new builder per call, tied to the same retained and singleton components as the one in
         * getHiltInternalFactoryFactory.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    // Needs both a SavedStateHandle and a ViewModelLifecycle before build(); each setter replaces
    // an earlier value and rejects null with NullPointerException.
    class ViewModelCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = Preconditions.checkNotNull(handle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
            return this
        }

        /**
         * A missing handle or lifecycle throws IllegalStateException naming its class, with the
         * handle checked first; each build makes a new view-model component holding this handle.
         */
        override fun build(): ViewModelComponent {
            val handle = checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
            checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, handle)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
