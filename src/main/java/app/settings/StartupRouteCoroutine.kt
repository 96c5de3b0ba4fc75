/*
 * Runs after a profile switch in SettingsClickAction and picks the next screen from the account's
 * state.
 */
package app.settings

import android.app.Application
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel
import app.navigation.NavigationDestination

// Loads the library, then routes to onboarding, the library or the journey
suspend fun startupRoute(vm: SettingsViewModel) {
	vm.libraryRepository.loadLibrary(
		vm.getApplication<Application>(),
		vm.analyticsLogger,
	)
	// Onboarding takes precedence: an unfinished singer goes to onboarding even when premium.
	// Otherwise premium accounts land on library and the rest on journey.
	val isFinishedOnboarding =
		vm.accountManager.progressManager.singerData
			.finishedOnboarding
	val navigation = vm.navigation
	if (!isFinishedOnboarding) {
		navigation.value = NavigationDestination("onboarding_container")
	} else if (vm.accountManager.isPremium()) {
		navigation.value = NavigationDestination("library")
	} else {
		navigation.value = NavigationDestination("journey")
	}
}
