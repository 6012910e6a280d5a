package app.talrafen.start

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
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
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            println(compose.onRoot().printToString(Int.MAX_VALUE))
            val picture = File(System.getProperty("start.picture", "target/start-screen.png"))
            picture.outputStream().use { out ->
                compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            println("picture: ${picture.absolutePath}")
        }
    }
}
