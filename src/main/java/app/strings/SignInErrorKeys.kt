package app.strings

/** Strings the first commit names but does not hold (GUIDE.md, Hidden strings): each holds its own name. */
object SignInErrorKeys {
    /** The error AnonymousSignInCoroutine tracks when a session refresh still asks for a verification e-mail. */
    @JvmField var verificationEmailSent = "SignInErrorKeys.verificationEmailSent"
}
