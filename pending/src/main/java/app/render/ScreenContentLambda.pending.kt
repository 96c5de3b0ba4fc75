// The first-commit text of ScreenContentLambda.kt whose app case waits: the raw R8 body of mode 6 (the cheats
// list titled "Settings"; the developer options are written as screens) with its locals in the composable overload,
// and their imports (modes 9, 10 and else, the playlist song's tap and the profile screens' content, are built). Each
// block gives its first-commit line numbers.
// lines 6-6
import androidx.compose.foundation.layout.FillElement
// lines 15-19
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.scaledFontSize
// lines 25-25
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel
// lines 182-186
            2, 3, 4, 5, 6 -> {
                // p2 carries the composer's change flags as an Int.
                invoke(p1 as v0.l_2, (p2 as Number).toInt())
                return Unit
            }
// lines 216-220 (mode 6's locals)
        val boxAlignment = cb.a_2.j
        val altColumnAlignment = cb.a_2.w
        val columnAlignment = cb.a_2.v
        val zero: Int = 0
        val emptyModifier = h1.j_2.b
// lines 358-490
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


