package com.melnora.simplysingdroid

import android.os.Looper
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import launch.Host
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.AccountBackend
import stubs.StubServers

/** What the job tests share: the stub servers on this machine, the app, and the activities a test started. */
abstract class JobsTest {
    protected lateinit var servers: StubServers
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected val component get() = app.generatedComponent() as ApplicationComponent
    protected val accountManager get() = component.accountManagerProvider.get()
    /** The activities a test started, closed after it so that nothing of theirs runs on into the next test. */
    protected val started = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startServers() {
        servers = StubServers.start()
        Host.connectToInternet(app)
    }

    @After
    fun stopServers() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        servers.stop()
    }

    /** The app holds [account] as signed in, with the session the backend opens for it, as an earlier sign-in left it. */
    protected fun signIn(account: AccountBackend.Account) {
        accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
        accountManager.accessToken = servers.backend.openSession(account)
    }

    /** Starts MainActivity (closed after the test). */
    protected fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    protected fun route(activity: MainActivity) = activity.navController?.currentDestination?.route
}
