/*
 * Auth screen modes; SignInModeUpdate picks between SIGN_UP and SIGN_IN.
 */
package app.signin;

public enum SignInMode {
    SIGN_UP,
    SIGN_IN,
    VERIFY_CODE
}
