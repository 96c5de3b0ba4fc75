/*
 * Immutable pair of the sign-in view model and the remember-me choice, set once in the
 * constructor.
 */
package app.signin;

import com.melnora.simplysingdroid.ui.login.SignInViewModel;

public final class SignInParams {
    public final SignInViewModel viewModel;
    public final boolean rememberMe;

    public SignInParams(SignInViewModel viewModel, boolean rememberMe) {
        this.viewModel = viewModel;
        this.rememberMe = rememberMe;
    }
}
