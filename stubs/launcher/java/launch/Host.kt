// Robolectric's part as the app's host: drives the main looper, reads the texts a screen shows, and draws it; taps,
// types, goes back, picks a Google account and sings into the microphone for the steps of the launcher.
package launch

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioRecord
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

object Host {
    /** Gives the device an active network that reaches the internet, as a phone with a connection has. */
    fun connectToInternet(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Gives the device a speaker: every sound a MediaPlayer opens plays for a second (Robolectric knows no media of its own). */
    fun connectSpeaker() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * Lets the main looper run, its clock moving [stepMillis] at a time, until [done] or [timeoutMillis] of real time.
     * With small steps the device's clock moves about as fast as real time, so that threads of their own keep up with it.
     */
    fun runUntil(timeoutMillis: Long = 30_000, stepMillis: Long = 100, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets the main looper run until it is idle, [ready] holds and the texts on screen stay the same for 5 rounds. */
    fun settle(activity: Activity, ready: () -> Boolean): Boolean {
        var texts = textsOnScreen(activity)
        var same = 0
        return runUntil {
            val now = textsOnScreen(activity)
            same = if (now == texts) same + 1 else 0
            texts = now
            ready() && same >= 5 && shadowOf(Looper.getMainLooper()).isIdle
        }
    }

    /** Clicks the node whose text or content description is [text] (else one containing it) by its OnClick action. */
    fun tap(activity: Activity, text: String) {
        val nodes = semanticsNodes(activity)
        fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        fun clickable(node: SemanticsNode) = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        // A clickable match first (a dialog's title may show its button's text).
        val matches = nodes.filter { text in labels(it) }.ifEmpty { nodes.filter { labels(it).any { label -> text in label } } }
            .ifEmpty { error("tap: nothing on screen shows \"$text\"") }
        val button = matches.firstNotNullOfOrNull(::clickable) ?: error("tap: \"$text\" can't be clicked")
        // A disabled button keeps its click action in the semantics, but a finger can't press it.
        if (SemanticsProperties.Disabled in button.config) error("tap: \"$text\" is disabled")
        val click = button.config[SemanticsActions.OnClick].action!!
        click()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether no button showing [text] is disabled (a button still held back, as [tap] would find it). */
    fun notDisabled(activity: Activity, text: String): Boolean {
        val nodes = semanticsNodes(activity)
        val buttons = nodes.filter { node ->
            text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        return buttons.none { SemanticsProperties.Disabled in it.config }
    }

    /** Sets [text] into the focused text field, else the only one on screen. */
    fun type(activity: Activity, text: String) {
        val fields = semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }
        val field = fields.singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.singleOrNull()
            ?: error("type: " + if (fields.isEmpty()) "no text field on screen" else "${fields.size} text fields on screen, none focused")
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stands in for Play services' account picker: answers the Google sign-in activity that the app started with the
     * Google account of [email] (the result's `authAccount` extra, as the tests answer it).
     */
    fun google(activity: Activity, email: String) {
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("google: the app started no activity for a result")
        check(started.intent.action == "com.google.android.gms.auth.GOOGLE_SIGN_IN") { "google: the app started ${started.intent}, not Google's sign-in" }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("authAccount", email))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the system back button. */
    fun back(activity: ComponentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The microphone hears a sine tone of [hz] at [level] of full scale for [seconds] of real time from its first read on (the singer's
     * time, by which the app times a take), then silence. As a device's microphone records in time, a blocking read returns once the
     * device's clock has reached its samples.
     */
    fun sing(hz: Double, seconds: Double, level: Double = 0.5) {
        val tone = Tone(hz, seconds, level)
        ShadowAudioRecord.setSourceProvider { record -> tone.apply { this.record = record } }
    }

    /** Hands out the tone's samples by the time they are heard, floats from -1 to 1, else 16-bit PCM. */
    private class Tone(val hz: Double, val seconds: Double, val level: Double) : ShadowAudioRecord.AudioRecordSource {
        var record: AudioRecord? = null
        /** The device's time of the next sample a read hands out. */
        private var nextMillis = -1.0
        /** The device's time the tone begins: the first read after it was sung. */
        private var startMillis = -1.0
        /** The real time of that first read. */
        private var startNanos = 0L

        @Synchronized
        private fun next(count: Int, blocking: Boolean, put: (Int, Double) -> Unit): Int {
            val rate = record!!.sampleRate
            val now = SystemClock.uptimeMillis()
            // A new recording (or one not read for a while) starts at the present.
            if (nextMillis < now - 1000) nextMillis = now.toDouble()
            if (startMillis < 0) startMillis = nextMillis.also { startNanos = System.nanoTime() }
            val available = ((now - nextMillis) * rate / 1000).toInt().coerceAtLeast(0)
            val size = if (blocking) count else minOf(count, available)
            val end = nextMillis + 1000.0 * size / rate
            while (blocking && SystemClock.uptimeMillis() < end && record?.recordingState == AudioRecord.RECORDSTATE_RECORDING) Thread.sleep(2)
            val sung = System.nanoTime() - startNanos < seconds * 1e9
            for (i in 0 until size) {
                val t = (nextMillis + 1000.0 * i / rate - startMillis) / 1000
                put(i, if (sung && t >= 0) level * sin(2 * PI * hz * t) else 0.0)
            }
            nextMillis = end
            return size
        }

        private fun pcm(sample: Double) = (sample * Short.MAX_VALUE).toInt().toShort()

        override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, blocking: Boolean) =
            next(size, blocking) { i, sample -> data[offset + i] = sample.toFloat() }

        override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean) =
            next(size, blocking) { i, sample -> data[offset + i] = pcm(sample) }

        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean) =
            2 * next(size / 2, blocking) { i, sample -> ByteBuffer.wrap(data, offset + 2 * i, 2).order(ByteOrder.LITTLE_ENDIAN).putShort(pcm(sample)) }

        override fun readInDirectBuffer(buffer: ByteBuffer, size: Int, blocking: Boolean) =
            2 * next(minOf(size, buffer.remaining()) / 2, blocking) { _, sample -> buffer.order(ByteOrder.LITTLE_ENDIAN).putShort(pcm(sample)) }
    }

    /** The texts of every Compose node on the activity's screen, in layout order. */
    fun textsOnScreen(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        windows(activity).flatMap(::composeRoots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    /** Every node of the activity's merged semantics trees, in layout order, a dialog's over the screen's first. */
    private fun semanticsNodes(activity: Activity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return windows(activity).reversed().flatMap(::composeRoots).flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The activity's window and then the windows of its dialogs, as the window manager holds them. */
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun ofActivity(view: View) = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        return listOf(activity.window.decorView) +
            views.filterIsInstance<View>().filter { it !== activity.window.decorView && ofActivity(it) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
