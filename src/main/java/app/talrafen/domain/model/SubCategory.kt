package app.talrafen.domain.model

/** Finer label under a category; stored by constant name. */
enum class SubCategory {
    SCAM,
}
