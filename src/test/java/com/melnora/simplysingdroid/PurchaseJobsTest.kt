package com.melnora.simplysingdroid

import android.content.Context
import android.os.Looper
import app.init.ApplicationComponent
import com.android.billingclient.api.BillingClient
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import java.util.Calendar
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

/** The paywall, the parental gate and the pre-paywall song preview, against the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest : JobsTest() {
    private val storePrices = LinkedHashMap(BillingClient.PRICES)

    @After
    fun restoreStore() {
        BillingClient.paidForTesting = false
        BillingClient.PRICES.clear()
        BillingClient.PRICES.putAll(storePrices)
    }

    /** A returning user signed in on the backend, no member, born in [yearOfBirth] (0: not told). */
    private fun returningNonMember(yearOfBirth: Int = 0) {
        val account = servers.backend.createAccount("singer@example.com")
        accountManager.progressManager.singerData.finishedOnboarding = true
        accountManager.progressManager.singerData.yearOfBirth = yearOfBirth
        signIn(account)
    }

    private fun start(): MainActivity {
        val activity = launch()
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        return activity
    }

    private fun shows(activity: MainActivity, text: String) = Host.runUntil { text in Host.textsOnScreen(activity) }

    /** From the settings tab's GO PREMIUM to the paywall, once its products are listed. */
    private fun openPaywall(activity: MainActivity) {
        activity.navController!!.navigate("settings")
        assertTrue(shows(activity, "GO PREMIUM"))
        Host.tap(activity, "GO PREMIUM")
        assertTrue(Host.runUntil { route(activity)?.startsWith("paywall") == true })
        assertTrue(shows(activity, "12 months"))
    }

    @Test
    fun thePaywallListsTheStoresProductsAndAPurchaseTheStoreCancelsLeavesTheUserNoMember() {
        returningNonMember()
        val activity = start()
        openPaywall(activity)
        val texts = Host.textsOnScreen(activity)
        assertTrue(texts.containsAll(listOf("12 months", "$4.99 / month", "$59.99 billed yearly", "Best value", "1 month", "$12.99 / month", "$12.99 billed monthly")))
        assertTrue("Start yearly plan" in texts)
        Host.tap(activity, "1 month")
        assertTrue(shows(activity, "Start monthly plan"))
        Host.tap(activity, "Start monthly plan")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(route(activity)!!.startsWith("paywall"))
        assertFalse(Host.textsOnScreen(activity).any { it.startsWith("Something went wrong") })
        assertFalse(accountManager.isSubscribed())
        assertFalse(servers.backend.calls.any { "purchase" in it })
    }

    @Test
    fun aPurchaseTheStandInAnswersAsPaidIsRefusedByTheAppsSignatureCheck() {
        returningNonMember()
        val activity = start()
        openPaywall(activity)
        BillingClient.paidForTesting = true
        Host.tap(activity, "Start yearly plan")
        assertTrue(Host.runUntil { Host.textsOnScreen(activity).any { it.startsWith("Something went wrong") } })
        assertFalse(accountManager.isSubscribed())
        assertFalse(servers.backend.calls.any { "purchase" in it })
    }

    @Test
    fun theParentalGateRefusesAWrongAnswerAndLetsTheRightOneBackToThePaywall() {
        returningNonMember(yearOfBirth = Calendar.getInstance().get(Calendar.YEAR) - 8)
        val activity = start()
        openPaywall(activity)
        Host.tap(activity, "Start yearly plan")
        assertTrue(Host.runUntil { route(activity) == "adult_verification" })
        val question = Host.textsOnScreen(activity).first { it.startsWith("How much is") }
        val (a, op, b) = Regex("(\\d+) ([+-]) (\\d+)").find(question)!!.destructured
        val answer = if (op == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()
        // What is no number (a number keyboard still types a point) is a wrong answer as well.
        Host.type(activity, "4.")
        Host.tap(activity, "Confirm")
        assertTrue(shows(activity, "Wrong answer"))
        Host.type(activity, (answer + 1).toString())
        Host.tap(activity, "Confirm")
        assertTrue(shows(activity, "Wrong answer"))
        assertFalse(accountManager.isAdultVerified)
        Host.type(activity, answer.toString())
        Host.tap(activity, "Confirm")
        assertTrue(Host.runUntil { route(activity)?.startsWith("paywall") == true })
        assertTrue(accountManager.isAdultVerified)
    }

    @Test
    fun theSongPreviewShowsTheSongAndLeadsToItsPaywall() {
        returningNonMember()
        val activity = start()
        activity.navController!!.navigate("pre_paywall_song_preview?songId=2&transposition=0")
        assertTrue(shows(activity, "Twinkle, Twinkle, Little Star"))
        assertTrue(Host.runUntil { servers.cdn.requests.any { it.startsWith("assets/twinkle_twinkle_450-") } })
        Host.tap(activity, "GET FULL ACCESS")
        assertTrue(Host.runUntil { route(activity)?.startsWith("paywall") == true })
        assertEquals("2", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("songId"))
        assertTrue(shows(activity, "12 months"))
    }

    /** The monthly price: the store's micros over the months, cents 91-95 shown as .95, above as .99, a comma kept. */
    @Test
    fun theMonthlyPriceIsTheStoresPriceOverTheMonthsWithItsCentsRoundedUp() {
        BillingClient.PRICES["premium_12_months"] = arrayOf("$11.25", 11_250_000L, "USD")
        BillingClient.PRICES["premium_1_month"] = arrayOf("12,97 €", 12_970_000L, "EUR")
        returningNonMember()
        val activity = start()
        openPaywall(activity)
        val texts = Host.textsOnScreen(activity)
        assertTrue(texts.toString(), "$0.95 / month" in texts)
        assertTrue(texts.toString(), "12,99 € / month" in texts)
    }

    /** Not signed in, the purchase button leads to sign-up instead of the store. */
    @Test
    fun thePurchaseButtonSendsAUserWithNoAccountToSignUp() {
        accountManager.progressManager.singerData.finishedOnboarding = true
        val activity = start()
        activity.navController!!.navigate("paywall?songId=2&transposition=0")
        assertTrue(shows(activity, "Start yearly plan"))
        Host.tap(activity, "Start yearly plan")
        assertTrue(Host.runUntil { route(activity)?.startsWith("log_in") == true })
        assertEquals("true", activity.navController!!.currentBackStackEntry!!.arguments!!.get("signUp").toString())
    }

    /** The plan that sign-up hands back to the paywall is bought at once: the stand-in's paid answer is refused. */
    @Test
    fun thePlanThatSignUpHandsBackIsPurchasedAtOnce() {
        accountManager.progressManager.singerData.finishedOnboarding = true
        val activity = start()
        activity.navController!!.navigate("paywall?songId=2&transposition=0")
        assertTrue(shows(activity, "Start yearly plan"))
        Host.tap(activity, "Start yearly plan")
        assertTrue(shows(activity, "CONTINUE WITH FACEBOOK"))
        BillingClient.paidForTesting = true
        Host.tap(activity, "CONTINUE WITH FACEBOOK")
        assertTrue(Host.runUntil {
            route(activity)?.startsWith("paywall") == true && Host.textsOnScreen(activity).any { it.startsWith("Something went wrong") }
        })
        assertFalse(accountManager.isSubscribed())
    }

    /**
     * Each close of the paywall counts; the third (the experiment's default threshold) opens the poll of non-buyers. Each
     * close's progress sync is let end before the next: its answer replaces the local progress, and a close counted while
     * it is on its way would be lost.
     */
    @Test
    fun theThirdCloseOfThePaywallOpensThePoll() {
        returningNonMember()
        // The poll's experiment (for everyone) as an earlier launch stored it: a first launch's download may be skipped, as
        // its task can read the launch time that the loading stores just after starting it.
        app.getSharedPreferences("com.melnora.simplysingdroid.simplySharedPreferences", Context.MODE_PRIVATE).edit()
            .putLong("firstLaunchTime", 1).putString("experimentsMap", """{"showNonOptinersPoll":true}""").commit()
        val activity = start()
        for (closes in 1..2) {
            openPaywall(activity)
            Host.tap(activity, "Close")
            assertTrue(Host.runUntil { route(activity) == "settings" })
            assertTrue(Host.runUntil { servers.backend.calls.count { it == "progress/sync" } == closes && !accountManager.mutex.isLocked })
        }
        openPaywall(activity)
        Host.tap(activity, "Close")
        assertTrue(Host.runUntil { route(activity) == "non_optiners_poll" })
        assertTrue(Host.runUntil { servers.backend.calls.count { it == "progress/sync" } == 3 && !accountManager.mutex.isLocked })
        assertEquals(3, accountManager.progressManager.singerData.closedPurchaseScreenCount)
    }
}
