/*
 * Writes the strip accents flag through the model's uiPrefs when invoked.
 */
package app.talrafen.ui.settings

public final class StripAccentsSetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
) {
    public suspend operator fun invoke(): Unit {
        model.uiPrefs.setStripAccents(value)
    }
}
