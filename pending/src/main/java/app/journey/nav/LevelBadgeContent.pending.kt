package app.journey.nav

import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.melnora.simplysingdroid.R
import components.SessionComponents
import progress.ProgressRing
import ui.ComposeUtils

// Shows the START/UNLOCK button at 0 progress, a progress ring below 100 and the finished badge at 100.
class LevelBadgeContent(
    private val case0IsLocked: Boolean,
    private val case0IsEnabled: Boolean,
    private val case0OnUnlockClick: Function0<*>?,
    private val case0OnStartClick: Function0<*>?,
    private val case0Flags: Int,
    private val case0ProgressAnim: w.d_2<Float, *>,
) : (v.r_2, Int, v0.l_2, Int) -> Unit {
    /**
     * progressPercent selects the branch: exactly 0 shows the button, exactly 100 the badge, and
     * any other value, including negatives or values above 100, shows the ring.
     */
    override fun invoke(
        scope: v.r_2, progressPercent: Int, composer: v0.l_2, _unused_changed: Int,
    ) {
        val modifier = h1.j_2.b
        val composerImpl = composer as v0.p_2
        // Every Z(...) group opened in this method is closed by s(false) or an x(...) call in the
        // same branch; an early return would leave groups open.
        composerImpl.Z(733328855)
        val boxPolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
        composerImpl.Z(-1323940314)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.o()
        val nodeFactory = c2.g_2.b
        val boxContent = androidx.compose.ui.layout.a_2.i(modifier)
        // The applier check is evaluated once and reused for both nested rows.
        val hasApplier = composerImpl.a is v0.d_2
        if (!hasApplier) {
            m0_2.k0()
            throw NullPointerException()
        }
        composerImpl.c0()
        // When O is set a new node is built from nodeFactory; otherwise o0() runs instead.
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = c2.g_2.e
        m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = c2.g_2.d
        m4_2.s1(composerImpl, boxLocals, setLocals)
        val setHash = c2.g_2.f
        // The hash is written when O is set or when the stored value differs from boxHash.
        if (composerImpl.O || composerImpl.O() != boxHash) {
            p9.g_2.t(boxHash, composerImpl, boxHash, setHash)
        }
        p9.g_2.v(composerImpl, boxContent, composerImpl, 0, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        if (progressPercent != 0) {
            val rowAlignment = cb.a_2.s
            val badgeAlignment = cb.a_2.o
            if (progressPercent != 100) {
                composerImpl.Z(-2038061331)
                val rowModifier = boxScope.a(modifier, badgeAlignment)
                val arrangement = b0.n_2.b
                composerImpl.Z(693286680)
                val rowPolicy = b0.l1_2.a(arrangement, rowAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, rowPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != rowHash) {
                    p9.g_2.t(rowHash, composerImpl, rowHash, setHash)
                }
                p9.g_2.v(composerImpl, rowContent, composerImpl, 0, 2058660585)
                // The ring shows the animated value truncated to Int, not progressPercent: e.g.
                // 37.8 shows as 37.
                ProgressRing.show(
                    0.0f,
                    case0ProgressAnim.e().toInt(),
                    48,
                    28,
                    0L,
                    0L,
                    composerImpl,
                    androidx.compose.foundation.layout.f_2.o(modifier, 60f),
                )
                // Closes the row node and its groups before s(false) ends this branch's group.
                p9.g_2.x(composerImpl, false, true, false, false)
                composerImpl.s(false)
            } else {
                composerImpl.Z(-2038061975)
                val rowModifier = boxScope.a(modifier, badgeAlignment)
                val arrangement = b0.n_2.b
                composerImpl.Z(693286680)
                val rowPolicy = b0.l1_2.a(arrangement, rowAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, rowPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != rowHash) {
                    p9.g_2.t(rowHash, composerImpl, rowHash, setHash)
                }
                p9.g_2.v(composerImpl, rowContent, composerImpl, 0, 2058660585)
                androidx.compose.foundation.a_2.c(
                    l3.f_2.w(R.drawable.course_finished_badge, composerImpl),
                    "Checkmark icon",
                    androidx.compose.foundation.layout.a_2.s(modifier, 8f),
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    440,
                    120,
                )
                p9.g_2.x(composerImpl, false, true, false, false)
                composerImpl.s(false)
            }
        } else {
            // Zero progress: both the label and the click handler follow case0IsLocked, so a
            // locked level calls case0OnUnlockClick.
            composerImpl.Z(-2038062885)
            val isLocked = case0IsLocked
            val label = if (isLocked) "UNLOCK" else "START"
            val fontSize = ComposeUtils.scaledSp(16, composerImpl)
            val spacing = ComposeUtils.scaledEm(0.2, composerImpl)
            val fontWeight = o2.e0_2.l
            val padding = androidx.compose.foundation.layout.a_2.b(8f, 2f)
            // A disabled button is drawn at 0.5 alpha and also receives case0IsEnabled as its
            // enabled state. (case0Flags and 0x1c00) keeps only those bits of the caller's flags.
            SessionComponents.PrimaryButton(
                label,
                boxScope.a(
                    androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.ui.draw.a_2.a(modifier, if (case0IsEnabled) 1.0f else 0.5f),
                        0.0f, 0.0f, 0.0f, 16f, 7,
                    ),
                    cb.a_2.r,
                ),
                27,
                case0IsEnabled,
                fontSize,
                fontWeight,
                10,
                spacing,
                padding,
                null,
                null,
                if (isLocked) case0OnUnlockClick else case0OnStartClick,
                composerImpl,
                (case0Flags and 0x1c00) or 0x61b0180,
                0,
                1536,
            )
            composerImpl.s(false)
        }
        // Closes the outer Box opened at the top; it runs after all three branches.
        p9.g_2.x(composerImpl, false, true, false, false)
    }
}
