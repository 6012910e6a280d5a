package app.talrafen.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.talrafen.standin.StandInDocumentsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class SafBackupDocumentStoreTest {
    @Test
    fun writesADocumentIntoThePickedFolder() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val provider = Robolectric.setupContentProvider(StandInDocumentsProvider::class.java, "app.talrafen.test.documents")
        provider.onDocumentCreated = { uri, file ->
            shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        }
        val store = SafBackupDocumentStore.Factory(context).create("content://app.talrafen.test.documents/tree/backups")

        store.create("backup.json", "application/json").use { it.write("{}".toByteArray()) }

        assertEquals("{}", provider.fileFor("backups/backup.json").readText())
    }
}
