// Bridge: R8 merged androidx.sqlite's execSQL(SQLiteConnection, String) into okio.Okio; this hands
// the call on to the real API for TalraFenDatabase_AutoMigration_1_2_Impl.
package r8.okio

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object Okio {
    @JvmStatic
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
