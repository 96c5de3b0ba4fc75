/*
 * Robolectric tests that drive the app's account flows against stub servers: sign-in by e-mail
 * code, Google, Facebook or skipping, the route taken after sign-in, the account screen with
 * logout and deletion, and adding, editing, deleting and switching singer profiles. Each test
 * seeds the stub backend, launches MainActivity through start, then taps and types through Host
 * and waits with Host.runUntil before asserting on the backend's recorded calls, the account
 * manager and the current route. Text lookups go through allNodes, which reads every window's
 * semantics tree, so dialog buttons are found too. A test that launches a second time first
 * destroys the earlier activity taken from started.
 */
package com.melnora.simplysingdroid

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.init.ApplicationComponent
import com.facebook.login.LoginManager
import com.google.gson.JsonObject
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import stubs.AccountBackend
import stubs.StubServers
import ze.strings.EncodedScreenHolder
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The account jobs from the start: sign in by e-mail code, the account, its deletion, singer profiles; and their rules. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : JobsTest() {
    @Before
    fun onboardingDone() {
        // Runs before each test; the tests that expect the onboarding route set this back to false
        // themselves.
        accountManager.progressManager.singerData.finishedOnboarding = true
    }

    /** A returning user, signed in on the backend with [profiles] profiles. */
    private fun returningUser(profiles: Int = 1): AccountBackend.Account {
        val account = servers.backend.createAccount("singer@example.com")
        // The account already has a first profile, so the loop adds profiles 2 up to [profiles];
        // with the default 1 the range 2..1 is empty. Each added profile's ID is the account ID
        // plus "-extra" and its index (for example "-extra2"), which the switching tests later
        // read back as the active profile ID.
        for (i in 2..profiles) account.profiles += JsonObject().apply {
            addProperty("profileID", "${account.accountID}-extra$i")
            add("profilePersonalInfo", JsonObject().apply { addProperty("nickname", "Singer $i"); addProperty("avatarName", "branded_squirrel") })
        }
        signIn(account)
        return account
    }

    private fun start(route: String? = null): MainActivity {
        val activity = launch()
        // Waits until the app has left its "loading" route; the assert fails if runUntil gives up
        // first.
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        // For a route such as "edit_profile/abc" or "log_in?selectedPurchaseSku=monthly", it waits
        // only for a route starting with "edit_profile" or "log_in", the part before any '/' or
        // '?'.
        route?.let { activity.navController!!.navigate(it); Host.runUntil { route(activity)!!.startsWith(it.substringBefore('?').substringBefore('/')) } }
        return activity
    }

    /** The Compose roots of every window, dialogs included (Host reads the activity's own window only). */
    private fun allNodes(): List<SemanticsNode> {
        // WindowManagerGlobal's private mViews list holds the root view of every window, dialogs
        // included, so it is read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Descends through view groups to collect every Compose root in a window's view tree.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens a semantics tree depth-first, each node coming before its children.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return views.filterIsInstance<View>().flatMap(::roots).flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node can carry several text values, and each of them is returned.
     */
    private fun texts() = allNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The clickable node around the last node showing [text] (a dialog shows over the screen). */
    private fun clickable(text: String) = allNodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    /**
     * A control counts as enabled unless its clickable ancestor carries the Disabled property.
     */
    private fun enabled(text: String) = SemanticsProperties.Disabled !in clickable(text).config

    private fun tapLast(text: String) {
        // Runs the click action directly, then idles the main looper so the work it posted is done
        // before the next lookup. The account and profile tests use it for the confirm button in a
        // dialog whose text also shows on the screen, such as the second "Log out".
        clickable(text).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the text field labelled [label]. */
    private fun typeInto(activity: MainActivity, label: String, text: String) {
        Host.tap(activity, label)
        Host.type(activity, text)
    }

    private fun requestCode(activity: MainActivity, email: String) {
        // Does not wait for an answer; each caller waits for "SIGN IN" or for an error text
        // itself.
        typeInto(activity, "E-mail", email)
        Host.tap(activity, "CONTINUE")
    }

    @Test
    fun signInByEmailCode() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Standard output is captured while the code is requested, because that is where the stub
        // mail line with the code appears; finally puts it back even if start or the wait fails.
        System.setOut(PrintStream(out, true))
        val activity = try {
            start("log_in").also { requestCode(it, "new@example.com"); Host.runUntil { "SIGN IN" in texts() } }
        } finally { System.setOut(stdout) }
        // The code is read back from the stub backend so the test types the one that was actually
        // issued.
        val code = servers.backend.pendingCode("new@example.com")
        assertTrue(out.toString(), out.toString().contains("MAIL to new@example.com: your sign-in code is $code"))
        typeInto(activity, "Code", code)
        Host.tap(activity, "SIGN IN")
        assertTrue(Host.runUntil { accountManager.accountInfo?.email == "new@example.com" && !route(activity)!!.startsWith("log_in") })
        assertTrue("sign-in/email" in servers.backend.calls)
    }

    @Test
    fun aWrongCodeShowsTheCodesErrorAndSignsNobodyIn() {
        val activity = start("log_in")
        requestCode(activity, "new@example.com")
        assertTrue(Host.runUntil { "SIGN IN" in texts() })
        val code = servers.backend.pendingCode("new@example.com")
        // Picks a code that cannot match the issued one: "111111", or "222222" when the issued
        // code is "111111".
        typeInto(activity, "Code", if (code == "111111") "222222" else "111111")
        Host.tap(activity, "SIGN IN")
        assertTrue(Host.runUntil { "Could not verify sign in code" in texts() })
        assertNull(accountManager.accountInfo)
    }

    @Test
    fun aCodeRequestThatFailsShowsTheErrorAndTracksItsText() {
        val activity = start("log_in")
        // With no active network the code request fails, and the error text is also expected in
        // the analytics log.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        requestCode(activity, "new@example.com")
        assertTrue(Host.runUntil { "Something went wrong" in texts() })
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "sign_in_error" in it.msg && "No network connection" in it.msg })
        assertFalse("SIGN IN" in texts())
    }

    @Test
    fun anEmptyOrMalformedEmailIsRefused() {
        val activity = start("log_in")
        // CONTINUE stays disabled while the field is empty; a malformed address shows the error,
        // and no request reaches the backend.
        assertFalse(enabled("CONTINUE"))
        requestCode(activity, "not-an-address")
        assertTrue(Host.runUntil { "Enter a valid e-mail address" in texts() })
        assertFalse("sign-in/email" in servers.backend.calls)
        assertFalse("SIGN IN" in texts())
    }

    /** Answers the Google sign-in activity the app started with the Google account of [email]. */
    private fun pickGoogleAccount(activity: MainActivity, email: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
        // Answers the sign-in request with RESULT_OK and the account's e-mail under the
        // "authAccount" extra.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("authAccount", email))
    }

    @Test
    fun googleSignsInTheAccountOfItsEmail() {
        // The account exists before sign-in, which is what sends the user on to who_is_singing.
        val account = servers.backend.createAccount("singer@example.com")
        val activity = start("log_in")
        Host.tap(activity, "CONTINUE WITH GOOGLE")
        pickGoogleAccount(activity, "singer@example.com")
        // An account that was there before goes on to who is singing.
        assertTrue(Host.runUntil { route(activity)!!.startsWith("who_is_singing") })
        assertEquals(account.accountID, accountManager.accountInfo?.accountID)
        assertTrue("sign-in/google" in servers.backend.calls)
    }

    @Test
    fun facebookSignsInItsUsersAccount() {
        val activity = start("log_in")
        Host.tap(activity, "CONTINUE WITH FACEBOOK")
        assertTrue(Host.runUntil { accountManager.accountInfo?.email == LoginManager.STAND_IN_EMAIL && route(activity) == "journey" })
        assertTrue("sign-in/facebook" in servers.backend.calls)
    }

    @Test
    fun skipSignsInAnonymously() {
        val activity = start("log_in")
        Host.tap(activity, "SKIP")
        assertTrue(Host.runUntil { accountManager.isLoggedIn && route(activity) == "journey" })
        // An anonymous sign-in leaves an account on the backend with an empty e-mail.
        assertEquals("", servers.backend.account(accountManager.accountInfo!!.accountID).email)
    }

    @Test
    fun afterSignInTheRouteIsChosen() {
        // A pending purchase: back to the screen that asked, with its SKU.
        var activity = start("library")
        // The SKU in the query must come back in the library entry's saved-state handle after
        // sign-in.
        activity.navController!!.navigate("log_in?selectedPurchaseSku=monthly")
        assertTrue(Host.runUntil { "CONTINUE WITH FACEBOOK" in texts() })
        Host.tap(activity, "CONTINUE WITH FACEBOOK")
        assertTrue(Host.runUntil { route(activity) == "library" })
        assertEquals("monthly", activity.navController!!.currentBackStackEntry!!.savedStateHandle.get<String>("selectedPurchaseSku"))
        // A member: the library.
        val membership = servers.backend.account(accountManager.accountInfo!!.accountID)!!.membershipInfo
        // With days remaining the account counts as a member, so sign-in lands in the library and
        // the account manager reports it enabled.
        membership.addProperty("daysRemaining", 30)
        activity.navController!!.navigate("log_in")
        assertTrue(Host.runUntil { "CONTINUE WITH FACEBOOK" in texts() })
        Host.tap(activity, "CONTINUE WITH FACEBOOK")
        assertTrue(Host.runUntil { route(activity) == "library" && accountManager.isEnabled() })
        // Neither a member nor through onboarding: the start again, which goes on to onboarding.
        started.removeAt(0).pause().stop().destroy()
        membership.addProperty("daysRemaining", 0)
        accountManager.progressManager.singerData.finishedOnboarding = false
        activity = start("log_in")
        assertTrue(Host.runUntil { "SKIP" in texts() })
        Host.tap(activity, "SKIP")
        assertTrue(Host.runUntil { accountManager.isLoggedIn && route(activity) == "onboarding_container" })
    }

    @Test
    fun theAccountShowsAndLogsOut() {
        val account = returningUser()
        // Kept so the test can check that logout replaces the access token.
        val token = accountManager.accessToken
        val activity = start("account")
        assertTrue(Host.runUntil { "singer@example.com" in texts() && "free" in texts() })
        Host.tap(activity, "Log out")
        // The first tap opens a confirmation dialog; this taps the dialog's own "Log out".
        tapLast("Log out")
        assertTrue(Host.runUntil { "logout" in servers.backend.calls && accountManager.accessToken != token && route(activity) != "account" })
        assertTrue(accountManager.accountInfo?.email != account.email)
    }

    @Test
    fun deletingTheAccountNeedsDeleteTyped() {
        val account = returningUser()
        val activity = start("delete_confirmation")
        assertFalse(enabled("CONFIRM"))
        // Lower-case "delete" leaves CONFIRM disabled; it turns enabled only after "DELETE" is
        // typed.
        Host.type(activity, "delete")
        assertFalse(enabled("CONFIRM"))
        Host.type(activity, "DELETE")
        assertTrue(enabled("CONFIRM"))
        Host.tap(activity, "CONFIRM")
        assertTrue(Host.runUntil { "We'll miss you!" in texts() })
        // The stub backend no longer has the account once the goodbye text shows.
        assertNull(servers.backend.account(account.accountID))
        tapLast("OK")
        assertTrue(Host.runUntil { route(activity) != "delete_confirmation" && route(activity) != "loading" })
    }

    @Test
    fun aNewProfileReachesTheBackend() {
        val account = returningUser()
        val activity = start("add_profile")
        typeInto(activity, "Name", "Ann")
        typeInto(activity, "Year of birth", "1990")
        Host.tap(activity, "SAVE")
        // Two profiles: the returning user's first one and the one just saved, whose year arrives
        // as the number 1990.
        assertTrue(Host.runUntil { account.profiles.size == 2 })
        val info = account.profiles[1].getAsJsonObject("profilePersonalInfo")
        assertEquals("Ann", info.get("nickname").asString)
        assertEquals(1990, info.get("yearOfBirth").asInt)
    }

    @Test
    fun addingAProfileIsOfferedOnlyBelowFive() {
        returningUser(profiles = 4)
        var activity = start("settings")
        assertTrue(Host.runUntil { "ADD PROFILE" in texts() })
        // The manage-profiles screen's route comes from EncodedScreenHolder.
        activity.navController!!.navigate(EncodedScreenHolder.ROUTE)
        assertTrue(Host.runUntil { "Add profile" in texts() })
        started.removeAt(0).pause().stop().destroy()
        // Another account signs in: the first one's active profile is not kept (settings needs the active profile).
        accountManager.clearSession()
        returningUser(profiles = 5)
        activity = start("settings")
        assertTrue(Host.runUntil { "Singer 5" in texts() })
        // With five profiles, neither the settings screen nor the manage screen offers to add
        // another.
        assertFalse("ADD PROFILE" in texts())
        activity.navController!!.navigate(EncodedScreenHolder.ROUTE)
        assertTrue(Host.runUntil { "Singer 5" in texts() && route(activity) == EncodedScreenHolder.ROUTE })
        assertFalse("Add profile" in texts())
    }

    private fun personalInfo(account: AccountBackend.Account, index: Int) = account.profiles[index].getAsJsonObject("profilePersonalInfo")

    @Test
    fun aProfileIsEditedWithAnAvatarPicked() {
        val account = returningUser()
        val activity = start("settings")
        Host.tap(activity, "MANAGE PROFILES")
        assertTrue(Host.runUntil { "Edit" in texts() })
        Host.tap(activity, "Edit")
        assertTrue(Host.runUntil { "CHANGE AVATAR" in texts() })
        Host.tap(activity, "CHANGE AVATAR")
        assertTrue(Host.runUntil { route(activity) == "select_profile_avatar" })
        Host.tap(activity, "avatar_teal.png")
        assertTrue(Host.runUntil { route(activity)!!.startsWith("edit_profile") })
        typeInto(activity, "Name", "Tina")
        Host.tap(activity, "SAVE")
        assertTrue(Host.runUntil { route(activity) == EncodedScreenHolder.ROUTE && "Tina" in texts() })
        assertEquals("Tina", personalInfo(account, 0).get("nickname").asString)
        // The avatar saved is the picked file's name without "avatar_" and ".png":
        // "avatar_teal.png" becomes "teal".
        assertEquals("teal", personalInfo(account, 0).get("avatarName").asString)
        // The edit saves the profile's age; one that has none counts as 18.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18, personalInfo(account, 0).get("yearOfBirth").asInt)
    }

    @Test
    fun theAvatarPickedReachesAddProfile() {
        val account = returningUser()
        val activity = start("add_profile")
        Host.tap(activity, "CHANGE AVATAR")
        assertTrue(Host.runUntil { route(activity) == "select_profile_avatar" })
        Host.tap(activity, "avatar_pink.png")
        // The picked avatar is found by its content description on the add-profile screen.
        assertTrue(Host.runUntil { route(activity) == "add_profile" && "avatar_pink.png" in allNodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        typeInto(activity, "Name", "Ann")
        typeInto(activity, "Year of birth", "1990")
        Host.tap(activity, "SAVE")
        assertTrue(Host.runUntil { account.profiles.size == 2 })
        assertEquals("pink", personalInfo(account, 1).get("avatarName").asString)
    }

    @Test
    fun aProfileCanBeDeletedOnlyWhenAnotherIsLeft() {
        var account = returningUser()
        var activity = start("edit_profile/${account.profiles[0].get("profileID").asString}")
        assertTrue(Host.runUntil { "SAVE" in texts() })
        // An account with one profile gets no DELETE PROFILE button.
        assertFalse("DELETE PROFILE" in texts())
        started.removeAt(0).pause().stop().destroy()
        account = returningUser(profiles = 2)
        activity = start("edit_profile/${account.profiles[1].get("profileID").asString}")
        assertTrue(Host.runUntil { "DELETE PROFILE" in texts() })
        Host.tap(activity, "DELETE PROFILE")
        tapLast("Delete")
        assertTrue(Host.runUntil { account.profiles.size == 1 && !route(activity)!!.startsWith("edit_profile") })
        // Deleting the second profile leaves only the first, whose ID is the account ID plus "-1".
        assertEquals(account.accountID + "-1", account.profiles[0].get("profileID").asString)
    }

    @Test
    fun switchingTheProfileInSettingsAttachesItsProgress() {
        val account = returningUser(profiles = 2)
        val activity = start("settings")
        assertTrue(Host.runUntil { "Singer 2" in texts() })
        Host.tap(activity, "Singer 2")
        // Tapping a profile opens a dialog, and its Switch button makes that profile the active
        // one.
        tapLast("Switch")
        // The new singer has not been through onboarding yet.
        assertTrue(Host.runUntil { route(activity) == "onboarding_container" })
        assertEquals("${account.accountID}-extra2", accountManager.getActiveProfileId())
        // Switching must also call the backend to attach the profile's progress.
        assertTrue("profiles/attach-progress" in servers.backend.calls)
    }

    @Test
    fun whoIsSingingSelectsTheProfilePicked() {
        // Asked before a purchase: back to the screen that asked, with its SKU.
        val account = returningUser(profiles = 2)
        var activity = start("library")
        activity.navController!!.navigate("who_is_singing?selectedPurchaseSku=monthly")
        assertTrue(Host.runUntil { "Singer 2" in texts() })
        Host.tap(activity, "Singer 2")
        assertTrue(Host.runUntil { route(activity) == "library" })
        // The SKU comes back in the library entry's saved-state handle, and the picked profile is
        // now the active one.
        assertEquals("monthly", activity.navController!!.currentBackStackEntry!!.savedStateHandle.get<String>("selectedPurchaseSku"))
        assertEquals("${account.accountID}-extra2", accountManager.getActiveProfileId())
        // Without a purchase: the start again, for the profile picked (not yet through onboarding).
        started.removeAt(0).pause().stop().destroy()
        // Signs in again on the stub backend before the second launch.
        returningUser(profiles = 2)
        activity = start("who_is_singing")
        assertTrue(Host.runUntil { "Singer 2" in texts() })
        Host.tap(activity, "Singer 2")
        assertTrue(Host.runUntil { route(activity) == "onboarding_container" })
    }
}
