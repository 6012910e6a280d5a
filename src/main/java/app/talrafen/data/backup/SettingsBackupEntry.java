package app.talrafen.data.backup;

import androidx.datastore.preferences.core.Preferences;

/**
 * A preference that settings backups carry. The kind is the entry's classId: 0 a string, 1 a
 * boolean, 2 a set of strings.
 */
public abstract sealed class SettingsBackupEntry permits SettingsBackupEntry.StringEntry {

    SettingsBackupEntry() {
    }

    /** A backed-up preference and its DataStore key. */
    public static final class StringEntry extends SettingsBackupEntry {

        public final String name;
        public int classId;
        public Preferences.Key key;

        /**
         * The char argument is ignored; classId stays 0 and key stays null.
         */
        public StringEntry(String name, char unused) {
            this.name = name;
        }

        /**
         * Every branch builds the same key from the name, so classId is only stored and never changes
         * the key.
         */
        public StringEntry(String name, int classId) {
            this.name = name;
            this.classId = classId;
            switch (classId) {
                case 1: {
                    this.key = new Preferences.Key(name);
                    break;
                }
                case 2: {
                    this.key = new Preferences.Key(name);
                    break;
                }
                default: {
                    this.key = new Preferences.Key(name);
                    break;
                }
            }
        }
    }
}
