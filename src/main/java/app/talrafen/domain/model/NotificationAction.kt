package app.talrafen.domain.model

/** Buttons a message notification may carry. */
enum class NotificationAction { COPY_OTP, REPLY, SHARE, MARK_READ, DELETE }
