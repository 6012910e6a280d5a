package app.talrafen.data.prefs;

/**
 * Declares no members, so it serves only as a type.
 */
public interface SettingsRepository {
}
