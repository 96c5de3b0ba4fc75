package com.melnora.simplysingdroid

import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServers

/** The navigation graph that MainActivity hosts: where the start leads, and routes with arguments. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    private lateinit var servers: StubServers
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val accountManager get() = (app.generatedComponent() as ApplicationComponent).accountManagerProvider.get()

    @Before
    fun startServers() {
        servers = StubServers.start()
        Host.connectToInternet(app)
    }

    /** The activities a test started, closed after it so that nothing of theirs runs on into the next test. */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stopServers() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        servers.stop()
    }

    /** A returning user: onboarding done, signed in on the backend, [member] or not (set on the backend by this test). */
    private fun returningUser(member: Boolean) {
        val account = servers.backend.createAccount("singer@example.com")
        if (member) account.membershipInfo.addProperty("daysRemaining", 30)
        accountManager.progressManager.singerData.finishedOnboarding = true
        accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
        accountManager.accessToken = servers.backend.openSession(account)
    }

    /** Starts MainActivity and runs its loading route to its end. */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        return activity
    }

    private fun route(activity: MainActivity) = activity.navController?.currentDestination?.route

    @Test
    fun aNewUserIsLedToOnboarding() {
        val activity = start()
        assertEquals("onboarding_container", route(activity))
        assertTrue(Host.textsOnScreen(activity).contains("GET STARTED"))
    }

    @Test
    fun aReturningUserIsLedToTheJourneyAndAMemberToTheLibrary() {
        returningUser(member = false)
        assertEquals("journey", route(start()))
        returningUser(member = true)
        assertEquals("library", route(start()))
    }

    @Test
    fun eachTabOfTheBottomBarOpensItsScreen() {
        returningUser(member = false)
        // The course has unlocked the songs library: the playlist tab shows.
        accountManager.progressManager.singerData.addSeenEvent("unlocked_songs_4")
        val activity = start()
        for ((tab, route) in listOf("For You" to "library", "Playlist" to "playlist", "Settings" to "settings", "Learn" to "journey")) {
            Host.tap(activity, tab)
            assertTrue(tab, Host.runUntil { route(activity) == route })
        }
        // Off the tabs, the bar goes.
        activity.navController!!.navigate("account")
        assertTrue(Host.runUntil { "For You" !in Host.textsOnScreen(activity) })
    }

    @Test
    fun aRouteHandsItsArgumentsTypedToItsScreen() {
        val activity = start()
        activity.navController!!.navigate("song_result/1/2/0.5/0.25")
        Host.runUntil { Host.textsOnScreen(activity).contains("Notes: 50%") }
        val texts = Host.textsOnScreen(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Amazing Grace", "Notes: 50%", "Timing: 25%")))
        assertEquals(2, activity.navController!!.currentBackStackEntry!!.arguments!!.getInt("transposition"))
    }
}
