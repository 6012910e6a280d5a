// Bridge: R8 merged androidx.sqlite's execSQL(SQLiteConnection, String) into okio.Okio; this hands
// the call on to the real API for TalraFenDatabase_AutoMigration_1_2_Impl. It merged the app's
// notification actions builder there too; build hands on to NotificationActions.build for OtpNotifier. The app
// root TalraFenApp and its toRoute were merged there as well; they hand on to ui/navigation.
package r8.okio

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.core.app.NotificationCompat
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.talrafen.data.db.MessageEntity
import app.talrafen.domain.model.NotificationAction
import app.talrafen.notification.NotificationActions
import app.talrafen.domain.model.StartDestination
import app.talrafen.ui.navigation.AppViewModel
import kotlinx.coroutines.flow.Flow

object Okio {
    @JvmStatic
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic
    fun build(context: Context, entity: MessageEntity, requestCode: Int, actions: List<NotificationAction>): List<NotificationCompat.Action> =
        NotificationActions.build(context, entity, requestCode, actions)

    /** The app root (app.talrafen.ui.navigation.TalraFenApp), for composer-level callers that hand their composer. */
    @JvmStatic
    fun TalraFenApp(recipient: String?, body: String?, imageUri: String?, onHandled: Function0<*>, laterIntents: Flow<*>,
                    intent: Intent, appViewModel: AppViewModel?, composer: Composer, changed: Int) {
        talraFenApp.invoke(recipient, body, imageUri, onHandled, laterIntents, intent, appViewModel, composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    private val talraFenApp = (@Composable { recipient: String?, body: String?, imageUri: String?, onHandled: Function0<*>,
            laterIntents: Flow<*>, intent: Intent, appViewModel: AppViewModel? ->
        app.talrafen.ui.navigation.TalraFenApp(recipient, body, imageUri, onHandled as () -> Unit, laterIntents as Flow<Intent>,
            intent, appViewModel)
    }) as ComposableLambda

    /** A bottom tab's route (app.talrafen.ui.navigation.toRoute). */
    @JvmStatic
    fun toRoute(destination: StartDestination): String = app.talrafen.ui.navigation.toRoute(destination)

    /** Room's runBlockingUninterruptible, which R8 merged here too (RoomDatabaseCloseBarrierFunction's close). */
    fun <T> runBlockingUninterruptible(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        androidx.room.coroutines.runBlockingUninterruptible(block)
}
