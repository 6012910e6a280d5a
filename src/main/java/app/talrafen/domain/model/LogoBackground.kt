package app.talrafen.domain.model

/** Backdrop drawn behind a bundled sender logo. */
enum class LogoBackground {
    White, Brand, Neutral, Transparent;

    companion object {
        /** The default: no backdrop. */
        val NONE = Transparent
    }
}
