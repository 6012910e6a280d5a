package app.talrafen.domain.model

/** Kind of bill, due date or delivery a reminder tracks; stored by constant name. */
enum class ReminderType {
    CREDIT_CARD,
    DEPOSIT,
    EMI,
    INSURANCE,
    SUBSCRIPTION,
    DELIVERY,
    OTHER,
}
