package app.talrafen.ui.components

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Loads the bundled brand logos under `assets/logos/<canonical>.png`
 * (PNG on disk -> decoded ImageBitmap), keyed by canonical brand name.
 *
 * Call [ensureLoaded] once so [keys] is filled without a directory listing at each UI call site.
 */
internal object BundledLogos {
    @Volatile private var listed = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Canonical brand names that have a bundled logo.
    val keysFlow = MutableStateFlow<Set<String>>(emptySet())
    val keys: StateFlow<Set<String>> = keysFlow

    // The bundled logo files, under their names as listed; the loader opens a key's file by this name.
    @Volatile private var logoFiles = emptyList<String>()

    // Decoded logos per brand; switched to the asset-backed loader by [ensureLoaded].
    private var bitmaps = CoalescingCache<String, ImageBitmap?> { null }

    /**
     * Returns the decoded logo for a *canonical* brand name, or null when the PNG can't be decoded.
     */
    suspend fun bitmap(key: String): ImageBitmap? = withContext(Dispatchers.IO) {
        bitmaps.get(key)
    }

    /**
     * Lists the bundled logo names. This reads only asset entry NAMES, no logo bytes; a throwing
     * `assets.list` publishes an empty [keysFlow].
     */
    suspend fun ensureLoaded(appContext: Context) {
        if (listed) return
        // Set before listing, so later calls return at once even if the listing below failed and
        // published an empty set.
        listed = true
        // Until this runs, the loader yields null, so bitmap() returns null for every key.
        bitmaps = CoalescingCache { key ->
            val name = logoFiles.firstOrNull { key in bundledLogoKeys(listOf(it)) } ?: "$key.png"
            appContext.assets.open("logos/$name").use { stream ->
                BitmapFactory.decodeStream(stream)?.asImageBitmap()
            }
        }
        withContext(Dispatchers.IO) {
            // A null listing counts as no logos, the same as a throwing one.
            logoFiles = runCatching { (appContext.assets.list("logos") ?: emptyArray()).toList() }.getOrDefault(emptyList())
            val keys = bundledLogoKeys(logoFiles)
            // Observers of keys see the empty initial set until this single assignment.
            keysFlow.value = keys
        }
    }
}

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
