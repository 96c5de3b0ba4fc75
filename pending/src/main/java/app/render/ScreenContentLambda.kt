package app.render

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.actions.ModelActionLambda
import app.actions.PreviewLambda
import app.analytics.ScreenViewEvent
import app.analytics.StringParam
import app.avatars.AvatarActionLambda
import app.profiles.ProfileActionLambda
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.ManageProfilesContent
import app.ui.SelectAvatarContent
import app.ui.scaledFontSize
import b0.e1_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
import d2.f1_2
import d2.p1_2
import kotlin.jvm.internal.Lambda
import app.compose2.x0_2
import app.ui2.n4_2
import app.ui2.o3_2
import tl.w0_2
import app.ui.compose2.s0_2
import v0.d1_2
import v0.i2_2
import v0.i3_2
import v0.o1_2

/**
 * One lambda type for several call sites. The mode picks the branch, and each mode casts
 * arg1..arg3 to different types, so the arguments must match what that mode's branch expects.
 */
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val mode: Int
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?

    constructor(state: d1_2, padding: e1_2, content: fm.l_2) : super(2) {
        // Padding goes into arg1 and state into arg2, which swaps the parameter order. This
        // matches mode 3's reads: arg1 as the padding, arg2 as the state.
        mode = 3
        arg2 = state
        arg1 = padding
        arg3 = content
    }

    /**
     * A mismatch between mode and argument types only shows up as a ClassCastException when the
     * lambda runs, not here.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, mode: Int) : super(2) {
        this.mode = mode
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Only modes 7 and 8 are routed here by invoke. Every mode other than 7 takes the screen-view
     * branch.
     */
    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            7 -> when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    (arg1 as View).keepScreenOn = false
                    val context = arg2 as Context
                    // The context must be an Activity or this cast throws. During a configuration
                    // change such as rotation the level is not paused, but keep-screen-on is still
                    // cleared.
                    if (!(context as Activity).isChangingConfigurations) {
                        (arg3 as StaticLevelViewModel).pause()
                    }
                }

                else -> {}
            }

            else -> when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // This logs on every ON_RESUME, so returning to the screen logs another view.
                    val model = arg1 as BaseSimplyViewModel<*>
                    val screenName = arg2 as String
                    val screenDetail = arg3 as String?
                    model.analytics.log(ScreenViewEvent(screenName, screenDetail))
                }

                else -> {}
            }
        }
    }

    /**
     * Modes 0 and 1 return grid slot sizes and positions. Mode 9 handles a song tap. Modes 7 and 8
     * forward lifecycle events. All other modes run the composable overload and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val ltr = v2.l_2.Ltr
        when (mode) {
            0 -> {
                val density = p1 as v2.b_2
                val constraints = (p2 as v2.a_2).a
                // An unbounded width reports Int.MAX_VALUE and would give meaningless column
                // widths, so this fails fast instead.
                require(v2.a_2.h(constraints) != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                val padding = arg1 as e1_2
                val startPadding = androidx.compose.foundation.layout.a_2.i(padding, ltr)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.h(padding, ltr) + startPadding
                // Padding is converted to pixels by the density before it is subtracted from the
                // pixel width.
                val availableWidth = v2.a_2.h(constraints) - density.W(horizontalPadding)
                val cells = arg2 as d0.b_2
                val arrangement = arg3 as b0.i_2
                val spacing = density.W(arrangement.a())
                val count = (cells as d0.a_2).a
                // the remainder goes one pixel each to the first columns
                val usableWidth = availableWidth - (count - 1) * spacing
                // For example, width 1000, 3 columns and spacing 10 give usable 980, cell 326 and
                // remainder 2, so the widths are 327, 327, 326. Count must be at least 1.
                val cellWidth = usableWidth / count
                val remainder = usableWidth % count
                val widths = ArrayList<Int>(count)
                for (index in 0 until count) {
                    widths.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizes = tl.k0_2.p0(widths)
                val positions = IntArray(sizes.size)
                // Fills positions in place from sizes, so both arrays need the same length.
                arrangement.b(density, availableWidth, sizes, ltr, positions)
                // Sizes come first here, while mode 1 passes positions first.
                return d0.d0_2(sizes, positions)
            }

            1 -> {
                val density = p1 as v2.b_2
                val constraints = (p2 as v2.a_2).a
                require(v2.a_2.h(constraints) != Int.MAX_VALUE) { "LazyVerticalStaggeredGrid's width should be bound by parent." }
                val padding = arg1 as e1_2
                val startPadding = androidx.compose.foundation.layout.a_2.i(padding, ltr)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.h(padding, ltr) + startPadding
                val availableWidth = v2.a_2.h(constraints) - density.W(horizontalPadding)
                val cells = arg2 as f0.h0_2
                val arrangement = arg3 as b0.i_2
                val spacing = density.W(arrangement.a())
                // This cast only checks the type. The lane count stays 3 whatever the cells hold.
                cells as f0.g0_2
                // three fixed lanes, the remainder goes one pixel each to the first lanes
                val usableWidth = availableWidth - spacing * 2
                // Three lanes have two gaps. With width 1000 and spacing 10 the lanes are 327,
                // 327, 326.
                val cellWidth = usableWidth / 3
                val remainder = usableWidth % 3
                val sizes = IntArray(3)
                for (index in 0 until 3) {
                    sizes[index] = (if (index < remainder) 1 else 0) + cellWidth
                }
                val positions = IntArray(3)
                arrangement.b(density, availableWidth, sizes, ltr, positions)
                return f0.a0_2(positions, sizes)
            }

            2, 3, 4, 5, 6 -> {
                // p2 carries the composer's change flags as an Int.
                invoke(p1 as v0.l_2, (p2 as Number).toInt())
                return Unit
            }

            7, 8 -> {
                onLifecycleEvent(p1 as LifecycleOwner, p2 as Lifecycle.Event)
                return Unit
            }

            // The tap is logged with the song id before the preview is replaced, the model is
            // reset and arg3 is notified.
            9 -> {
                val data: BaseSongData = p1 as SongData
                val model = arg1 as PlaylistViewModel
                val screenName = model.screenName
                val params = arrayOf(Pair("song_id", StringParam(data.id)))
                model.logButtonEvent("play_song", screenName, w0_2.g(params))
                (arg2 as d1_2).value = PreviewLambda(model, 8, data)
                model.reset()
                (arg3 as tb.a_2).c()
                return Unit
            }

            else -> {
                invoke(p1 as v0.l_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: v0.l_2, changed: Int) {
        val boxAlignment = cb.a_2.j
        val altColumnAlignment = cb.a_2.w
        val columnAlignment = cb.a_2.v
        val zero: Int = 0
        val emptyModifier = h1.j_2.b
        when (mode) {
            2 -> {
                // When the flags report no changed inputs and the composer allows skipping, the
                // whole body is skipped.
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val header = arg1 as Function2<Any?, Any?, Any?>?
                val footer = arg2 as Function2<Any?, Any?, Any?>?
                val content = arg3 as Function2<Any?, Any?, Any?>
                val impl = composer as v0.p_2
                impl.Z(-483455358)
                val measurePolicy = b0.y_2.a(b0.n_2.c, columnAlignment, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P
                val localMap: o1_2 = impl.o()
                val nodeFactory: o3_2 = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(emptyModifier)
                // The node can only be emitted with the expected applier type. Otherwise this
                // throws before any node is created.
                if (impl.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                // When inserting, a new node is built from the factory. Otherwise the existing
                // node is reused.
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                m4_2.s1(impl, measurePolicy, c2.g_2.e)
                m4_2.s1(impl, localMap, c2.g_2.d)
                val setKeyHash = c2.g_2.f
                // The key hash is written only on insert or when it differs from the stored one.
                if (impl.O || impl.O() != keyHash) {
                    p9.g_2.t(keyHash, impl, keyHash, setKeyHash)
                }
                p9.g_2.v(impl, skippableUpdate, impl, zero, 2058660585)
                n0.f_2.a(
                    b0.a0_2.a,
                    if (header != null) q0.v(impl, 620104160, n0.a_2(header, 1)) else null,
                    if (footer != null) q0.v(impl, 1965858367, n0.a_2(footer, 3)) else null,
                    impl,
                    6
                )
                // Content is emitted after the header and footer block, inside the same column.
                content.invoke(impl, zero)
                // These close the groups and the node opened above. The count must match exactly
                // or the composition's group structure breaks.
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                m4_2.j(
                    x0_2.a.b(n1.r_2.d(((arg2 as i3_2).value as n1.r_2).a)),
                    q0.v(composer, -1699085201, n0.q0(arg1 as e1_2, arg3 as fm.l_2, 1)),
                    composer,
                    48
                )
                return
            }

            4 -> {
                // This mode masks the flags with 3, not 0xb.
                if ((changed and 3) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val scope = arg1 as b0.z_2
                val modifier = androidx.compose.foundation.layout.a_2.r(emptyModifier, t0.e_2.e)
                // Only whether arg2 is null matters. Its value is not read.
                val alignment = if (arg2 == null) columnAlignment else altColumnAlignment
                val alignedModifier = (scope as b0.a0_2).b(modifier, alignment)
                val content = arg3 as Function2<Any?, Any?, Any?>
                val impl = composer as v0.p_2
                val measurePolicy = s0_2.f(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val keyHash = impl.P
                val localMap: o1_2 = impl.o()
                val nodeFactory: o3_2 = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(alignedModifier)
                if (impl.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                m4_2.s1(impl, measurePolicy, c2.g_2.e)
                m4_2.s1(impl, localMap, c2.g_2.d)
                val setKeyHash = c2.g_2.f
                if (impl.O || impl.O() != keyHash) {
                    p9.g_2.t(keyHash, impl, keyHash, setKeyHash)
                }
                p9.g_2.v(impl, skippableUpdate, impl, zero, 2058660585)
                content.invoke(impl, zero)
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }

            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                p1_2.a(arg1 as d2.x_2, arg2 as f1_2, arg3 as Function2<Any?, Any?, Any?>, composer, 72)
                return
            }

            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val fill: FillElement = androidx.compose.foundation.layout.f_2.c
                val listState = arg1 as c0.f0_2
                val state = arg2 as i3_2
                val model = arg3 as CheatsViewModel
                val impl = composer as v0.p_2
                val boxPolicy = s0_2.f(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val boxKeyHash = impl.P
                val boxLocalMap: o1_2 = impl.o()
                val nodeFactory: o3_2 = c2.g_2.b
                val boxUpdate = androidx.compose.ui.layout.a_2.i(fill)
                val validApplier = impl.a is v0.d_2
                if (!validApplier) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                val setMeasurePolicy = c2.g_2.e
                m4_2.s1(impl, boxPolicy, setMeasurePolicy)
                val setLocalMap = c2.g_2.d
                m4_2.s1(impl, boxLocalMap, setLocalMap)
                val setKeyHash = c2.g_2.f
                if (impl.O || impl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                p9.g_2.v(impl, boxUpdate, impl, zero, 2058660585)
                impl.Z(-483455358)
                val columnPolicy = b0.y_2.a(b0.n_2.c, altColumnAlignment, impl)
                impl.Z(-1323940314)
                val columnKeyHash = impl.P
                val columnLocalMap: o1_2 = impl.o()
                val columnUpdate = androidx.compose.ui.layout.a_2.i(emptyModifier)
                // The applier checked for the box is the same one here, so the earlier result is
                // reused.
                if (!validApplier) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                m4_2.s1(impl, columnPolicy, setMeasurePolicy)
                m4_2.s1(impl, columnLocalMap, setLocalMap)
                if (impl.O || impl.O() != columnKeyHash) {
                    p9.g_2.t(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                // The column's modifier update is applied directly rather than through the shared
                // helper used for the box.
                columnUpdate.invoke(i2_2(impl), impl, zero)
                impl.Z(2058660585)
                val titleStyle = j2.e0_2(
                    ColorPalette.titleText,
                    scaledFontSize(28, impl),
                    o2.e0_2.l,
                    AppTypography.fontFamily,
                    0L,
                    0,
                    0L,
                    16777176
                )
                n4_2.b(
                    "Settings", androidx.compose.foundation.layout.a_2.s(emptyModifier, 16f), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 54, 0, 65532
                )
                kotlin.jvm.internal.p_2.f(
                    fill, listState, null, false, null, null, null, false, o2.t_2(state, 20, model),
                    impl, 6, 252
                )
                // Each call closes one level, the column first and then the box that encloses it.
                p9.g_2.x(impl, false, true, false, false)
                p9.g_2.x(impl, false, true, false, false)
                return
            }

            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val profiles = (arg1 as i3_2).value as List<Nothing>
                val selected = (arg2 as i3_2).value as List<Nothing>
                val model = arg3 as ManageProfilesViewModel
                ManageProfilesContent(
                    profiles,
                    selected,
                    ProfileActionLambda(model, 0),
                    ModelActionLambda(10, model),
                    ProfileActionLambda(model, 1),
                    composer,
                    72
                )
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val avatars = (arg1 as i3_2).value as List<Nothing>
                val model = arg2 as SelectProfileAvatarViewModel
                SelectAvatarContent(
                    avatars,
                    d2.x0_2(22, model),
                    AvatarActionLambda(model, 2, arg3 as Function1<Any?, Any?>),
                    composer,
                    8
                )
                return
            }
        }
    }
}
