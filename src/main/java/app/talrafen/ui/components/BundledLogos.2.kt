package app.talrafen.ui.components

/** File extensions a bundled logo image may have. */
val LOGO_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp")

/**
 * Bundled logo keys of [assetFiles]: for each `.png` file (case-insensitive) whose
 * extension is in [LOGO_EXTENSIONS], the file name without its extension, trimmed
 * and lowercased.
 */
fun bundledLogoKeys(assetFiles: List<String>): Set<String> {
    // Only `.png` names pass the filter, so the extension check always sees "png" in some letter
    // case.
    return assetFiles
        .filter { it.endsWith(".png", ignoreCase = true) }
        .mapNotNull { raw ->
            val dot = raw.lastIndexOf('.')
            // A leading dot alone yields no key.
            if (dot <= 0) return@mapNotNull null
            // For " Acme.PNG" the dot is at 5, the extension is "PNG" and the key is "acme".
            val extension = raw.substring(dot + 1)
            if (extension.lowercase() !in LOGO_EXTENSIONS) null
            else raw.substring(0, dot).trim().lowercase()
        }
        .toSet()
}
