package app.talrafen.ui.settings

/**
 * Passes [url] to [onClick]; for [id] 1 the value is a phone number and is sent as a tel: link.
 */
class `SettingsScreenKt$$ExternalSyntheticLambda24`(val id: Int, val url: String, val onClick: (String) -> Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            1 -> {
                // For example, "12345" becomes "tel:12345". Other ids pass url unchanged.
                val link = "tel:" + url
                onClick(link)
            }
            else -> {
                onClick(url)
            }
        }
        return Unit
    }
}
