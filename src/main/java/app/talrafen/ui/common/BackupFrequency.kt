package app.talrafen.ui.common

/** How often the automatic backup writes into the picked folder; OFF writes none. */
enum class BackupFrequency(val days: Long) {
    OFF(0L), DAILY(1L), WEEKLY(7L), MONTHLY(30L);

    companion object {
        /** The same as [OFF], under the name the directory gate uses. */
        val Off = OFF
    }
}
