// Stand-in for the documents provider behind a picked folder, which Robolectric lacks; tests register it.
package app.talrafen.standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import java.io.File

/**
 * Stand-in for the system documents provider behind a folder the user picks (Robolectric has none).
 * It answers DocumentsContract.createDocument and stores each document as a plain file under
 * filesDir/standin-documents/<tree id>/<display name>, opened through openFile; tests register it
 * for their authority.
 */
class StandInDocumentsProvider : ContentProvider() {

    /** The file that holds the document [documentId]. */
    fun fileFor(documentId: String): File = File(File(context!!.filesDir, "standin-documents"), documentId)

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "android:createDocument" || extras == null) return super.call(method, arg, extras)
        @Suppress("DEPRECATION")
        val folder = extras.getParcelable<Uri>("uri")!!
        val name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)!!
        val documentId = DocumentsContract.getDocumentId(folder) + "/" + name
        fileFor(documentId).apply { parentFile!!.mkdirs(); createNewFile() }
        val document = DocumentsContract.buildDocumentUriUsingTree(folder, documentId)
        return Bundle().apply { putParcelable("uri", document) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
