/*
 * Drives MainActivity through the lesson feedback graph, the free feedback form and the poll for
 * those who didn't subscribe, and checks the screens reached, the lines logged under the
 * "Analytics" tag and whether Play's review flow was launched. Each test first calls start, which
 * leaves the app on the journey with a signed-in account. From there it navigates straight to the
 * route under test. The launches that ReviewManagerFactory records are shared between tests, so
 * they are emptied before each one.
 */
package com.melnora.simplysingdroid

import android.content.Context
import android.os.Looper
import app.init.ApplicationComponent
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import org.robolectric.shadows.ShadowLog
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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

/** The lesson feedback graph, the feedback form and the poll of those who didn't subscribe. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest : JobsTest() {
    @Before
    fun noReviewLaunched() {
        // The recorded launches outlive a test, so without this clear a launch from an earlier
        // test would satisfy or break the checks below.
        ReviewManagerFactory.launched.clear()
    }

    /**
     * Onboarding is marked finished and the account signed in before launch, so the loading route
     * leads to the journey and not to onboarding.
     */
    private fun start(): MainActivity {
        val account = servers.backend.createAccount("singer@example.com")
        accountManager.progressManager.singerData.finishedOnboarding = true
        signIn(account)
        // commit writes the preference at once, so the value is stored before the activity is
        // started on the next line.
        app.getSharedPreferences("com.melnora.simplysingdroid.simplySharedPreferences", Context.MODE_PRIVATE).edit().putInt("firstInstalledVersion", 484).commit()
        val activity = launch()
        assertTrue(Host.runUntil { route(activity) == "journey" })
        return activity
    }

    /**
     * Waits until every given text is on screen at once, in any order; the result is false if that
     * never happens.
     */
    private fun shows(activity: MainActivity, vararg texts: String) = Host.runUntil { Host.textsOnScreen(activity).containsAll(texts.toList()) }

    /** The analytics events logged so far, one line each (name and properties). */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun anExcitingLessonIsThankedAndAsksForAReview() {
        val activity = start()
        // The graph the journey opens after a lesson (DeferredNavAction 14).
        activity.navController!!.navigate("journey_item_feedback")
        assertTrue(shows(activity, "How is this course so far?"))
        Host.tap(activity, "Exciting")
        assertTrue(shows(activity, "Give Feedback", "SEND"))
        Host.type(activity, "Lovely lesson")
        Host.tap(activity, "SEND")
        assertTrue(shows(activity, "Thank you!"))
        // One logged line must carry both the typed text and the chosen rating in upper case.
        assertTrue(events().any { "button_click" in it && "Lovely lesson" in it && "EXCITING" in it })
        // Play's review flow was launched on this activity.
        assertTrue(Host.runUntil { ReviewManagerFactory.launched == listOf(activity) })
        // Its success logged by the first commit's DispatchLambda 23.
        assertTrue(Host.runUntil { events().any { "rate_us_requested" in it && "success" in it } })
        Host.tap(activity, "CLOSE")
        assertTrue(Host.runUntil { route(activity) == "journey" })
    }

    @Test
    fun theFeedbackFormTakesAtMost400CharactersAndIsSent() {
        val activity = start()
        activity.navController!!.navigate("give_us_feedback?titleText=Tell us&ctaText=SEND&showCloseButton=true&showBottomLine=true&origin=Settings")
        assertTrue(shows(activity, "Tell us", "SEND"))
        // Nothing typed, nothing to send; a text over the limit isn't taken.
        assertThrows(IllegalStateException::class.java) { Host.tap(activity, "SEND") }
        Host.type(activity, "x".repeat(401))
        assertThrows(IllegalStateException::class.java) { Host.tap(activity, "SEND") }
        Host.type(activity, "y".repeat(400))
        Host.tap(activity, "SEND")
        assertTrue(shows(activity, "Thank you!"))
        assertTrue(events().any { "button_click" in it && "y".repeat(400) in it })
        Host.tap(activity, "CLOSE")
        assertTrue(Host.runUntil { route(activity) == "journey" })
        // Unlike the lesson feedback, this form never starts the review flow.
        assertTrue(ReviewManagerFactory.launched.isEmpty())
    }

    @Test
    fun thePollIsAnsweredFromItsListOrWithAnotherReason() {
        val activity = start()
        activity.navController!!.navigate("non_optiners_poll")
        assertTrue(shows(activity, "Not sure if you want to subscribe?"))
        // CONTINUE is refused while no reason is chosen.
        assertThrows(IllegalStateException::class.java) { Host.tap(activity, "CONTINUE") }
        Host.tap(activity, "It's too expensive")
        Host.tap(activity, "CONTINUE")
        assertTrue(Host.runUntil { route(activity) == "journey" })
        assertTrue(events().any { "button_click" in it && "too expensive" in it })

        // The poll is opened a second time to take the other path, a free reason sent with SEND
        // instead of CONTINUE.
        activity.navController!!.navigate("non_optiners_poll")
        assertTrue(shows(activity, "Not sure if you want to subscribe?"))
        Host.tap(activity, "It\u2019s something else")
        Host.type(activity, "I sing in a choir")
        Host.tap(activity, "SEND")
        assertTrue(Host.runUntil { route(activity) == "journey" })
        assertTrue(events().any { "button_click" in it && "other" in it && "I sing in a choir" in it })
    }
}
