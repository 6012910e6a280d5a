// Bridge: R8 merged androidx.sqlite's execSQL(SQLiteConnection, String) into okio.Okio; this hands
// the call on to the real API for TalraFenDatabase_AutoMigration_1_2_Impl. It merged the app's
// notification actions builder there too; build hands on to NotificationActions.build for OtpNotifier.
package r8.okio

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.NotificationAction
import app.talrafen.notification.NotificationActions

object Okio {
    @JvmStatic
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic
    fun build(context: Context, entity: MessageEntity, requestCode: Int, actions: List<NotificationAction>): List<NotificationCompat.Action> =
        NotificationActions.build(context, entity, requestCode, actions)
}
