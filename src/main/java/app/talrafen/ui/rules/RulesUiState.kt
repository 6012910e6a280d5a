/*
 * Immutable snapshot holding two star-typed rule lists and a loaded flag.
 */
package app.talrafen.ui.rules

data class RulesUiState(
    val builtinRules: List<*>,
    val userRules: List<*>,
    val loaded: Boolean,
)
