/*
 * Bundles the preferences, course loader, progress manager, account manager and analytics logger
 * so they can be handed on together, alongside a fixed version number.
 */
package progress

import analytics.AnalyticsLogger
import com.melnora.simplysingdroid.services.account.AccountManager
import app.journey.CourseLoader
import app.analytics.AnalyticsPreferences

class ProgressDependencies(
    val simplySharedPreferences: AnalyticsPreferences,
    val courseManager: CourseLoader,
    val progressManager: ProgressManager,
    val accountManager: AccountManager,
    val analyticsLogger: AnalyticsLogger
) {
    val version: Int = 3
}
