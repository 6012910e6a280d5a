package app.talrafen.ui.components

private val DIALABLE = Regex("""^\+?[\d\s\-().]*\d[\d\s\-().]*$""")

/** The number to call or save for [address], or null for a sender id ("AX-HDFCBK") that has none. */
fun of(address: String): String? = address.trim().takeIf { DIALABLE.matches(it) }
