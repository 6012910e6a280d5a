// Bridge: R8 merged Room's RoomConnectionManager into okio's FileMetadata; the lambda with which the
// manager keeps the opened SupportSQLiteDatabase (R8's "extras"), for the branch (12) of
// coil/disk/DiskLruCacheLambda0.
package r8.okio

import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase

internal typealias FileMetadata = RoomConnectionManager

internal var FileMetadata.extras: SupportSQLiteDatabase?
    get() = RoomConnectionManager::class.java.getDeclaredField("supportDatabase").apply { isAccessible = true }
        .get(this) as SupportSQLiteDatabase?
    set(value) {
        RoomConnectionManager::class.java
            .getDeclaredMethod("_init_\$lambda\$1", RoomConnectionManager::class.java, SupportSQLiteDatabase::class.java)
            .apply { isAccessible = true }.invoke(null, this, value)
    }
