package xi

import analytics.StringParam
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel

/**
 * Function object shared by several call sites; [kind] selects the behaviour that [invoke] runs
 * on [receiver] and [extra].
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val receiver: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * kind picks the branch. Kinds 2 and 3 go to the String overload, 6 registers a lifecycle observer (a DisposableEffect's body), 12, 13, 21 and 22 to
     * onError, 15 and 20 to findDescriptor, and 0 and 5 to buildGrid. Any other value, including
     * negatives and anything above 22, falls to the cache branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2, 3 -> {
                invoke(p1 as String)
                Unit
            }
            6 -> {
                val effect = extra as Function2<*, *, *>
                // The observer is registered before eh.m_2 is given the owner and observer. This
                // branch returns what eh.m_2 returns, not Unit.
                val observer = LifecycleEventObserver { source, event -> (effect as (Any?, Any?) -> Any?)(source, event) }
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                app.init.LifecycleDisposable(owner, observer, 1)
            }
            7 -> {
                val offset = (p1 as Number).toInt()
                // The lookup covers just the tapped offset with the "URL" tag. When it yields
                // null, nothing is opened.
                val annotation = (receiver as AnnotatedString).getStringAnnotations("URL", offset, offset).firstOrNull()
                if (annotation != null) {
                    val uriHandler = extra as UriHandler
                    val url = annotation.item
                    val androidUriHandler = uriHandler as ContextUriHandler
                    val uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // startActivity throws ActivityNotFoundException when no app handles the URI,
                    // and nothing here catches it.
                    androidUriHandler.context.startActivity(intent)
                }
                Unit
            }
            // The other kinds wait for their screens (DispatchLambda.pending.kt) or are library copies (.library.kt).
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    fun invoke(p1: String) {
        when (kind) {
            2 -> {
                val model = receiver as SelectProfileAvatarViewModel
                // The event is logged before the callback runs. The callback gets the raw avatar
                // name.
                val properties = mapOf(Pair("avatar_name", StringParam(p1)))
                model.logButtonEvent("avatar", model.screenName, properties)
                (extra as Function1<String, *>).invoke(p1)
            }
            else -> {
                val model = receiver as AdultVerificationViewModel
                val onVerification = extra as () -> Unit
                // parseInt throws NumberFormatException for empty or non-numeric input, and
                // nothing here catches it. For example, firstOperand 7 and secondOperand 3 expect
                // 4 when subtracting and 10 when adding.
                val answer = Integer.parseInt(p1)
                val isSubtraction = model.isSubtraction
                val secondOperand = model.secondNumber
                val firstOperand = model.firstNumber
                val expected = if (isSubtraction) firstOperand - secondOperand else firstOperand + secondOperand
                if (answer == expected) {
                    // The verified flag is set before onVerification runs, so the callback already
                    // sees the verified state.
                    model.accountManager.isAdultVerified = true
                    onVerification()
                } else {
                    model.wrongAnswer.value = java.lang.Boolean.TRUE
                }
            }
        }
    }
}
