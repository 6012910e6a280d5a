// Bridge: WorkManagerImpl's private fields and WorkSpecDao_Impl's database and reset statement, for the
// library branch (21) of MainActivityLambda1.
package r8.androidx.work.impl

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpecDao
import r8.field

val WorkManagerImpl.mContext: Context get() = field(WorkManagerImpl::class.java, "mContext").get(this) as Context
val WorkManagerImpl.mWorkDatabase: WorkDatabase
    get() = field(WorkManagerImpl::class.java, "mWorkDatabase").get(this) as WorkDatabase
@Suppress("UNCHECKED_CAST")
val WorkManagerImpl.mSchedulers: List<Scheduler>
    get() = field(WorkManagerImpl::class.java, "mSchedulers").get(this) as List<Scheduler>
val WorkManagerImpl.mConfiguration: Configuration
    get() = field(WorkManagerImpl::class.java, "mConfiguration").get(this) as Configuration

/**
 * These getters resolve the field on the receiver's runtime class, since an interface such as
 * WorkSpecDao declares no instance fields.
 */
val WorkSpecDao.__db: RoomDatabase get() = field(javaClass, "__db").get(this) as RoomDatabase
val WorkSpecDao.__preparedStmtOfResetScheduledState: SharedSQLiteStatement
    get() = field(javaClass, "__preparedStmtOfResetScheduledState").get(this) as SharedSQLiteStatement
