// Bridge: FrameworkSQLiteOpenHelper's private settings and its private OpenHelper constructor, for the
// library branch (19) of MainActivityLambda1.
package r8.androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

private fun field(name: String) = FrameworkSQLiteOpenHelper::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val FrameworkSQLiteOpenHelper.context: Context get() = field("context").get(this) as Context
internal val FrameworkSQLiteOpenHelper.name: String? get() = field("name").get(this) as String?
internal val FrameworkSQLiteOpenHelper.callback: SupportSQLiteOpenHelper.Callback
    get() = field("callback").get(this) as SupportSQLiteOpenHelper.Callback
internal val FrameworkSQLiteOpenHelper.useNoBackupDirectory: Boolean get() = field("useNoBackupDirectory").getBoolean(this)
internal val FrameworkSQLiteOpenHelper.allowDataLossOnRecovery: Boolean get() = field("allowDataLossOnRecovery").getBoolean(this)
internal val FrameworkSQLiteOpenHelper.writeAheadLoggingEnabled: Boolean get() = field("writeAheadLoggingEnabled").getBoolean(this)

/** FrameworkSQLiteOpenHelper.OpenHelper(context, name, dbRef, callback, allowDataLossOnRecovery). */
@Suppress("FunctionName")
internal fun FrameworkSQLiteOpenHelper.Companion.OpenHelper(
    context: Context, name: String?, dbRef: Any, callback: SupportSQLiteOpenHelper.Callback, allowDataLossOnRecovery: Boolean,
): SQLiteOpenHelper {
    val helper = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper\$OpenHelper")
    // single throws unless exactly one declared constructor takes five parameters, and the
    // arguments are passed by position, so their order must match that constructor's.
    return helper.declaredConstructors.single { it.parameterCount == 5 }.apply { isAccessible = true }
        .newInstance(context, name, dbRef, callback, allowDataLossOnRecovery) as SQLiteOpenHelper
}
