package app.talrafen.domain.model

/** Section a message is sorted into; stored by constant name. */
enum class Category {
    PERSONAL,
    IMPORTANT,
    OTP,
    PROMOTIONAL,
    UNKNOWN,
}
