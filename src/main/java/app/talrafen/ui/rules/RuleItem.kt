package app.talrafen.ui.rules

/** A row of the rules list. */
data class RuleItem(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val userDefined: Boolean,
)
