/*
 * Tests the backup worker, which writes a messages document and a settings document into a folder
 * picked through the Storage Access Framework. A test documents provider backs the tree with real
 * files, so the test reads the output straight from disk. The factory builds every BackupWorker
 * over one in-memory Room database and one lenient Json. The UiPrefs and settings DataStores are
 * emptied before each test. The first test runs the worker as periodic work; the second calls
 * doWork directly, once with no folder set and once with a folder that cannot be reached.
 */
package app.talrafen.work

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.data.backup.BackupDocument
import app.talrafen.data.backup.BackupManager
import app.talrafen.data.backup.SettingsBackupManager
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.TalraFenDatabase
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.di.settingsDataStore
import app.talrafen.di.uiPrefsDataStore
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ThemeMode
import app.talrafen.standin.StandInDocumentsProvider
import app.talrafen.ui.common.UiPrefs
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * ignoreUnknownKeys lets BackupDocument decode even if the written JSON carries fields the
     * class does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val uiPrefs = UiPrefs(context.uiPrefsDataStore)
    private val settings = SettingsRepositoryImpl(context.settingsDataStore)
    private lateinit var provider: StandInDocumentsProvider
    private lateinit var folder: File

    private val factory = object : WorkerFactory() {
        // The database belongs to the factory object, so the test inserts rows through
        // factory.database and every worker it creates backs up those same rows.
        // allowMainThreadQueries permits DAO calls from the test thread.
        val database = Room.inMemoryDatabaseBuilder(context, TalraFenDatabase::class.java).allowMainThreadQueries().build()

        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
            BackupWorker(appContext, workerParameters, BackupManager(database, json),
                SettingsBackupManager(context.settingsDataStore, json), uiPrefs, settings, SafBackupDocumentStore.Factory(appContext))
    }

    @Before
    fun setUp() = runBlocking<Unit> {
        // Clearing both DataStores keeps a backup folder, a folder error or a theme from an
        // earlier test out of this one.
        context.uiPrefsDataStore.edit { it.clear() }
        context.settingsDataStore.edit { it.clear() }
        // The authority registered here must match the content URIs that the tests hand to
        // UiPrefs.
        provider = Robolectric.setupContentProvider(StandInDocumentsProvider::class.java, "app.talrafen.test.documents")
        // The file directory behind the provider's "backups" tree, where the written documents
        // appear.
        folder = provider.fileFor("backups")
    }

    @Test
    fun periodicBackupWritesBothDocumentsIntoThePickedFolder() = runBlocking<Unit> {
        factory.database.messageDao().insertAll(listOf(MessageEntity(
            threadId = 1, sender = "AX-BANK", normalizedSender = "BANK", body = "Hi", timestamp = 1, category = Category.PERSONAL,
        )))
        settings.setTheme(ThemeMode.DARK)
        uiPrefs.setBackupDirectoryUri("content://app.talrafen.test.documents/tree/backups")
        // WorkManager is set up only in this test, because the other test builds its worker
        // directly.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        val request = PeriodicWorkRequest.Builder(BackupWorker::class.java, 24, TimeUnit.HOURS).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("periodic_backup", ExistingPeriodicWorkPolicy.UPDATE, request).result.get()

        // The first period runs at once, on the worker's own dispatcher; wait until the run has
        // ended and the settings document, written last, is complete.
        fun files() = folder.listFiles().orEmpty().sortedBy { it.name }
        val deadline = System.currentTimeMillis() + 10_000
        fun running() = WorkManager.getInstance(context).getWorkInfoById(request.id).get()!!.state == WorkInfo.State.RUNNING
        // Waits for two files, with the second (settings) file ending in "}" so it is fully
        // written, and for the run to have left RUNNING. The loop stops after ten seconds in any
        // case.
        while (!(files().size == 2 && files()[1].readText().endsWith("}") && !running()) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // The files are sorted by name, and "talrafen-backup-" comes before "talrafen-settings-"
        // because 'b' < 's', so index 0 is the messages document.
        val files = files()
        val backup = json.decodeFromString(BackupDocument.serializer(), files[0].readText())
        assertTrue(files[0].name.startsWith("talrafen-backup-"))
        assertEquals(listOf("Hi"), backup.messages.map { it.body })
        assertTrue(files[1].name.startsWith("talrafen-settings-"))
        // Only the theme was set after the DataStore was cleared, so the settings document holds
        // just that one entry.
        assertEquals("{\"theme\":\"DARK\"}", files[1].readText())
    }

    @Test
    fun withoutAReachableFolderNothingIsWritten() = runBlocking<Unit> {
        // No backup folder is set, because setUp cleared UiPrefs.
        val worker = TestListenableWorkerBuilder<BackupWorker>(context).setWorkerFactory(factory).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // list() returns null when the folder does not exist; that case counts as zero files.
        assertEquals(0, folder.list()?.size ?: 0)

        // A folder whose provider is gone fails the run and flags the folder for settings.
        uiPrefs.setBackupDirectoryUri("content://app.talrafen.gone/tree/backups")
        // No provider is registered for this authority, so the folder cannot be reached.
        assertEquals(ListenableWorker.Result.failure(), worker.doWork())
        assertEquals(true, uiPrefs.backupDirectoryError.first())
    }
}
