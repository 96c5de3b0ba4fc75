/*
 * Composes the account screen and the delete-account confirmation. Each function resolves its view
 * model, falling back to screenViewModel when none is passed or the default bit is set. It then
 * collects the model's navigation flow, hands any destination to onNavigate and clears it. The
 * other flows feed the page's flags and dialogs. Each body runs inside a restart group whose
 * scope, when there is one, gets a ComposableWrapper holding the same arguments so Compose can
 * call the function again on recomposition.
 */
package auth

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.screens.ScreenComposables
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.account.ui.AccountScreenActions
import app.account.ui.DeleteAccountActions
import app.compose.render
import app.dialog.DialogScreenLambda
import app.init.screenViewModel
import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import unnamed.ComposableWrapper

/** The account screen and its delete-account confirmation. */
object AuthScreens {
    /**
     * account: the e-mail and membership of the signed-in account, log out (after a confirming
     * dialog) and delete account. Bits 1 and 2 of [defaults]: modifier, view model.
     */
    @JvmStatic
    fun AccountScreen(
        onNavigate: (NavigationDestination) -> Unit,
        modifier: Modifier?,
        viewModel: AccountScreenViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Opens the restart group that endRestartGroup closes below; what is composed between them
        // forms this call's recomposition scope.
        val restartComposer = composer.startRestartGroup(-1520478925)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<AccountScreenViewModel>()
            val destination by model.navigation.collectAsState()
            // Keyed on the destination, so it reruns whenever the destination changes; resetting
            // it to null lets the same destination trigger navigation again later, and the run for
            // null does nothing.
            LaunchedEffect(destination) {
                destination?.let { onNavigate(it); model.navigation.value = null }
            }
            val showLogoutDialog by model.showLogoutDialog.collectAsState()
            val isLoading by model.isLoading.collectAsState()
            val errorDialog by model.errorDialog.collectAsState()
            val account = model.accountService.accountInfo
            val membership = account?.membershipInfo
            // The page itself, whose restart lambda is the first commit's AccountScreenContent.
            ScreenComposables.AccountScreen(
                account?.email, membership?.membershipDescription?.ifEmpty { membership.membershipType } ?: "",
                membership?.daysRemaining?.toLong() ?: -1, isLoading, showLogoutDialog,
                AccountScreenActions(model, 4), AccountScreenActions(model, 0), AccountScreenActions(model, 2),
                AccountScreenActions(model, 1), AccountScreenActions(model, 3), modifier.takeIf { defaults and 2 == 0 },
                currentComposer, 0, 0, if (defaults and 2 == 0) 0 else 1024
            )
            // The error pair is destructured into title and message; the dialog exists only while
            // the flow holds a value, and its OK runs action kind 5.
            errorDialog?.let { (title, message) ->
                MessageDialog(title, message, "OK", AccountScreenActions(model, 5))
            }
        }
        // endRestartGroup returns null when nothing read here can invalidate this call, so the
        // wrapper is set only when recomposition can happen; it keeps every argument for that
        // re-call.
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(modifier, onNavigate, viewModel, changed, defaults, 12))
    }

    /**
     * delete_confirmation, through the first commit's DialogScreenLambda case 1: CONFIRM is
     * enabled only once exactly "DELETE" is typed; the deletion ends with the goodbye dialog,
     * whose OK goes on to the start. Bits 0 and 1 of [defaults]: modifier, view model.
     */
    @JvmStatic
    fun AuthPopup(
        modifier: Modifier?,
        viewModel: DeleteAccountViewModel?,
        onNavigate: (NavigationDestination) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1350386710)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 2 == 0 } ?: screenViewModel<DeleteAccountViewModel>()
            val destination by model.navigation.collectAsState()
            LaunchedEffect(destination) {
                destination?.let { onNavigate(it); model.navigation.value = null }
            }
            val informationDialog = model.informationDialog.collectAsState()
            val errorDialog = model.errorDialog.collectAsState()
            // Remembered so the typed confirmation survives recomposition; it starts empty, so
            // CONFIRM begins disabled.
            val confirmationText = remember { mutableStateOf("") }
            // The page is the first commit's DialogScreenLambda case 1.
            DialogScreenLambda(modifier.takeIf { defaults and 1 == 0 } ?: Modifier, confirmationText, model, informationDialog, errorDialog, 1)(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(modifier, viewModel, onNavigate, changed, defaults, 13))
    }

    @Composable
    private fun MessageDialog(title: String, message: String, buttonText: String, onButton: () -> Unit) {
        // Dismissing outside the dialog runs the same action as its button.
        AlertDialog(
            onDismissRequest = onButton,
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = onButton) { Text(buttonText) } },
        )
    }
}
