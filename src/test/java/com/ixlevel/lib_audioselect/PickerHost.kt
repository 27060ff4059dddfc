package com.ixlevel.lib_audioselect

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.lansadex.baseproject.HostSetup
import com.ll.hwaudio.ModuleAudioEditorInitUtil
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files

/** Host side of the picker tests: the inits the app makes, the MediaStore, a loopback resource server, audio made by sox. */
object PickerHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null
    val serverDir: File by lazy { Files.createTempDirectory("res-server").toFile() }

    /** After the app's own start (App): the MediaStore, storage permission, the resource server on this machine. */
    fun install() {
        HostSetup.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        System.setProperty("res.server.url", startServer() + "other/api/v1/")
        ModuleAudioEditorInitUtil.initOss(app)
        ShadowMediaPlayer.setMediaInfoProvider { source: DataSource -> ShadowMediaPlayer.MediaInfo(2000, 0) }
        AudioMediaDataBase.getInstance().musicSearchDao.deleteAll()
        AudioMediaDataBase.getInstance().audioMediaDao.allCommonUseAudio.forEach { AudioMediaDataBase.getInstance().audioMediaDao.delete(it) }
    }

    private val started = ArrayList<ActivityController<out Activity>>()

    /** Starts [cls] with [intent] as the system would; [tearDown] destroys what was started. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    fun tearDown() {
        started.asReversed().filter { !it.get().isDestroyed && (it.get() as? ComponentActivity)?.lifecycle?.currentState != Lifecycle.State.DESTROYED }
            .forEach { it.pause().stop().destroy() }
        started.clear()
        RxAudioPlayer.getInstance().stopPlay()
    }

    /** Serves [serverDir] on the loopback interface, as the resource server does. */
    private fun startServer(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { ex ->
                val f = File(serverDir, ex.requestURI.path.removePrefix("/"))
                if (f.isFile) {
                    ex.sendResponseHeaders(200, f.length())
                    ex.responseBody.use { out -> f.inputStream().use { inp -> inp.copyTo(out) } }
                } else {
                    ex.sendResponseHeaders(404, -1)
                }
                ex.close()
            }
            it.start()
            server = it
        }
        return "http://localhost:${s.address.port}/"
    }

    /**
     * The resource server's catalogue: [categories] as id to name, [items] as name to category id
     * (recommended when the id is negative); each item's file is a tone the server serves.
     */
    fun catalogue(categories: Map<Int, String>, items: List<Pair<String, Int>>) {
        val dir = File(serverDir, "other/api/v1")
        val json = JSONObject()
        json.put("categories", JSONArray(categories.map { (id, name) -> JSONObject().put("id", id).put("res_type_name", name).put("bannerUrl", "").put("type", 11) }))
        json.put("items", JSONArray(items.mapIndexed { i, (name, cat) ->
            tone(File(dir, "music/$name.wav"), 2, 300 + 100 * i)
            JSONObject().put("id", i + 1).put("name", name).put("attach", "music/$name.wav").put("intro", "2.0").put("img", "")
                .put("type", 11).put("category", Math.abs(cat)).put("recommend", cat < 0)
        }))
        File(dir, "catalogue.json").writeText(json.toString())
    }

    /** Runs the services the app started (FileDownloader's download service), as the system does. */
    fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Service>
            Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        }
    }

    /** A tone of [seconds] made by sox at [file]. */
    fun tone(file: File, seconds: Int, hz: Int = 440): File {
        file.parentFile!!.mkdirs()
        val p = ProcessBuilder("sox", "-n", "-r", "22050", "-c", "1", file.path, "synth", "$seconds", "sine", "$hz")
            .redirectErrorStream(true).start()
        check(p.waitFor() == 0) { p.inputStream.bufferedReader().readText() }
        return file
    }

    /** An audio file in the Music folder of external storage, which the MediaStore stand-in scans. */
    fun music(name: String, seconds: Int) =
        tone(File(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC), name), seconds)

    /** Runs the main looper, its clock keeping pace, until [done] holds (background work posts back to it). */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Lets the tap guard (QuickClickUtils) pass the next tap. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)) else (root as? ViewGroup)?.let { g ->
            (0 until g.childCount).flatMap { find(g.getChildAt(it), type) }
        } ?: emptyList()

    fun decor(activity: Activity): View = activity.window.decorView
}
