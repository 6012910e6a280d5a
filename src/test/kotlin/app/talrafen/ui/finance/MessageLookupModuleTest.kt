package app.talrafen.ui.finance

import app.talrafen.data.repository.RepositoryFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageLookupModuleTest {
    private val f = RepositoryFixture()

    @After
    fun close() = f.close()

    @Test
    fun lookupFindsTheSourceMessageById() = runBlocking {
        val id = f.stored(4L, "VM-HDFCBK", "Rs 500 debited from a/c XX1234")
        val lookup = MessageLookupModule.provideMessageLookup(f.database.messageDao())
        assertEquals("Rs 500 debited from a/c XX1234", lookup(id)!!.body)
        assertNull(lookup(id + 100))
    }
}
