package com.melnora.simplysingdroid

import android.content.Context
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import launch.Host
import org.junit.After
import org.junit.Assert.assertFalse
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

/** A journey item run stage by stage in the container's inner graph. */
@RunWith(RobolectricTestRunner::class)
class JourneyItemTest {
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

    @Test
    fun anItemFinishedStageByStageIsHandedBackToTheJourney() {
        val account = servers.backend.createAccount("singer@example.com")
        accountManager.progressManager.singerData.finishedOnboarding = true
        accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
        accountManager.accessToken = servers.backend.openSession(account)
        // Installed at this version: no migration counts the first course as done.
        app.getSharedPreferences("com.melnora.simplysingdroid.simplySharedPreferences", Context.MODE_PRIVATE).edit().putInt("firstInstalledVersion", 484).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        val nav = { activity.navController!! }
        assertTrue(Host.runUntil { nav().currentDestination?.route == "journey" })
        assertFalse(accountManager.progressManager.isJourneyCompleted("getting_started"))
        nav().navigate("journey_item_container/getting_started")
        // The item's one stage is a video that the CDN doesn't have: its error offers the skip.
        assertTrue(Host.runUntil { Host.textsOnScreen(activity).containsAll(listOf("Getting started", "Something went wrong", "Skip")) })
        Host.tap(activity, "Skip")
        // The last stage done, the container hands the item back and the journey marks it complete.
        assertTrue(Host.runUntil { nav().currentDestination?.route == "journey" && accountManager.progressManager.isJourneyCompleted("getting_started") })
    }
}
