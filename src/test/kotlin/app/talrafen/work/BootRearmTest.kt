package app.talrafen.work

import android.app.AlarmManager
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.ReminderType
import app.talrafen.sms.SendingFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootRearmTest {
    private val fx = SendingFixture()

    @After
    fun close() = fx.close()

    @Test
    fun atBootAnOverdueScheduleIsSentAndReminderAlarmsAreArmedAgain() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        // A message due while the phone was off, and a bill due in three days.
        val overdue = fx.messageDao.insert(MessageEntity(
            threadId = 1, sender = "9876543210", normalizedSender = SenderNormalizer.normalize("9876543210"), body = "Overdue hello",
            timestamp = now - 60_000L, isRead = true, category = Category.PERSONAL, isOutgoing = true,
            deliveryStatus = DeliveryStatus.SCHEDULED, scheduledAt = now - 60_000L,
        ))
        val bill = fx.repo.database.reminderDao().insert(ReminderEntity(type = ReminderType.CREDIT_CARD, dueDate = now + 3 * 86_400_000L,
            totalDue = 5_000.0, minDue = null, accountLast4 = "1234", bankName = "HDFC", rawSmsId = 1, createdAt = now))
        val reminderAlarmScheduler = ReminderAlarmScheduler(fx.context, fx.repo.database.reminderDao(), fx.repo.settings)

        // What BootReceiver does with the schedulers its Hilt base injects (SwitchingProvider ids 42 and 41).
        fx.messageScheduler.rearmAll()
        reminderAlarmScheduler.rescheduleAll()

        assertEquals(listOf("Overdue hello"), fx.lastSend()!!.parts)
        assertEquals(DeliveryStatus.SENDING, fx.messageDao.getById(overdue)!!.deliveryStatus)
        val alarms = shadowOf(fx.context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf(bill), alarms.map { shadowOf(it.operation).savedIntent.getLongExtra(ReminderAlarmScheduler.EXTRA_REMINDER_ID, -1) })
    }
}
