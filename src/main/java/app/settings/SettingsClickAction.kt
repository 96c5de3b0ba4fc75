/*
 * Runs the settings screen's click handlers, one per action code stored with the
 * SettingsViewModel. Most codes log a button event via trackButton; codes 1 to 3 and 6 to 8 set a
 * navigation destination. Other codes open an external link, dismiss or confirm a pending profile
 * switch, or open Intercom.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import routes.RouteUtils
import app.navigation.NavigationDestination
import ze.strings.EncodedScreenHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingsClickAction : Function0<Unit> {
	val action: Int
	val viewModel: SettingsViewModel

	constructor(
		viewModel: SettingsViewModel,
		action: Int,
	) {
		this.action = action
		this.viewModel = viewModel
	}

	companion object {
		// Builds an application context through the hidden ActivityThread API
		@JvmStatic
		fun createAppContext(): Context? {
			// Gets the current ActivityThread, its mBoundApplication record and that record's info
			// field, then passes the thread and info to ContextImpl.createAppContext. Any
			// reflective failure is printed and gives null, and so does a result that is not a
			// Context.
			return try {
				val forName = Class.forName("android.app.ActivityThread")
				val declaredMethod = forName.getDeclaredMethod("currentActivityThread")
				declaredMethod.isAccessible = true
				val invoke = declaredMethod.invoke(null as Any?)
				val declaredField = forName.getDeclaredField("mBoundApplication")
				declaredField.isAccessible = true
				val obj = declaredField.get(invoke)
				val declaredField2 = obj.javaClass.getDeclaredField("info")
				declaredField2.isAccessible = true
				val arg = declaredField2.get(obj)
				val declaredMethod2 =
					Class.forName("android.app.ContextImpl")
						.getDeclaredMethod("createAppContext", forName, arg.javaClass)
				declaredMethod2.isAccessible = true
				val invoke2 = declaredMethod2.invoke(null as Any?, invoke, arg)
				if (invoke2 is Context) invoke2 else null
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}
	}

	override fun invoke() {
		val viewModel = this.viewModel
		when (this.action) {
			// NEW_TASK is needed because the context is not an Activity. A null from
			// createAppContext skips the launch here.
			0 ->
				SettingsClickAction.createAppContext()?.startActivity(
					Intent("android.intent.action.VIEW")
						.setData(Uri.parse("https://t.me/example_channel"))
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				)
			1 -> {
				BaseSimplyViewModel.trackButton(viewModel, "restore_purchase", viewModel.screenName)
				viewModel.navigation.value = NavigationDestination("restore_purchase")
			}
			2 -> {
				BaseSimplyViewModel.trackButton(viewModel, "add_profile", viewModel.screenName)
				viewModel.navigation.value = NavigationDestination("add_profile")
			}
			3 -> {
				BaseSimplyViewModel.trackButton(viewModel, "manage_profiles", viewModel.screenName)
				viewModel.navigation.value = NavigationDestination(EncodedScreenHolder.ROUTE)
			}
			4 -> {
				BaseSimplyViewModel.trackButton(
					viewModel,
					"switch_profile_dismiss",
					viewModel.screenName,
				)
				// Code 4 drops both the pending flow and the chosen profile without switching.
				viewModel.pendingProfileFlow.value = null
				viewModel.selectedProfile = null
			}
			5 -> {
				viewModel.pendingProfileFlow.value = null
				// Throws when no Profile is selected, after the pending flow has already been
				// cleared.
				val profile = (viewModel.selectedProfile as? Profile)!!
				viewModel.selectedProfile = null
				viewModel.syncingFlow.value = java.lang.Boolean.TRUE
				// The switch and the follow-up routing run in viewModelScope, so they are
				// cancelled if the view model is cleared. syncingFlow was set true just before the
				// launch.
				viewModel.viewModelScope.launch(
					block =
					{ viewModel.accountManager.switchProfile(profile); startupRoute(viewModel) },
				)
			}
			6 -> {
				BaseSimplyViewModel.trackButton(viewModel, "create_account", viewModel.screenName)
				val destination = RouteUtils.buildRouteUrl("log_in", null, mapOf("signUp" to true, "cancelInsteadOfSkip" to true))
				viewModel.navigation.value = NavigationDestination(destination, null)
			}
			7 -> {
				BaseSimplyViewModel.trackButton(viewModel, "go_premium", viewModel.screenName)
				val buildRouteUrlWithDefaults =
					RouteUtils.buildRouteUrl(
						"paywall",
						null,
						mapOf(
							Pair("songId", null),
							Pair("transposition", 0),
						),
					)
				viewModel.navigation.value = NavigationDestination(buildRouteUrlWithDefaults)
			}
			// Code 8 navigates to account without logging a button event.
			8 -> viewModel.navigation.value = NavigationDestination("account", null)
			9 -> {
				BaseSimplyViewModel.trackButton(viewModel, "help_center", viewModel.screenName)
				// Opens the Intercom help center limited to a single collection id.
				Intercom.client()
					.presentContent(
						IntercomContent.HelpCenterCollections(listOf("3969535"))
					)
			}
			else -> {
				// Every code above 9, and any negative code, lands here: user attributes are
				// refreshed before the Intercom messenger opens.
				BaseSimplyViewModel.trackButton(viewModel, "have_a_question", viewModel.screenName)
				viewModel.intercomManager.updateUserAttributes()
				Intercom.client().present()
			}
		}
	}
}
