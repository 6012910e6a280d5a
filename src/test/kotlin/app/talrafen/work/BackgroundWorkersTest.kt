/*
 * Tests the OTP clean-up worker and the re-sort worker under Robolectric, with the database,
 * settings and repository taken from a RepositoryFixture. A WorkerFactory builds each worker from
 * that fixture, and WorkManager is set up with this factory and a SynchronousExecutor before each
 * test. Some tests call doWork directly through TestListenableWorkerBuilder. Others enqueue unique
 * work and then poll the database or the WorkInfo until the work finishes, giving up after ten
 * seconds.
 */
package app.talrafen.work

import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.RepositoryFixture
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.OtpAutoDeletePolicy
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OTP clean-up and re-sort workers, built as the component's assisted factories build them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkersTest {
    /**
     * Supplies the context, the database, the settings, the repository and the app scope; every
     * worker and assertion here reads this one instance, and it is closed after each test.
     */
    private val f = RepositoryFixture()
    private val context: Context = f.context

    /**
     * Maps worker class names to constructor calls so the workers get the fixture's dependencies.
     * Returning null for any other name leaves creation to WorkManager's default fallback.
     */
    private val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                OtpAutoDeleteWorker::class.java.name -> OtpAutoDeleteWorker(appContext, workerParameters, f.settings, f.repository)
                RecategorizeWorker::class.java.name -> RecategorizeWorker(appContext, workerParameters, f.repository)
                else -> null
            }
    }
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // This must run before WorkManager.getInstance, so that the instance returned is the test
        // one using this factory and executor.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        workManager = WorkManager.getInstance(context)
    }

    @After
    fun close() = f.close()

    /**
     * Inserts an OTP message dated ageMs before now and returns its row id, so the tests can
     * control which side of the policy's cut-off each message falls on.
     */
    private suspend fun otp(ageMs: Long): Long = f.database.messageDao().insert(MessageEntity(
        threadId = 1, sender = "AX-HDFCBK", normalizedSender = SenderNormalizer.normalize("AX-HDFCBK"), body = "123456 is your OTP",
        timestamp = System.currentTimeMillis() - ageMs, category = Category.OTP, extractedOtp = "123456",
    ))

    /**
     * Polls the newest WorkInfo of the unique chain every 20 ms. It returns once that work has
     * finished, or after ten seconds whatever its state, so a stall fails the state assertion
     * instead of hanging. last() needs the work to be enqueued already.
     */
    private fun awaitFinished(name: String): WorkInfo {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val info = workManager.getWorkInfosForUniqueWork(name).get().last()
            if (info.state.isFinished || System.currentTimeMillis() > deadline) return info
            Thread.sleep(20)
        }
    }

    @Test
    fun otpAutoDeleteRunsEverySixHoursAndBinsOtpsOlderThanThePolicyAllowsNeverDeletesNone() = runBlocking<Unit> {
        val day = 86_400_000L
        // With AFTER_1_DAY, this two-day-old OTP is past the cut-off, while the one-minute-old OTP
        // below is not.
        val old = otp(2 * day)
        val recent = otp(60_000L)
        val worker = TestListenableWorkerBuilder<OtpAutoDeleteWorker>(context).setWorkerFactory(factory).build()

        // The default policy is NEVER: nothing is deleted.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // A null deletedAt means the row is still live and has not been binned.
        assertNull(f.database.messageDao().getById(old)!!.deletedAt)

        // As MainActivityLambda1 id 0 enqueues it.
        f.settings.setOtpAutoDeletePolicy(OtpAutoDeletePolicy.AFTER_1_DAY)
        // UPDATE replaces any periodic work already under the name. The test WorkManager runs the
        // first period without waiting six hours.
        workManager.enqueueUniquePeriodicWork("otp_auto_delete", ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequest.Builder(OtpAutoDeleteWorker::class.java, 6L, TimeUnit.HOURS).build()).result.get()
        val deadline = System.currentTimeMillis() + 10_000
        // The run happens off this thread, so the test polls until the old OTP is binned or ten
        // seconds pass.
        while (f.database.messageDao().getById(old)!!.deletedAt == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertNotNull(f.database.messageDao().getById(old)!!.deletedAt)
        assertNull(f.database.messageDao().getById(recent)!!.deletedAt)
        // single() also shows that exactly one work entry exists under the name.
        assertEquals(TimeUnit.HOURS.toMillis(6), workManager.getWorkInfosForUniqueWork("otp_auto_delete").get().single().periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun recategorizeSortsStoredMessagesWithTheCurrentRulesReportingProgress() = runBlocking<Unit> {
        // The stored id of a debit alert, which the current rules are expected to sort as
        // IMPORTANT.
        val alert = f.stored(1, "VM-HDFCBK", "Rs 500.00 debited from A/c XX1234 at AMAZON. Ref no 123456789012. Avl Bal Rs 10,000.00")
        f.stored(2, "+919876543210", "See you at six")

        RecategorizeWorker.enqueue(workManager, false)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("recategorize").state)
        assertEquals(Category.IMPORTANT, f.database.messageDao().getById(alert)!!.category)

        // The banner's progress: processed of total after each page.
        val progress = ArrayList<Data>()
        // A second, direct run of the worker with a ProgressUpdater that records every Data the
        // worker reports.
        val worker = TestListenableWorkerBuilder<RecategorizeWorker>(context).setWorkerFactory(factory)
            .setProgressUpdater(object : ProgressUpdater {
                override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> {
                    progress += data
                    // immediateFuture gives a ListenableFuture<Void?>. The unchecked cast matches
                    // the Java signature's ListenableFuture<Void>.
                    @Suppress("UNCHECKED_CAST") return Futures.immediateFuture<Void?>(null) as ListenableFuture<Void>
                }
            }).build()
        worker.doWork()
        // Two stored messages, handled in one page, give 0 of 2 before the page and 2 of 2 after
        // it. A -1 would show that a key was missing.
        assertEquals(listOf(0 to 2, 2 to 2), progress.map { it.getInt("processed", -1) to it.getInt("total", -1) })
    }

    @Test
    fun autoResortRunsOnceAfterAnUpdate() = runBlocking<Unit> {
        val alert = f.stored(1, "VM-HDFCBK", "Rs 500.00 debited from A/c XX1234 at AMAZON. Ref no 123456789012. Avl Bal Rs 10,000.00")
        // Wired as SwitchingProvider id 36 wires it.
        val scheduler = AutoResortScheduler(f.settings, workManager, f.appScope)

        // start() returns a job; join waits until the scheduler has compared versions and enqueued
        // the re-sort.
        scheduler.start().join()
        // The recorded version code shows that the sort was marked done for this build.
        assertEquals(68, f.settings.lastSortedVersionCode.first())
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("recategorize").state)
        assertEquals(Category.IMPORTANT, f.database.messageDao().getById(alert)!!.category)

        // The same version again: no second run.
        scheduler.start().join()
        // One entry under the name means the second start() found the version already sorted and
        // enqueued nothing.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("recategorize").get().size)
    }
}
