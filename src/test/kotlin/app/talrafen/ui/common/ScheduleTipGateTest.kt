package app.talrafen.ui.common

import app.talrafen.data.repository.RepositoryFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleTipGateTest {
    private val f = RepositoryFixture()

    @After
    fun close() = f.close()

    @Test
    fun markShownSetsTheScheduleSendTipFlag() = runBlocking {
        assertFalse(f.settings.scheduleSendTipShown.first())
        ScheduleTipGate(f.settings).markShown()
        assertTrue(f.settings.scheduleSendTipShown.first())
    }
}
