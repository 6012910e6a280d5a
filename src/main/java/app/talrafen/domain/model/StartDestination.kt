package app.talrafen.domain.model

/** The top-level sections, in tab order. */
enum class StartDestination { INBOX, FINANCE, ALERTS }
