// Bridge: Room's private SharedSQLiteStatement.createNewStatement, PassthroughConnectionPool's driver
// and file name and CommonLimitOffsetImpl's invalidation job; and WorkLauncherImpl, the name R8 gave
// the SQLiteDriver whose open(":memory:") a Room body calls; for the library branches (14–17) of
// MainActivityLambda1.
package r8.androidx.room.coroutines

import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.Job
import r8.field

typealias WorkLauncherImpl = SQLiteDriver

fun SharedSQLiteStatement.createNewStatement(): SupportSQLiteStatement =
    SharedSQLiteStatement::class.java.getDeclaredMethod("createNewStatement").apply { isAccessible = true }
        .invoke(this) as SupportSQLiteStatement

internal val PassthroughConnectionPool.driver: SQLiteDriver
    get() = field(PassthroughConnectionPool::class.java, "driver").get(this) as SQLiteDriver

internal val PassthroughConnectionPool.fileName: String
    get() = field(PassthroughConnectionPool::class.java, "fileName").get(this) as String

internal val CommonLimitOffsetImpl<*>.invalidationFlowJob: Job?
    get() = field(CommonLimitOffsetImpl::class.java, "invalidationFlowJob").get(this) as Job?
