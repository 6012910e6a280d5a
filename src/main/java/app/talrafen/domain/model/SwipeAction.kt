package app.talrafen.domain.model

/** What swiping an inbox row does. */
enum class SwipeAction { ARCHIVE, DELETE, NONE }
