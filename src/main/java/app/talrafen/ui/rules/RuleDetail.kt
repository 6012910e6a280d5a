package app.talrafen.ui.rules

/** What the rule detail dialog shows: the rule's match and action as stored. */
data class RuleDetail(
    val id: String,
    val name: String,
    val priority: Int,
    val matchJson: String,
    val actionJson: String,
    val userDefined: Boolean,
)
