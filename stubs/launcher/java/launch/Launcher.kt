// Starts the program: the stub servers on this machine, then the real App and MainActivity under Robolectric for a
// returning user who signed in before, runs the start-up to its end, prints the texts on screen and writes a
// screenshot to target/screenshots/launch.png.
package launch

import androidx.lifecycle.ViewModelProvider
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.App
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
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
            val app = RuntimeEnvironment.getApplication()
            Host.connectToInternet(app)
            // The account and session that an earlier sign-in left on the server and in the app.
            val account = servers.backend.createAccount("singer@example.com")
            val accountManager = ((app as App).generatedComponent() as ApplicationComponent).accountManagerProvider.get()
            accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
            accountManager.accessToken = servers.backend.openSession(account)
            accountManager.persistState()
            println("USER " + account.email)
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
