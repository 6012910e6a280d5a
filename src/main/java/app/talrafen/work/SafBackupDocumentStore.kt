/*
 * Gives BackupWorker a place to write each backup file. The factory turns the stored folder string
 * into a store; each create call then finds the picked folder's document, creates a new child
 * document in it and returns an open stream. A null from the provider becomes
 * FileNotFoundException, which BackupWorker reports as a folder error.
 */
package app.talrafen.work

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.FileNotFoundException
import java.io.OutputStream

/** Writes backup documents into a folder picked through the storage access framework. */
class SafBackupDocumentStore(
    private val context: Context,
    private val treeUri: Uri,
) : BackupDocumentStore {

    override fun create(displayName: String, mimeType: String): OutputStream {
        val resolver = context.contentResolver
        // A tree URI names the granted tree, not a document; pairing it with the tree's own
        // document id gives the folder document URI that createDocument needs as the parent.
        val folder = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        val document = DocumentsContract.createDocument(resolver, folder, mimeType, displayName)
            ?: throw FileNotFoundException("Cannot create $displayName in $treeUri")
        return resolver.openOutputStream(document) ?: throw FileNotFoundException("Cannot open $document")
    }

    class Factory(private val context: Context) : BackupDocumentStore.Factory {
        override fun create(treeUri: String): BackupDocumentStore = SafBackupDocumentStore(context, Uri.parse(treeUri))
    }
}
