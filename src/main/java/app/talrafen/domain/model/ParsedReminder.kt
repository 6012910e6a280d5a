package app.talrafen.domain.model

import java.time.LocalDate

/**
 * A reminder-style SMS decomposed into its fields. [totalDue] / [minDue] are the
 * total-outstanding and minimum-due amounts, [dueDate] is the payment deadline, and the
 * account fields identify which account the message refers to.
 */
data class ParsedReminder(
    val type: ReminderType,
    val dueDate: LocalDate?,
    val totalDue: Double?,
    val minDue: Double?,
    val accountLast4: String?,
    val bankName: String?,
    val label: String?,
)
