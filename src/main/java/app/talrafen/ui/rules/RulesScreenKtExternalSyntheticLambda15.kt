package app.talrafen.ui.rules

import androidx.activity.compose.ManagedActivityResultLauncher

/** The rules bar's import action (id 0): opens the document picker for a JSON or text rules file. */
class `RulesScreenKt$$ExternalSyntheticLambda15`(@JvmField val `f$0`: Any?, @JvmField val `$r8$classId`: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (`f$0` as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("application/json", "text/plain"))
    }
}
