/*
 * Click handler: id 0 sets category to s, and any other id toggles s in mustContain, adding it
 * when absent and removing it when present.
 */
package app.talrafen.ui.rules

class RuleWizardScreenLambda28(
    private val model: RuleWizardViewModel,
    private val s: String,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> model.update { it.copy(category = s) }

            else -> model.update { current ->
                current.copy(
                    mustContain = if (s in current.mustContain) current.mustContain - s else current.mustContain + s,
                )
            }
        }
    }
}
