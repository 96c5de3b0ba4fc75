/*
 * Starts MainActivity under Robolectric against the stub backend and CDN, runs its loading screen
 * to the end, and checks what loading left behind: backend calls, CDN requests, the chosen asset
 * config, the session and migrated preferences. Each test starts the servers in startServers, may
 * seed preferences, cheats or a sign-in, and then calls load(). load() builds the activity,
 * records its controller in started and waits until the navigation route leaves "loading".
 * stopServers then takes each recorded activity down, idles the main looper and stops the servers,
 * so no test's work runs into the next.
 */
package com.melnora.simplysingdroid

import android.content.Context
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import com.melnora.simplysingdroid.services.cheats.Cheat
import io.intercom.android.sdk.Intercom
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowLog
import stubs.AccountBackend
import stubs.StubServers

/** The start: App, MainActivity and the loading screen, run against the stub servers. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private lateinit var servers: StubServers
    /**
     * These three getters are read on each access, so they always follow the application
     * Robolectric sets up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as ApplicationComponent
    /**
     * The preference file holding lastInstalledVersion, loadingCounter, accessToken, lastMigration
     * and the keys of older versions that the migration test seeds.
     */
    private val prefs get() = app.getSharedPreferences("com.melnora.simplysingdroid.simplySharedPreferences", Context.MODE_PRIVATE)

    @Before
    fun startServers() {
        // Started before each test body, so a test can create accounts and open sessions on the
        // backend before load().
        servers = StubServers.start()
        Host.connectToInternet(app)
    }

    /** The activities a test started, closed after it so that nothing of theirs runs on into the next test. */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stopServers() {
        // Each controller goes down in lifecycle order; idling the looper afterwards runs work
        // posted during teardown while the servers are still up.
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        servers.stop()
    }

    /** Starts MainActivity on its loading screen and runs it to its end, when the graph goes on. */
    private fun load(): MainActivity {
        // setup() takes the activity through its start-up lifecycle; the controller is kept in
        // started so stopServers can destroy it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        // Loading counts as ended once the current route is non-null and not "loading"; if
        // runUntil gives up, the assertion fails with "loading ends".
        assertTrue("loading ends", Host.runUntil { activity.navController?.currentDestination?.route.let { it != null && it != "loading" } })
        return activity
    }

    @Test
    fun loadingRunsToItsEndAgainstTheServers() {
        load()
        assertTrue(servers.backend.calls.contains("device-info"))
        // single() fails unless exactly one device is registered, and it must be this install's
        // deviceId.
        assertEquals(component.deviceInfoHolderProvider.get().deviceId, servers.backend.devices.keys.single())
        // The CDN's newer catalogue and library replace the bundled ones.
        assertEquals(3, component.songLibraryProvider.get().songsById.size)
        assertEquals(listOf("Popular", "New"), component.libraryLoaderProvider.get().libraryConfig.sections.map { it.name })
        assertTrue(servers.cdn.requests.contains("assets/" + servers.cdn.nameOf("songs.json")))
        assertEquals(484, prefs.getInt("lastInstalledVersion", 0))
        // After one load the counter reads 1, showing a single loading pass.
        assertEquals(1, prefs.getInt("loadingCounter", 0))
    }

    @Test
    fun theFreezeConfigPinsTheLowestVersionFromThisBuildOn() {
        load()
        // The pinned history for 484 is fetched, the one for 1000 is not, and the latest config is
        // never asked for; the md5 then matches the CDN's name for songs.json.
        assertTrue(servers.cdn.requests.contains("assets-history/" + servers.cdn.historyFor("484")))
        assertFalse(servers.cdn.requests.contains("assets-history/" + servers.cdn.historyFor("1000")))
        assertFalse(servers.cdn.requests.contains("live-configs/assets-latest.json"))
        assertEquals(servers.cdn.nameOf("songs.json"), component.assetManagerProvider.get().getMd5("songs.json"))
    }

    @Test
    fun aPinnedConfigOnDiskThatDoesNotParseGivesWayToTheBundledOne() {
        // A lone "{" can't parse, so the stored pinned config is dropped: no history request, no
        // md5 for songs.json, yet loading still finishes once.
        java.io.File(app.filesDir, servers.cdn.historyFor("484")).writeText("{")
        load()
        assertFalse(servers.cdn.requests.contains("assets-history/" + servers.cdn.historyFor("484")))
        assertNull(component.assetManagerProvider.get().getMd5("songs.json"))
        assertEquals(1, prefs.getInt("loadingCounter", 0))
    }

    @Test
    fun withoutTheFreezeTheLatestConfigIsTaken() {
        // commit() writes synchronously, so the cheat is already set when loading reads it.
        component.analyticsPreferencesProvider.get().chPreferences.edit().putBoolean(Cheat.IgnoreDLCFreeze.name, true).commit()
        load()
        assertFalse(servers.cdn.requests.contains("live-configs/freeze-android.json"))
        assertTrue(servers.cdn.requests.contains("live-configs/assets-latest.json"))
        assertEquals(servers.cdn.nameOf("songs.json"), component.assetManagerProvider.get().getMd5("songs.json"))
    }

    /** Signs the app in as [account] with [token], as a finished sign-in leaves it. */
    private fun signIn(account: AccountBackend.Account, token: String) {
        // Sets accountInfo and accessToken directly with a free membership, without any call to
        // the backend.
        val accountManager = component.accountManagerProvider.get()
        accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
        accountManager.accessToken = token
    }

    @Test
    fun withoutAnAccountNothingIsChecked() {
        load()
        assertFalse(servers.backend.calls.contains("authenticate"))
    }

    @Test
    fun aSessionTheServerNoLongerKnowsIsCleared() {
        // The backend never opened "expired-token", so authentication rejects it and both the
        // account info and the stored token are cleared.
        signIn(servers.backend.createAccount("gone@example.com"), "expired-token")
        load()
        assertTrue(servers.backend.calls.contains("authenticate"))
        assertNull(component.accountManagerProvider.get().accountInfo)
        assertNull(prefs.getString("accessToken", null))
    }

    @Test
    fun aKnownSessionIsRenewedAndIntercomGetsTheStatus() {
        val account = servers.backend.createAccount("singer@example.com")
        val token = servers.backend.openSession(account)
        signIn(account, token)
        load()
        val accountManager = component.accountManagerProvider.get()
        assertEquals(account.accountID, accountManager.accountInfo?.accountID)
        // Renewal means the manager now holds a non-null token that differs from the one it
        // started with.
        assertTrue(accountManager.accessToken != null && accountManager.accessToken != token)
        assertEquals(account.profiles[0].get("profileID").asString, accountManager.activeProfile?.profileID)
        // A free account has no active membership.
        assertEquals(false, Intercom.client().userAttributes["Status"])
    }

    @Test
    fun aServerErrorKeepsTheSessionAndIsReported() {
        // A suspended account makes authentication fail on the server; the old token is kept and
        // an authenticate_error event is logged under Analytics.
        val account = servers.backend.createAccount("held@example.com").apply { suspended = true }
        val token = servers.backend.openSession(account)
        signIn(account, token)
        load()
        assertEquals(token, component.accountManagerProvider.get().accessToken)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("authenticate_error") })
    }

    @Test
    fun storedDataOfOlderVersionsIsMigrated() {
        // Seeds the keys of older versions synchronously, so the migration sees them during load.
        prefs.edit()
            .putBoolean("onboardingCompleted", true)
            .putString("voiceType", "baritone")
            .putString("sex", "male")
            .putInt("yearOfBirth", 1990)
            .putBoolean("libraryUnlocked", true)
            .putString("songTranspositionMap", """{"1": 3}""")
            .commit()
        load()
        val singer = component.progressManagerProvider.get().singerData
        assertTrue(singer.finishedOnboarding)
        assertEquals("baritone", singer.voiceType)
        assertEquals("male", singer.sex)
        assertEquals(1990, singer.yearOfBirth)
        // Installed before version 108: the first course's items count as done and the songs as unlocked.
        assertTrue(singer.isJourneyIDCompleted("getting_started"))
        assertTrue(singer.seenEvents.contains("unlocked_songs_4"))
        assertEquals(3, singer.songs["1"]?.transposition)
        // Every old key must be gone once migrated, and lastMigration records the version the
        // migration ran at.
        listOf("onboardingCompleted", "voiceType", "sex", "yearOfBirth", "libraryUnlocked", "songTranspositionMap")
            .forEach { assertFalse(it, prefs.contains(it)) }
        assertEquals(484, prefs.getInt("lastMigration", 0))
    }
}
