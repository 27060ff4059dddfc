/*
 * Prepares host storage and permissions, optionally seeds media files, and builds the chosen
 * activity up to resumed. It then drains the main looper, walks the view tree for visible texts
 * and renders the decor view into a PNG. The test asserts nothing and fails only if a step throws.
 */
package com.lansadex.baseproject

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start (run by Start, not by surefire): launches the launcher activity, or the activity named by
 * -Dstart.activity with -Dstart.extras=key=value,..., after copying -Dstart.media's files into external storage;
 * prints the screen's texts and saves target/start/<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        HostSetup.install()
        // The person starting the app has granted what it asks for (the start can't answer a permission dialog).
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // An empty start.media is skipped, and a missing directory makes listFiles return null, so
        // nothing is copied.
        System.getProperty("start.media").orEmpty().takeIf { it.isNotEmpty() }?.let { dir ->
            File(dir).listFiles()?.filter { it.isFile }?.forEach { println("media: ${HostSetup.addMedia(it)}") }
        }
        val name = System.getProperty("start.activity").orEmpty()
        // Without start.activity the launcher intent is used; the !! throws if the package
        // declares no launcher activity.
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name).apply {
            // Entries without '=' are dropped and only the first '=' splits, so "a=b=c" gives key
            // a the value "b=c"; every extra is a string.
            System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
                .forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Idling runs posted work so the texts and picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== ${type.name}")
        texts(root).forEach(::println)
        // createBitmap throws if the decor view has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/${type.simpleName}.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /**
     * Hidden views drop their whole subtree, blank texts are skipped, and texts come out in
     * depth-first order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
