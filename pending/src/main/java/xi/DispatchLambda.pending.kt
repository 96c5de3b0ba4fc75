// The first-commit text of xi/DispatchLambda.kt that waits for its screens: kinds 0 (the onboarding expectation
// grid), 5 (the artist grid), 7 (a link tapped in a text), 8 (the
// video view) and 9, 10 (Snowplow's set-up). The built class keeps kinds 2 (an avatar chosen), 3 (the parental gate's answer) and 6 (a lifecycle observer). Each block
// gives its first-commit line numbers.

// lines 3-7
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout

// lines 10-10
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel

// lines 13-14
import java.util.concurrent.TimeUnit
import xm.AMBZ.xZNBmoJJberBjz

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
// lines 75-235
            7 -> {
                val offset = (p1 as Number).toInt()
                // The lookup covers just the tapped offset with the "URL" tag. When it yields
                // null, nothing is opened.
                val annotation = tl.k0_2.N((receiver as j2.e_2).a(offset, offset, "URL")) as j2.d_2?
                if (annotation != null) {
                    val uriHandler = extra as d2.s2_2
                    val url = annotation.a as String
                    val androidUriHandler = uriHandler as d2.f1_2
                    val uri = Uri.parse(url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // startActivity throws ActivityNotFoundException when no app handles the URI,
                    // and nothing here catches it.
                    androidUriHandler.a.startActivity(intent)
                }
                Unit
            }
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
            9 -> {
                val referrer = p1 as sj.d_2?
                val installTracking = receiver
                if (referrer != null) {
                    (installTracking as sj.b_2).a.add(referrer)
                }
                val map = HashMap<String, Any>()
                map[xZNBmoJJberBjz.aInmhJBMHtQatH] = installTracking as sj.b_2
                tj.d_2.b("SnowplowInstallTracking", map)
                val context = extra as Context
                // This is the app's default preferences file, opened with mode 0 (MODE_PRIVATE).
                val editor = context.getSharedPreferences(context.packageName + "_preferences", 0)
                    .edit()
                if (editor != null) {
                    editor.putString("installed_before", "YES")
                }
                if (editor != null) {
                    // apply() writes asynchronously, so a read right after still sees the
                    // in-memory value.
                    editor.apply()
                }
                Unit
            }
            10 -> {
                val tracker = p1 as sj.o_2
                val config = extra as sj.k_2
                tracker.j = receiver as sj.m_2
                // Most settings are only applied while the tracker is not yet initialised.
                config.e().t().let { if (!tracker.c) tracker.x = it }
                config.e().c().let { if (!tracker.c) tracker.l = it }
                // Unlike its neighbours, this value is applied even after the tracker is
                // initialised.
                tracker.m = config.e().e()
                config.e().k().let { if (!tracker.c) tracker.n = it }
                config.e().l().let { if (!tracker.c) jl.c_2.g = it ?: wa.d_2() }
                val sessionContext = config.e().s()
                // The lock keeps tracker.z and tracker.k changing together. An existing session is
                // torn down only when session context is switched off, and one is created only
                // when it is switched on and none exists. Otherwise the session is left as is.
                synchronized(tracker) {
                    tracker.z = sessionContext
                    val session = tracker.k
                    if (session != null && !sessionContext) {
                        tracker.b()
                        tracker.k = null
                    } else if (session == null && sessionContext) {
                        val emptyCallbacks = arrayOf<Runnable?>(null, null, null, null)
                        val callbacks = tracker.y
                        // The stored callbacks are used only when there are exactly four of them.
                        // Any other length gives the session four null callbacks.
                        val sessionCallbacks = if (callbacks.size == 4) callbacks else emptyCallbacks
                        tracker.k = qj.b_2.r.j(tracker.d, tracker.o, tracker.p, tracker.q, tracker.a, sessionCallbacks)
                    }
                }
                config.e().b().let { if (!tracker.c) tracker.C = it }
                config.e().m().let { if (!tracker.c) tracker.B = it }
                config.e().h().let { if (!tracker.c) tracker.A = it }
                // Each of these flags either adds its context or removes the one registered under
                // the same name, so turning a flag off removes a context added earlier.
                if (config.e().d()) {
                    tracker.a(rj.b_2())
                } else {
                    tracker.e.d("DeepLinkContext")
                }
                if (config.e().p()) {
                    tracker.a(pj.b_2())
                } else {
                    tracker.e.d(pj.b_2.a.i())
                }
                config.e().r().let { if (!tracker.c) tracker.v = it }
                if (config.e().q()) {
                    tracker.a(pj.d_2())
                } else {
                    tracker.e.d(pj.d_2.a.i())
                }
                config.e().j().let { if (!tracker.c) tracker.t = it }
                config.e().i().let { if (!tracker.c) tracker.u = it }
                config.e().g().let { if (!tracker.c) tracker.r = it }
                config.e().f().let { if (!tracker.c) tracker.s = it }
                config.e().u().let { value ->
                    val initialized = tracker.c
                    if (!initialized) {
                        tracker.w = value
                    } else if (tracker.w != value && initialized) {
                        // A change after initialisation is flagged on the running session.
                        tracker.w = value
                        val session = tracker.k
                        if (session != null) {
                            session.h.set(true)
                        }
                    }
                }
                config.e().t().let { if (!tracker.c) tracker.x = it }
                val gdprConfiguration = config.l
                val gdpr = gdprConfiguration.b
                // The GDPR setting is replaced only when one is configured. A null configuration
                // leaves any earlier value in place.
                if (gdpr != null) {
                    tracker.D = com.google.firebase.messaging.u(gdpr.a(), gdpr.c(), gdpr.d(), gdpr.b())
                }
                val timeout = config.d().a()
                val unit = TimeUnit.SECONDS
                timeout.a(unit).let { if (!tracker.c) tracker.p = it }
                config.d().b().a(unit).let { if (!tracker.c) tracker.o = it }
                val iterator = config.m.iterator()
                if (iterator.hasNext()) {
                    ac.a_2.v(iterator.next())
                    throw NullPointerException()
                }
                Unit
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

