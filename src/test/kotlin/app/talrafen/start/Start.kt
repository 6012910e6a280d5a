package app.talrafen.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import app.talrafen.MainActivity
import app.talrafen.standin.ContactsStandIn
import app.talrafen.standin.TelephonySmsStandIn
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * The README's start command: the host's part of starting the app. Robolectric (the host) creates
 * TalraFenApplication from the manifest; this registers the stand-in providers the phone would
 * have, launches MainActivity as the launcher does, prints what the screen shows (its semantics
 * tree) and saves a picture of it to app/target/start-screen.png.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(StartRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        Robolectric.setupContentProvider(TelephonySmsStandIn::class.java, "sms")
        Robolectric.setupContentProvider(ContactsStandIn::class.java, "com.android.contacts")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            println(compose.onRoot().printToString(Int.MAX_VALUE))
            val picture = File(System.getProperty("start.picture", "target/start-screen.png"))
            scenario.onActivity { activity ->
                // The window as drawn (Robolectric's native graphics renders it).
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                picture.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
            println("picture: ${picture.absolutePath}")
        }
    }
}
