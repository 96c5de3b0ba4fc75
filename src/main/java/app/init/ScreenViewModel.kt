package app.init

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model of type [T] for the current screen: kept by the current owner (the navigation
 * entry, or the activity outside the graph) and made by the activity's keyed factory, so it is
 * injected and reads the entry's arguments from its SavedStateHandle.
 */
@Composable
inline fun <reified T : ViewModel> screenViewModel(): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner" }
    val delegate = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: ViewModelProvider.NewInstanceFactory()
    return viewModel(owner, factory = LocalContext.current.injectedActivity().viewModelFactory(delegate))
}

/** The InjectedActivity behind this context. */
tailrec fun Context.injectedActivity(): InjectedActivity =
    this as? InjectedActivity ?: (this as ContextWrapper).baseContext.injectedActivity()
