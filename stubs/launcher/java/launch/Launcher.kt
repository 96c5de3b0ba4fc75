// Starts the program: the stub servers on this machine, then the real App and MainActivity under Robolectric, runs
// the start-up to its end, prints the texts on screen and writes a screenshot to target/screenshots/launch.png.
package launch

import androidx.lifecycle.ViewModelProvider
import com.melnora.simplysingdroid.MainActivity
import com.melnora.simplysingdroid.ui.loading.LoadingViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val servers = StubServers.start()
        try {
            Host.connectToInternet(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("SCREEN " + Host.textsOnScreen(activity))
            val loading = ViewModelProvider(activity)[LoadingViewModel::class.java]
            val finished = Host.runUntil { !loading.isLoading.value }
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
}
