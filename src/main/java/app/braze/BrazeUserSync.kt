/*
 * Mirrors the logged-in account onto the current Braze user. An attribute is sent only when its
 * value differs from the copy cached in private SharedPreferences. syncUser runs at construction
 * and at the start of each onAccountUpdated call, where it sets the loggedOut flag and switches
 * the Braze user. Both paths that change identity clear the cache, so every attribute is sent
 * again afterwards. setAttribute and the inline checks in onAccountUpdated all go through that
 * cache.
 */
package app.braze

import android.content.Context
import com.braze.Braze
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.services.account.AccountManager

// Keeps the Braze user in step with the logged-in account.
// Owns: per-attribute SharedPreferences diff cache, login-state (logged-out) tracking,
// identity (changeUser) reconcile on login, and AccountInfo-field attribute sync.
class BrazeUserSync(
    context: Context,
    val accountManager: AccountManager
) {
    val prefs = context.getSharedPreferences("com.melnora.braze-cache", Context.MODE_PRIVATE)
    val braze = Braze.getInstance(context)

    var loggedOut = false

    init {
        syncUser()
    }

    /**
     * Cases: no account but a Braze user id sets loggedOut; no account and no Braze id leaves
     * loggedOut false; an account whose id differs from Braze's triggers changeUser.
     */
    fun syncUser() {
        val currentUserId = braze.currentUser?.userId
        val accountId = accountManager.accountInfo?.accountID

        // Braze still has a user but no account is logged in: stop sending attributes.
        if (accountId == null && !currentUserId.isNullOrEmpty()) {
            loggedOut = true
            prefs.edit().clear().apply()
        } else {
            loggedOut = false
            if (accountId != currentUserId && accountId != null) {
                braze.changeUser(accountId)
                prefs.edit().clear().apply()
            }
        }
    }

    fun setAttribute(key: String, value: String) {
        if (loggedOut) return
        // cacheIfChanged stores the new value before the send, so a repeated call with the same
        // value sends nothing.
        if (!cacheIfChanged(key, value)) return
        braze.currentUser?.setCustomUserAttribute(key, value)
    }

    fun cacheIfChanged(key: String, value: String): Boolean {
        val cached = prefs.getString(key, null)
        if (cached == value) return false
        prefs.edit().putString(key, value).apply()
        return true
    }

    fun onAccountUpdated(accountInfo: AccountInfo) {
        syncUser()
        if (loggedOut) return
        if (braze.currentUser == null) return

        val email = accountInfo.email
        if (!email.isNullOrEmpty() && !loggedOut && cacheIfChanged(
                "email",
                email
            )
        ) {
            braze.currentUser?.setEmail(email)
        }

        if (!loggedOut && cacheIfChanged("language", "en")) {
            braze.currentUser?.setLanguage("en")
            braze.currentUser?.setCustomUserAttribute("app_language", "en")
        }

        setAttribute("account_created_at", accountInfo.registrationTime)

        val birthYear = accountManager.activeProfile
            ?.profilePersonalInfo
            ?.yearOfBirth
            ?.toInt()
            ?: return

        if (!loggedOut) {
            // contains is checked because getInt's default 0 would otherwise match a birth year of
            // 0 that was never sent.
            val yobChanged = if (!prefs.contains("year_of_birth") || prefs.getInt("year_of_birth", 0) != birthYear) {
                prefs.edit().putInt("year_of_birth", birthYear).apply()
                true
            } else {
                false
            }
            if (yobChanged) {
                braze.currentUser?.setCustomUserAttribute("year_of_birth", birthYear)
            }
        }
    }
}
