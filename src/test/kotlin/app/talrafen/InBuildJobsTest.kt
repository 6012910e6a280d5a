/*
 * Checks small helpers against fixed inputs under Robolectric: which senders count as dialable,
 * how a timestamp reads relative to now, where the one-year stale cut falls, which notifications a
 * dismissal cancels, how MMS parts are named on disk, and when accent folding is applied. Each
 * test builds its own inputs from the application context and asserts only on what the helper
 * returns or leaves behind.
 */
package app.talrafen

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.talrafen.mms.AttachmentStore
import app.talrafen.mms.MmsPart
import app.talrafen.notification.NotificationDismisser
import app.talrafen.sms.AccentFold
import app.talrafen.sms.SenderRepliability
import app.talrafen.ui.common.RelativeTime
import app.talrafen.ui.finance.StaleAccounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Jobs whose code is whole in the build: reply-ability, timestamps, stale accounts, dismissal, MMS parts. */
@RunWith(RobolectricTestRunner::class)
class InBuildJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Two inputs with spaces, hyphens, a plus sign or parentheses are accepted. An alphanumeric
     * sender, a dotted number and the five-digit string are all refused. Any change to the rule
     * has to keep each of these cases.
     */
    @Test
    fun onlyPhoneNumbersCanBeRepliedTo() {
        assertTrue(SenderRepliability.isDialableNumber("+91 98765-43210"))
        assertTrue(SenderRepliability.isDialableNumber("(022) 4567890"))
        assertFalse(SenderRepliability.isDialableNumber("VM-HDFCBK"))
        assertFalse(SenderRepliability.isDialableNumber("555.1234"))
        assertFalse(SenderRepliability.isDialableNumber("12345"))
    }

    /**
     * The test uses the real clock. The current time must read as two-digit hours and minutes. One
     * day back (86,400,000 ms) must read "Yesterday". 400 days back must read as day, three-letter
     * month and four-digit year.
     */
    @Test
    fun timestampsReadAsTimeYesterdayOrDate() {
        val now = System.currentTimeMillis()
        assertTrue(RelativeTime.format(now).matches(Regex("\\d\\d:\\d\\d")))
        assertEquals("Yesterday", RelativeTime.format(now - 86_400_000L))
        assertTrue(RelativeTime.format(now - 400 * 86_400_000L).matches(Regex("\\d{1,2} \\w{3} \\d{4}")))
    }

    @Test
    fun accountsQuietForOverAYearAreStale() {
        // now is day 1000, so subtracting 366 days still leaves a positive timestamp. The lambda {
        // it } uses each list item as its own last-activity time. 365 days back stays active and
        // 366 days back is stale, so the cut lies between the two. Both lists keep input order.
        val day = 86_400_000L
        val now = 1000 * day
        val split = StaleAccounts.partition(listOf(now - 365 * day, now - 366 * day, now), now) { it }
        assertEquals(listOf(now - 365 * day, now), split.active)
        assertEquals(listOf(now - 366 * day), split.stale)
    }

    @Test
    fun dismissingMessagesCancelsTheirNotificationsAndTheEmptySummary() {
        val nm = context.getSystemService(NotificationManager::class.java)!!
        // The helper posts a minimal notification on the "otp" channel with an optional group. A
        // small icon is set because Android will not post a notification without one.
        fun post(id: Int, group: String? = null) = nm.notify(id,
            NotificationCompat.Builder(context, "otp").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setGroup(group).build())
        // Two of the four notifications share one group. After cancelFor, the test expects only
        // 22345 to remain, so both group members go along with the first notification.
        // cancelThreads then clears that last one.
        post(10234); post(30234, "app.talrafen.TRANSACTIONS"); post(31000, "app.talrafen.TRANSACTIONS"); post(22345)
        NotificationDismisser(context).cancelFor(listOf(1234L))
        assertEquals(listOf(22345), nm.activeNotifications.map { it.id })
        NotificationDismisser(context).cancelThreads(listOf(12345L))
        assertTrue(nm.activeNotifications.isEmpty())
    }

    @Test
    fun mmsPartsAreStoredUnderUniqueNames() {
        // The expected names carry the part's index as a prefix, which keeps the two parts both
        // called photo.jpg apart. The directory in "x/photo.jpg" is dropped, and a part with no
        // name falls back to "part.bin". Files are written under filesDir/mms/<message id>/, with
        // the sizes of the given bytes.
        val drafts = AttachmentStore(context).write(7L, listOf(
            MmsPart("image/jpeg", "x/photo.jpg", byteArrayOf(1, 2, 3)),
            MmsPart("image/jpeg", "photo.jpg", byteArrayOf(4)),
            MmsPart("application/x-unknown", null, byteArrayOf(5)),
        ))
        assertEquals(listOf("0-photo.jpg", "1-photo.jpg", "2-part.bin"), drafts.map { it.fileName })
        assertEquals(3L, drafts[0].sizeBytes)
        assertTrue(File(context.filesDir, "mms/7/1-photo.jpg").readBytes().contentEquals(byteArrayOf(4)))
    }

    @Test
    fun accentsAreFoldedOnlyWhenThatSavesASegment() {
        // The 150-character prefix makes the text long enough that its encoding decides the
        // segment count.
        val gsm = "a".repeat(150)
        // 'ő' forces UCS-2 (3 segments); folded to 'ö' the text fits one GSM segment.
        assertEquals(gsm + "ö", AccentFold.foldIfItSaves(gsm + "ő"))
        // Short text is one segment either way, so it stays as written.
        assertEquals("Zażółć", AccentFold.foldIfItSaves("Zażółć"))
        // A char with no GSM form keeps the text UCS-2: nothing is saved.
        assertEquals(gsm + "ő中", AccentFold.foldIfItSaves(gsm + "ő中"))
    }
}
