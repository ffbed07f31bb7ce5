package com.cydavia.syger_mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see the README), not a test: starts the stand-in server and the app as a launcher does, lets
 * the splash pass, and prints the screen it reached and the texts it shows; with Robolectric's native graphics it
 * also writes a PNG of the window to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        launch()
        waitUntil("a screen") { destination() != null }
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.main_fragment_container)
        println("Screen: " + nav.currentDestination?.let { it.label ?: activity.resources.getResourceEntryName(it.id) })
        texts().forEach { println("  " + it) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window: target/start-screen.png")
    }
}
