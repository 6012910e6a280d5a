package app.talrafen.domain.model

import java.time.LocalDate

/** Detected delivery information from a message body. All fields are nullable. */
data class ParsedDelivery(
    /** Explicit delivery date stated in the message. */
    val explicitDate: LocalDate?,
    /** Relative delivery offset in days. */
    val relativeDays: Long?,
    val merchant: String?,
    /** Tracking or order reference. */
    val reference: String?,
)
