/*
 * Tests catch-up sync: copying messages from the phone's SMS inbox into the app's database, with
 * runs scheduled by CatchUpSyncScheduler as the SMS role changes. The inbox is seeded through
 * Robolectric's content resolver. The importer and notifier are wired from an IncomingFixture,
 * which also supplies the shadow notification list that the assertions read. The test takes the
 * scheduler through three role states, waiting each time for the rows to be stored and the work to
 * finish. It then runs the worker directly to capture its progress reports.
 */
package app.talrafen.work

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.di.settingsDataStore
import app.talrafen.notification.CatchUpNotifier
import app.talrafen.notification.IncomingFixture
import app.talrafen.sms.SystemSmsImporter
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatchUpSyncTest {
    private val incoming = IncomingFixture()
    private val f = incoming.repo
    private val context: Context = f.context
    private val notifications = incoming.notifications

    // Wired as SwitchingProvider ids 11, 23, 24 and 25 wire them.
    private val importer = SystemSmsImporter(context, f.repository, SyncCheckpointStore(context.settingsDataStore), Dispatchers.IO)
    private val notifier = CatchUpNotifier(context, incoming.router, incoming.gate)

    private val factory = object : WorkerFactory() {
        // Always builds a CatchUpSyncWorker, whatever the class name, because it is the only
        // worker these tests schedule.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
            CatchUpSyncWorker(appContext, workerParameters, importer, notifier)
    }
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        workManager = WorkManager.getInstance(context)
    }

    @After
    fun close() = incoming.close()

    /**
     * The explicit _ID lets a test find the imported row later by its system id, as
     * findBySystemSmsId(3L) does.
     */
    private fun phoneHolds(id: Long, address: String, body: String, date: Long, read: Boolean) {
        context.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms._ID, id); put(Telephony.Sms.ADDRESS, address); put(Telephony.Sms.BODY, body)
            put(Telephony.Sms.DATE, date); put(Telephony.Sms.READ, if (read) 1 else 0)
        })
    }

    /**
     * Waits until at least count rows are stored and every work entry under the name has finished,
     * so the checks that follow see the whole run. It gives up after ten seconds. runBlocking is
     * needed because the DAO call suspends.
     */
    private fun awaitStored(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        fun done() = runBlocking { f.database.messageDao().getAllForBackup().size } >= count &&
            workManager.getWorkInfosForUniqueWork(CatchUpSyncWorker.WORK_NAME).get().all { it.state.isFinished }
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun holdingTheRoleImportsThePhonesMessagesAndRegainingItNotifiesWhatArrivedMeanwhile() = runBlocking<Unit> {
        val scheduler = CatchUpSyncScheduler(context, f.database.messageDao(), workManager, Dispatchers.IO)
        val now = System.currentTimeMillis()
        phoneHolds(1, "+919876543210", "Lunch?", now - 60_000L, true)
        phoneHolds(2, "VM-HDFCBK", "Rs 500.00 debited from A/c XX1234 at AMAZON. Ref no 123456789012. Avl Bal Rs 10,000.00", now - 50_000L, true)

        // Without the role (and so without READ_SMS) nothing runs.
        scheduler.onRoleChecked(acquired = false, wasGranted = false)
        // READ_SMS is granted only after the role-less call, so the empty work list below reflects
        // that call alone.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_SMS)
        assertTrue(workManager.getWorkInfosForUniqueWork(CatchUpSyncWorker.WORK_NAME).get().isEmpty())

        // The role held: the import brings in what the phone holds, notifying nothing.
        scheduler.onRoleChecked(acquired = true, wasGranted = false)
        // Two inbox messages, so the import is complete at two stored rows.
        awaitStored(2)
        assertEquals(2, f.database.messageDao().getAllForBackup().size)
        // The first import with the role held stores the inbox but posts no notifications.
        assertEquals(0, notifications.allNotifications.size)

        // Another app held the role while a message came; the role is back: it is caught up and notified.
        phoneHolds(3, "+919876543210", "Are you there?", now, false)
        // Message 3 arrived while the role was away, and wasGranted is true on this call.
        scheduler.onRoleChecked(acquired = true, wasGranted = true)
        awaitStored(3)
        assertEquals("Are you there?", f.database.messageDao().findBySystemSmsId(3L)!!.body)
        // Only message 3 is notified; the two messages imported earlier add nothing.
        assertEquals(1, notifications.allNotifications.size)

        // The onboarding's sync step reads the progress as "imported" of "total".
        phoneHolds(4, "+919876543210", "Hello?", now, false)
        val progress = ArrayList<Data>()
        // Run outside WorkManager so that a ProgressUpdater can capture each report.
        TestListenableWorkerBuilder<CatchUpSyncWorker>(context).setWorkerFactory(factory)
            .setProgressUpdater(object : ProgressUpdater {
                override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> {
                    progress += data
                    @Suppress("UNCHECKED_CAST") return Futures.immediateFuture<Void?>(null) as ListenableFuture<Void>
                }
            }).build().doWork()
        // The inbox holds four messages, but total is 1, so only message 4, which is not yet
        // stored, is counted: 0 of 1 before the import and 1 of 1 after it.
        assertEquals(listOf(0 to 1, 1 to 1), progress.map { it.getInt("imported", -1) to it.getInt("total", -1) })
    }
}
