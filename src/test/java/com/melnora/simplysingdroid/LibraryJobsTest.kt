/*
 * Drives MainActivity through the song library: opening a section, searching and opening a song.
 * It also covers the song request form and the actions the settings screen offers. Each test sets
 * up a returning, signed-in user, then starts the activity and waits past its loading route. It
 * then taps by visible text and waits on the navigation route. The check that SEND is enabled
 * reads Compose semantics directly, since the visible texts don't tell whether a button is
 * disabled.
 */
package com.melnora.simplysingdroid

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import io.intercom.android.sdk.Intercom
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServers
import xe.strings.EncodedRouteHolder

/** The song library (browse a section, search, open a song), the song request, and the settings' actions. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest : JobsTest() {
    /** A returning user, signed in on the backend; a [member] (set on the backend by this test) lands in the library. */
    private fun returningUser(member: Boolean) {
        // A fresh backend account per test; the stub servers are started anew before each test by
        // the base class.
        val account = servers.backend.createAccount("singer@example.com")
        // The membership is set on the backend before signIn, so a member with 30 days remaining
        // lands in the library and a non-member on the journey.
        if (member) account.membershipInfo.addProperty("daysRemaining", 30)
        accountManager.progressManager.singerData.finishedOnboarding = true
        signIn(account)
    }

    private fun start(): MainActivity {
        val activity = launch()
        // Any route other than null or "loading" ends the wait, so each test asserts the route it
        // expects itself.
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        return activity
    }

    private fun shows(activity: MainActivity, text: String) = Host.runUntil { text in Host.textsOnScreen(activity) }

    @Test
    fun aSectionOpensWithItsSongsASearchFindsASongAndASongLeadsToItsKey() {
        returningUser(member = true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = start()
        assertEquals("library", route(activity))
        assertTrue(shows(activity, "See All"))
        Host.tap(activity, "See All")
        // currentDestination.route is the route's pattern, so the placeholder is compared, not the
        // section's name.
        assertTrue(Host.runUntil { route(activity) == "library_all_section_songs/{sectionName}" })
        assertTrue(shows(activity, "Auld Lang Syne"))
        Host.back(activity)
        assertTrue(Host.runUntil { route(activity) == "library" })

        // Typing into the library's search row opens the search.
        Host.type(activity, "T")
        assertTrue(Host.runUntil { route(activity) == "library_search" })
        Host.type(activity, "Twinkle")
        // The results list shows its new items once drawn.
        assertTrue(Host.runUntil { Host.screenshot(activity, File("target/screenshots/search.png")); "Twinkle, Twinkle, Little Star" in Host.textsOnScreen(activity) })
        assertFalse(Host.textsOnScreen(activity).contains("Auld Lang Syne"))
        Host.tap(activity, "Twinkle, Twinkle, Little Star")
        // The route carries the song's arguments, so only its start is compared; songId is read
        // back as the string "2".
        assertTrue(Host.runUntil { route(activity)?.startsWith("range_selection") == true })
        assertEquals("2", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("songId"))
    }

    @Test
    fun aSongRequestIsSentThankedAndClosed() {
        returningUser(member = true)
        val activity = start()
        assertTrue(shows(activity, "Request a song"))
        Host.tap(activity, "Request a song")
        assertTrue(Host.runUntil { route(activity) == EncodedRouteHolder.ROUTE })
        Host.type(activity, "Hallelujah")
        Host.tap(activity, "SEND")
        assertTrue(Host.runUntil { route(activity) == "song_request_thank_you" })
        Host.tap(activity, "Close")
        assertTrue(Host.runUntil { route(activity) == "library" })
    }

    @Test
    fun settingsOpenTheSupportAccountAndRestorePurchase() {
        returningUser(member = false)
        val activity = start()
        activity.navController!!.navigate("settings")
        assertTrue(shows(activity, "Help Center"))
        Host.tap(activity, "Help Center")
        Host.tap(activity, "Have a Question?")
        // Both taps are recorded by the Intercom client: the help center first, then the messenger
        // at index 1.
        assertEquals(2, Intercom.client().presented.size)
        assertEquals("messenger", Intercom.client().presented[1])
        Host.tap(activity, "Account")
        assertTrue(Host.runUntil { route(activity) == "account" })
        Host.back(activity)
        assertTrue(shows(activity, "Restore Purchase"))
        Host.tap(activity, "Restore Purchase")
        assertTrue(Host.runUntil { route(activity) == "restore_purchase" })
    }

    /** The request form's rule (its one field is the request's text, no e-mail): SEND stays off while the text is empty. */
    @Test
    fun anEmptyRequestCantBeSent() {
        returningUser(member = true)
        val activity = start()
        activity.navController!!.navigate(EncodedRouteHolder.ROUTE)
        assertTrue(shows(activity, "SEND"))
        assertFalse(sendEnabled(activity))
        Host.type(activity, "Hallelujah")
        assertTrue(sendEnabled(activity))
        // Typing an empty text must turn SEND off again, so the rule is checked both ways.
        Host.type(activity, "")
        assertFalse(sendEnabled(activity))
    }

    /** Whether the node showing SEND is clickable and not disabled. */
    private fun sendEnabled(activity: MainActivity): Boolean {
        // Collects every Compose root below the window's decor view by walking the view tree depth
        // first.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens a semantics tree in pre-order, each node before its children.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Takes the first node whose text is exactly "SEND" and throws NoSuchElementException if
        // none is found.
        val node = roots(activity.window.decorView).flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "SEND" } }
        // The text node may sit inside the button, so the search climbs from it, itself included,
        // to the first node with a click action.
        val button = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        return SemanticsProperties.Disabled !in button.config
    }
}
