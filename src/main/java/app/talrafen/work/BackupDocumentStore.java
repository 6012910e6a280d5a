package app.talrafen.work;

import java.io.IOException;
import java.io.OutputStream;

/** Where automatic backups go: each backup is written as a new document. */
public interface BackupDocumentStore {

    /** Creates a document named displayName and opens it for writing; the caller closes it. */
    OutputStream create(String displayName, String mimeType) throws IOException;

    /** Opens the store for the folder the user picked, given as its tree URI. */
    interface Factory {

        BackupDocumentStore create(String treeUri);
    }
}
