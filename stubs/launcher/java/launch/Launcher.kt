// Starts the program: the stub servers on this machine, then the real App and MainActivity under Robolectric for a
// returning user who signed in before, runs the start-up to its end, prints the texts on screen and writes a
// screenshot to target/screenshots/launch.png. With -Dlaunch.steps=<file> it performs the file's steps instead
// (README, "The start"), printing the screen and the servers' new calls after each.
package launch

import app.init.ApplicationComponent
import com.melnora.simplysingdroid.App
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import com.melnora.simplysingdroid.model.song.LibrarySongData
import com.melnora.simplysingdroid.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TimedAudioTrack::class])
class Launcher {
    @Test
    fun launch() {
        val steps = System.getProperty("launch.steps")?.let { file ->
            File(file).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        }
        val start = steps?.firstOrNull()?.takeIf { it == "signed-out" || it == "new-user" || it == "liked-songs" }
        val servers = StubServers.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.connectToInternet(app)
            Host.connectSpeaker()
            // The user allows the microphone when the app asks for it.
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            // It hears silence until a mic step.
            Host.sing(0.0, 0.0)
            val accountManager = ((app as App).generatedComponent() as ApplicationComponent).accountManagerProvider.get()
            when (start) {
                // Nothing stored: a fresh install.
                "new-user" -> println("USER new")
                // Onboarding finished once, no account or session.
                "signed-out" -> {
                    accountManager.progressManager.singerData.finishedOnboarding = true
                    accountManager.progressManager.save()
                    println("USER signed out")
                }
                else -> {
                    // Onboarding finished, and the account and session that an earlier sign-in left on the
                    // server and in the app.
                    accountManager.progressManager.singerData.finishedOnboarding = true
                    accountManager.progressManager.save()
                    val account = servers.backend.createAccount("singer@example.com")
                    accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
                    accountManager.accessToken = servers.backend.openSession(account)
                    // The returning user who opened the library and liked Amazing Grace and Twinkle (there is no like in the app).
                    if (start == "liked-songs") {
                        accountManager.progressManager.singerData.seenEvents.add("unlocked_songs_4")
                        for (id in listOf("1", "2")) accountManager.progressManager.putLibrarySong(id, LibrarySongData(isLiked = true), false)
                        accountManager.progressManager.save()
                    }
                    accountManager.persistState()
                    println("USER " + account.email)
                }
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("SCREEN " + Host.textsOnScreen(activity))
            // Loading is over once the graph has left its loading route.
            val loaded = { activity.navController?.currentDestination?.route.let { it != null && it != "loading" } }
            if (steps != null) return perform(steps.drop(if (start != null) 1 else 0), activity, servers, loaded)
            val finished = Host.runUntil(done = loaded)
            println("LOADING " + if (finished) "finished" else "still running after 30 s")
            println("BACKEND calls " + servers.backend.calls)
            println("CDN requests " + servers.cdn.requests)
            println("SCREEN " + Host.textsOnScreen(activity))
            val shot = Host.screenshot(activity, File("target/screenshots/launch.png"))
            println("SCREENSHOT " + shot.absolutePath)
        } finally {
            servers.stop()
        }
    }

    /** Performs [steps] in order; after each prints the screen and the servers' new calls and writes <n>.png. */
    private fun perform(steps: List<String>, activity: MainActivity, servers: StubServers, loaded: () -> Boolean) {
        var calls = 0
        var requests = 0
        steps.forEachIndexed { index, step ->
            println("STEP ${index + 1}: $step")
            val argument = step.substringAfter(' ', "").trim()
            when (step.substringBefore(' ')) {
                "tap" -> Host.tap(activity, argument)
                "type" -> Host.type(activity, argument)
                "back" -> Host.back(activity)
                "google" -> Host.google(activity, argument)
                // The user reads the mail that the backend sent and types its code.
                "mail" -> Host.type(activity, servers.backend.mailedCode(argument) ?: error("mail: the backend sent no mail to $argument"))
                "open" -> activity.navController!!.navigate(argument)
                "wait" -> if (!Host.settle(activity) { loaded() && argument in Host.textsOnScreen(activity).joinToString("\n") && Host.notDisabled(activity, argument) }) {
                    println("WAIT still changing after 30 s")
                }
                "mic" -> {
                    val (hz, seconds) = argument.split(Regex("\\s+")).map { it.toDouble() }
                    Host.sing(hz, seconds, argument.split(Regex("\\s+")).getOrNull(2)?.toDouble() ?: 0.5)
                    Host.runUntil((seconds * 1000).toLong()) { false }
                }
                else -> error("unknown step \"$step\"")
            }
            println("SCREEN " + Host.textsOnScreen(activity))
            println("BACKEND calls " + synchronized(servers.backend.calls) { servers.backend.calls.drop(calls) }.also { calls += it.size })
            println("CDN requests " + synchronized(servers.cdn.requests) { servers.cdn.requests.drop(requests) }.also { requests += it.size })
            println("SCREENSHOT " + Host.screenshot(activity, File("target/screenshots/${index + 1}.png")).absolutePath)
        }
    }
}
