package app.talrafen.domain.parser

/** Courier and shop names: body patterns to names, and link domains to names. */
class CourierTable(
    val merchants: List<Pair<String, String>>,
    val brandDomains: List<Pair<String, String>>,
) {
    companion object {
        val EMPTY = CourierTable(emptyList(), emptyList())
    }
}
