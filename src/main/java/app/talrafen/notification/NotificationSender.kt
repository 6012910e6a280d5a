package app.talrafen.notification

import app.talrafen.ui.components.BrandCategory

/**
 * Sender shown on a message notification.
 *
 * - [name]: sender label.
 * - [photoUri]: contact photo URI, or null.
 * - [isContact]: whether the sender is a contact.
 * - [monogram]/[colorArgb]: the avatar circle's letter and color.
 * - [brandKey]/[brandCategory]: optional brand of the sender.
 */
data class NotificationSender(
    val name: String,
    val photoUri: String? = null,
    val isContact: Boolean = false,
    val monogram: String,
    val colorArgb: Int? = null,
    val brandKey: String? = null,
    val brandCategory: BrandCategory? = null,
    val isKnownSender: Boolean = false,
)
