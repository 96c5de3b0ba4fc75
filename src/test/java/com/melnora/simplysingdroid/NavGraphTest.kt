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
class NavGraphTest : JobsTest() {
    /** A returning user: onboarding done, signed in on the backend, [member] or not (set on the backend by this test). */
    private fun returningUser(member: Boolean) {
        val account = servers.backend.createAccount("singer@example.com")
        if (member) account.membershipInfo.addProperty("daysRemaining", 30)
        accountManager.progressManager.singerData.finishedOnboarding = true
        signIn(account)
    }

    /** Starts MainActivity and runs its loading route to its end. */
    private fun start(): MainActivity {
        val activity = launch()
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        return activity
    }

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
