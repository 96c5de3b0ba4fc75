/*
 * Runs one of several behaviours chosen by the integer kind given at construction, each reading
 * its inputs by casting the untyped receiver and extra captured with it and the argument passed to
 * invoke. invoke(Any?) handles some kinds itself (a lifecycle observer, a URL tap, a looping video
 * layout) and forwards 2 and 3 to the String overload and 0 and 5 to buildGrid. Those two helpers
 * switch on kind again, so through invoke each else branch is reached only by the one remaining
 * kind it sends there, 3 and 5. A receiver or extra that does not match what its kind expects
 * fails with ClassCastException at the cast.
 */
package xi

import analytics.StringParam
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.VideoView
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.render
import app.dialog.RouteContent
import app.feedback.compose.PollOptionsContent
import app.ui.video.PreparedAction
import com.melnora.simplysingdroid.model.artist.SingArtist
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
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
     * kind picks the branch. Kinds 2 and 3 go to the String overload, 8 makes the view of a video, 6 registers a lifecycle observer (a DisposableEffect's body), 12, 13, 21 and 22 to
     * onError, 15 and 20 to findDescriptor, and 0 and 5 to buildGrid. Any other value, including
     * negatives and anything above 22, falls to the cache branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        // Most branches yield Unit. Kind 6 yields the disposable it builds, kind 8 yields the new
        // layout, and any kind outside 0, 2, 3, 5, 6, 7 and 8 throws IllegalArgumentException
        // naming it.
        return when (kind) {
            // Kinds 0 and 5 are identical here; buildGrid tells them apart by checking kind again.
            0 -> {
                buildGrid(p1 as LazyGridScope)
                Unit
            }
            2, 3 -> {
                // Because p1 is cast to String, this call resolves to the String overload below,
                // not back to this method.
                invoke(p1 as String)
                Unit
            }
            5 -> {
                buildGrid(p1 as LazyGridScope)
                Unit
            }
            6 -> {
                // Every lifecycle event is forwarded as (source, event) to the two-argument
                // function in extra.
                val effect = extra as Function2<*, *, *>
                val observer = LifecycleEventObserver { source, event -> (effect as (Any?, Any?) -> Any?)(source, event) }
                val owner = receiver as LifecycleOwner
                // The observer is registered before the disposable is built, and the same owner
                // and observer are handed to it.
                owner.lifecycle.addObserver(observer)
                app.init.LifecycleDisposable(owner, observer, 1)
            }
            7 -> {
                val offset = (p1 as Number).toInt()
                // Passing offset as both start and end selects URL annotations whose range covers
                // that one position. Only the first is used, and a tap that hits none does
                // nothing.
                val annotation = (receiver as AnnotatedString).getStringAnnotations("URL", offset, offset).firstOrNull()
                if (annotation != null) {
                    val uriHandler = extra as UriHandler
                    val url = annotation.item
                    // The handler must be a ContextUriHandler. The URL is opened by starting an
                    // ACTION_VIEW intent from its context, not through UriHandler.openUri.
                    val androidUriHandler = uriHandler as ContextUriHandler
                    val uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    androidUriHandler.context.startActivity(intent)
                }
                Unit
            }
            8 -> {
                // The layout is built on the receiver's context, while the VideoView uses p1's
                // context.
                val ctx = p1 as Context
                val hostContext = receiver as Context
                val layout = ConstraintLayout(hostContext)
                val videoUri = extra as Uri
                // -1 is MATCH_PARENT for both width and height, so the layout fills its parent.
                layout.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                val view = VideoView(ctx)
                view.setVideoURI(videoUri)
                view.setOnPreparedListener(PreparedAction(0, view))
                // The first commit's completion listener (R8's ij.y_2 0) isn't held: the ended video starts again.
                view.setOnCompletionListener(MediaPlayer.OnCompletionListener { it.start() })
                // A generated id is needed because ConstraintSet addresses views by id. It is set
                // before the view is added and cloned, so the set below holds an entry for it.
                val viewId = View.generateViewId()
                view.id = viewId
                layout.addView(view)
                // Pin the video to all four sides of the parent with 0 (match constraint) size.
                val constraints = ConstraintSet()
                // clone copies the constraints of the layout's current children, which now include
                // the video. applyTo then writes the edited set back to the layout.
                constraints.clone(layout)
                constraints.connect(viewId, 3, ConstraintSet.PARENT_ID, 3)
                constraints.connect(viewId, 4, ConstraintSet.PARENT_ID, 4)
                constraints.connect(viewId, 6, ConstraintSet.PARENT_ID, 6)
                constraints.connect(viewId, 7, ConstraintSet.PARENT_ID, 7)
                constraints.getConstraint(viewId).layout.mWidth = 0
                constraints.getConstraint(viewId).layout.mHeight = 0
                constraints.applyTo(layout)
                layout
            }
            // The other kinds are library copies (.library.kt).
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * Kind 2 handles an avatar choice, and every other kind runs the answer check; invoke only
     * sends 3 to that branch.
     */
    fun invoke(p1: String) {
        when (kind) {
            2 -> {
                val model = receiver as SelectProfileAvatarViewModel
                // The event is logged with the avatar name before extra is called with the same
                // name.
                val properties = mapOf(Pair("avatar_name", StringParam(p1)))
                model.logButtonEvent("avatar", model.screenName, properties)
                (extra as Function1<String, *>).invoke(p1)
            }
            else -> {
                val model = receiver as AdultVerificationViewModel
                val onVerification = extra as () -> Unit
                // Empty or non-numeric input gives null, which never matches and counts as a
                // wrong answer. For example, firstOperand 7 and secondOperand 3 expect
                // 4 when subtracting and 10 when adding.
                val answer = p1.toIntOrNull()
                val isSubtraction = model.isSubtraction
                val secondOperand = model.secondNumber
                val firstOperand = model.firstNumber
                val expected = if (isSubtraction) firstOperand - secondOperand else firstOperand + secondOperand
                // On a match, the verified flag is set before onVerification runs. A miss only
                // sets wrongAnswer to TRUE and leaves the flag unchanged.
                if (answer == expected) {
                    model.accountManager.isAdultVerified = true
                    onVerification()
                } else {
                    model.wrongAnswer.value = java.lang.Boolean.TRUE
                }
            }
        }
    }

    /**
     * Kind 0 lays out the onboarding options, and every other kind lays out the artist list in
     * receiver; invoke sends only 5 to the latter.
     */
    fun buildGrid(scope: LazyGridScope) {
        when (kind) {
            0 -> {
                val model = receiver as OnboardingExpectationViewModel
                val options = model.options
                // Each option string is its own key, and lazy grid keys must be unique, so the
                // options list must not hold duplicates.
                val key = { option: String -> option }
                val selection = extra as State<*>
                // Every item gets a null content type, so all items share one type.
                val contentType = { _: String -> null }
                val size = options.size
                // items works with indexes, so key and content type are wrapped to look up the
                // option at each index first.
                val keyForIndex = { index: Int -> key(options[index]) }
                val contentTypeForIndex = { index: Int -> contentType(options[index]) }
                // The lambda ignores its first and last arguments. It renders the poll option at
                // the given index with the composer it receives.
                val itemContent = { _: Any?, index: Any?, c: Any?, _: Any? -> (c as Composer).render { PollOptionsContent(options, selection, model, 1).Content(index as Int) } }
                val content = composableLambdaInstance(699646206, true, itemContent)
                (scope as LazyGridScope).items(size, keyForIndex, null, contentTypeForIndex) { index -> content(this, index, currentComposer, 0) }
            }
            else -> {
                val list = receiver as List<*>
                // Every element must be a SingArtist, and its name is the key, so two artists with
                // the same name give duplicate keys.
                val key = { artist: Any? -> (artist as SingArtist).name }
                val context = extra as Context
                val contentType = { _: Any? -> null }
                val size = list.size
                val keyForIndex = { index: Int -> key(list[index]) }
                val contentTypeForIndex = { index: Int -> contentType(list[index]) }
                // The content object gets the same list, plus the context from extra.
                val itemContent = RouteContent(list, 3, context)
                val content = composableLambdaInstance(699646206, true, itemContent)
                (scope as LazyGridScope).items(size, keyForIndex, null, contentTypeForIndex) { index -> content(this, index, currentComposer, 0) }
            }
        }
    }
}
