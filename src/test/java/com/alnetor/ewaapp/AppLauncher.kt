package com.alnetor.ewaapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: the server stand-in, EwaApp, then LaunchActivity and the screen it leads to;
 * prints what the screen shows and writes it to target/screens/<Activity>.png.
 * Run: mvn -q test -Dtest=AppLauncher   (no "Test" in the name: plain 'mvn test' leaves it out)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher : AppRun() {
    @Test
    fun start() {
        var screen: Activity = launch()
        // LaunchActivity checks the account and opens the next screen when the server has answered
        runCatching { waitUntil(15_000) { shadowOf(app).peekNextStartedActivity() != null } }
        shadowOf(app).peekNextStartedActivity()?.component?.className?.let {
            @Suppress("UNCHECKED_CAST")
            screen = follow(Class.forName(it) as Class<Activity>)
        }
        runCatching { waitUntil(3_000) { false } }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        print(dump(root))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/${screen.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${out.absolutePath}")
    }
}
