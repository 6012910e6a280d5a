/*
 * Writes the dynamic color flag through the model's uiPrefs when invoked.
 */
package app.talrafen.ui.settings

public final class DynamicColorSetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
) {
    public suspend operator fun invoke(): Unit {
        model.uiPrefs.setDynamicColor(value)
    }
}
