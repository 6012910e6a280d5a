// Bridge: coil's DiskLruCache's private hasJournalErrors, for the journal branch (0) of
// coil/disk/DiskLruCacheLambda0.
package r8.coil.disk

import coil.disk.DiskLruCache

internal var DiskLruCache.hasJournalErrors: Boolean
    get() = DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.getBoolean(this)
    set(value) = DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(this, value)
