package app.talrafen.data.rules

import kotlinx.serialization.Serializable

/** What a matching rule gives the message. */
@Serializable
data class RuleAction(
    /** A [app.talrafen.domain.model.Category] name. */
    val category: String,
    /** A [app.talrafen.domain.model.SubCategory] name, or null. */
    val subCategory: String? = null,
    val notificationAction: String? = null,
    /** Field name to a template whose `$n` stands for body-pattern group n. */
    val extract: Map<String, String> = emptyMap(),
    /** Field name to the kind its value is read as: amount, date, merchant, txn_type, text. */
    val extractTypes: Map<String, String> = emptyMap(),
)
