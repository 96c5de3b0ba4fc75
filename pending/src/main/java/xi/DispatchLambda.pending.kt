// The first-commit text of xi/DispatchLambda.kt that waits for its screens: kinds 0 (the onboarding expectation
// grid), 5 (the artist grid) and 8 (the
// video view); kinds 9 and 10, Snowplow's set-up, are library copies in .library.kt. The built class keeps kinds 2 (an avatar chosen), 3 (the parental gate's answer), 6 (a lifecycle observer) and 7 (a link tapped in a text). Each block
// gives its first-commit line numbers.

// lines 3-3
import android.content.Context
// lines 5-7
import android.net.Uri
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout

// lines 10-10
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel


// lines 32-35
            0 -> {
                buildGrid(p1 as d0.b0_2)
                Unit
            }

// lines 62-65
            5 -> {
                buildGrid(p1 as d0.b0_2)
                Unit
            }
// lines 92-124
            8 -> {
                val ctx = p1 as Context
                val hostContext = receiver as Context
                // The layout uses the receiver context, while the VideoView below uses the context
                // passed in.
                val layout = ConstraintLayout(hostContext)
                val videoUri = extra as Uri
                // -1 is MATCH_PARENT, so the layout fills its parent in both directions.
                layout.layoutParams = g3.e_2(-1, -1)
                val view = VideoView(ctx)
                view.setVideoURI(videoUri)
                view.setOnPreparedListener(ij.x_2(0, view))
                view.setOnCompletionListener(ij.y_2(0))
                // Constraints are keyed by view id, so the view needs a generated id before it is
                // added.
                val viewId = v3.p0.a()
                view.id = viewId
                layout.addView(view)
                // Pin the video to all four sides of the parent with 0 (match constraint) size.
                val constraints = g3.n_2()
                // This comes after addView so the layout already holds the view with viewId.
                constraints.e(layout)
                constraints.f(viewId, 3, 3)
                constraints.f(viewId, 4, 4)
                constraints.f(viewId, 6, 6)
                constraints.f(viewId, 7, 7)
                constraints.i(viewId).e.c = 0
                constraints.i(viewId).e.d = 0
                // The edited constraints take effect only once they are applied back to the
                // layout.
                constraints.b(layout)
                layout
            }

// lines 504-533
    fun buildGrid(scope: d0.b0_2) {
        when (kind) {
            0 -> {
                val model = receiver as OnboardingExpectationViewModel
                val options = model.options
                val key = j_2.h
                val selection = extra as v0.i3_2
                val contentType = k_2.i
                val size = options.size
                val keyForIndex = ki.j_2(options, key, 12)
                val contentTypeForIndex = ki.j_2(options, contentType, 13)
                val itemContent = li.i_2(options, selection, model, 1)
                val content = d1.c_2(itemContent, true, 699646206)
                (scope as d0.i_2).B2(size, keyForIndex, null, contentTypeForIndex, content)
            }
            else -> {
                val list = receiver as List<*>
                val key = dj.c_2.h
                val context = extra as Context
                val contentType = k_2.q
                val size = list.size
                val keyForIndex = dj.d_2(list, key, 1)
                val contentTypeForIndex = dj.d_2(list, contentType, 0)
                val itemContent = w6.q_2(list, 3, context)
                val content = d1.c_2(itemContent, true, 699646206)
                (scope as d0.i_2).B2(size, keyForIndex, null, contentTypeForIndex, content)
            }
        }
    }

