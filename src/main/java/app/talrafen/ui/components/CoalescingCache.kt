package app.talrafen.ui.components

import java.util.concurrent.ConcurrentHashMap

/** Loads each key once; callers asking for a key while it loads wait for that one load. */
class CoalescingCache<K : Any, V>(private val loader: (K) -> V) {
    private val entries = ConcurrentHashMap<K, Lazy<V>>()

    fun get(key: K): V = entries.computeIfAbsent(key) { lazy { loader(key) } }.value
}
