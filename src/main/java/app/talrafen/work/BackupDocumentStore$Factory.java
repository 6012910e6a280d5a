package app.talrafen.work;

/**
 * Declares no members, so implementers owe no methods.
 */
public interface BackupDocumentStore$Factory {
}
