package app.talrafen.data.backup

import kotlinx.serialization.Serializable

/** Backup form of one rule; match and action stay as their JSON text. */
@Serializable
data class RuleBackup(
    val id: String,
    val name: String,
    val priority: Int,
    val matchJson: String,
    val actionJson: String,
    val isUserDefined: Boolean,
    val source: String,
    val createdAt: Long,
)
