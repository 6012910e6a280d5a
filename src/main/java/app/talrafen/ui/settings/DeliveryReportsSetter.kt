/*
 * Writes the delivery reports flag through the model's uiPrefs, not the settings repository.
 */
package app.talrafen.ui.settings

public final class DeliveryReportsSetter(
    private val model: SettingsViewModel,
    private val value: Boolean,
) {
    public suspend operator fun invoke(): Unit {
        model.uiPrefs.setDeliveryReports(value)
    }
}
