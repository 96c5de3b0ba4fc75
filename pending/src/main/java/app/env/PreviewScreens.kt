package app.env

import android.os.Bundle
import android.os.Parcelable
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.AuthForm
import app.ui.MeasureUtils
import audio.pitch.VoiceType
import com.google.android.gms.internal.measurement.d6_2
import com.melnora.simplysingdroid.model.song.SongData
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.compose2.d3_2
import app.ui2.m0_2
import app.ui2.n4_2
import app.ui2.s3_2

/**
 * One class serves many callbacks, selected by caseId. Cases 7 and 11 are handled below but have
 * no named instance in the companion.
 */
class PreviewScreens(
    val caseId: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {
        val failPendingUpdate = PreviewScreens(0)
        val saveNavControllerState = PreviewScreens(1)
        val placeholderPreview = PreviewScreens(2)
        val unavailablePreview = PreviewScreens(3)
        val iconBoxPreview = PreviewScreens(4)
        val titlePreview = PreviewScreens(5)
        val continuePreview = PreviewScreens(6)
        val replayPreview = PreviewScreens(8)
        val donePreview = PreviewScreens(9)
        val emailIconPreview = PreviewScreens(10)
        val answerFieldPreview = PreviewScreens(12)
        val ignoreFloatPair = PreviewScreens(13)
        val ignoreIntPair = PreviewScreens(14)
        val emptyContent = PreviewScreens(15)
        val compareVersions = PreviewScreens(16)
        val areEqual = PreviewScreens(17)
        val serializerForClass = PreviewScreens(18)
        val nullableSerializerForClass = PreviewScreens(19)
    }

    fun createType(clazz: lm.d_2, types: List<*>): ep.b_2? {
        // Throws NullPointerException if R returns null.
        val arguments = fb.k_2.R(lp.b_2.a, types, true)!!
        // Case 18 returns J's result as is. Other cases pass it through fp.a_2.c, and a null from
        // J stays null.
        return if (caseId == 18) {
            fb.k_2.J(clazz, arguments, g0.h0_2(5, types))
        } else {
            fb.k_2.J(clazz, arguments, g0.h0_2(6, types))?.let { fp.a_2.c(it) }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            // Only e4.n_2 messages are completed. A null cause is replaced with a
            // CancellationException so the waiting update still fails instead of hanging.
            0 -> {
                val msg = p1 as e4.o_2
                val cause = p2 as Throwable?
                if (msg is e4.n_2) {
                    (msg.b as to.r_2).s0(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                return Unit
            }
            // Builds the saved-state Bundle lazily. Each section creates it on first need, and the
            // result is null when there is nothing to save.
            1 -> {
                p1 as e1.m_2
                val controller = p2 as v6.c0_2
                val navigatorNames = ArrayList<String>()
                val navigatorState = Bundle()
                for (entry in tl.w0_2.m(controller.v.a).entries) {
                    entry.key as String
                    entry.value as v6.q0
                }
                var state: Bundle?
                if (navigatorNames.isNotEmpty()) {
                    state = Bundle()
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames)
                    state.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                } else {
                    state = null
                }
                val backQueue = controller.g
                if (!backQueue.isEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // The array is sized from backQueue.d, and each entry is wrapped in v6.l_2 in
                    // queue order.
                    val backStack = arrayOfNulls<Parcelable>(backQueue.d)
                    var index = 0
                    for (entry in backQueue) {
                        backStack[index] = v6.l_2(entry as v6.k_2)
                        index++
                    }
                    state.putParcelableArray("android-support-nav:controller:backStack", backStack)
                }
                val backStackMap = controller.m
                if (!backStackMap.isEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // Both lists are filled in the same iteration, so index i of destIds pairs
                    // with index i of ids.
                    val destIds = IntArray(backStackMap.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for (entry in backStackMap.entries) {
                        val destId = (entry.key as Number).toInt()
                        val id = entry.value as String
                        destIds[index] = destId
                        ids.add(id)
                        index++
                    }
                    state.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    state.putStringArrayList("android-support-nav:controller:backStackIds", ids)
                }
                val backStackStates = controller.n
                if (!backStackStates.isEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    val ids = ArrayList<String>()
                    for (entry in backStackStates.entries) {
                        val id = entry.key as String
                        val states = entry.value as tl.q_2
                        ids.add(id)
                        val saved = arrayOfNulls<Parcelable>(states.d)
                        states.forEachIndexed { index, item ->
                            saved[index] = item as v6.l_2
                        }
                        // Each state array is stored under a key ending in its id. The id list
                        // saved after the loop is what allows those keys to be found again.
                        state.putParcelableArray("android-support-nav:controller:backStackStates:$id", saved)
                    }
                    state.putStringArrayList("android-support-nav:controller:backStackStates", ids)
                }
                // The flag is written only when true, so a missing key reads back as false.
                if (controller.f) {
                    if (state == null) {
                        state = Bundle()
                    }
                    state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.f)
                }
                return state
            }
            // These cases draw a preview and forward to the composable overload, with p2 as its
            // int flags.
            2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 15 -> {
                invoke(p1 as v0.l_2, (p2 as Number).toInt())
                return Unit
            }
            // These cases only cast their arguments and return Unit. A wrong argument type throws
            // ClassCastException.
            5, 14 -> {
                (p1 as Number).toInt()
                p2 as Int?
                return Unit
            }
            13 -> {
                (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                return Unit
            }
            // A null comparison result is reported as 0, meaning equal.
            16 -> return um.s_2.b(p1 as um.q_2, p2 as um.q_2) ?: 0
            // Uses equals, so two distinct but equal objects count as the same.
            17 -> return p1 == p2
            else -> return createType(p1 as lm.d_2, p2 as List<*>)
        }
    }

    fun invoke(composer: v0.l_2, flags: Int) {
        val modifier = h1.j_2.b
        // Skip when the composer can reuse the previous result.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as v0.p_2
            if (composerImpl.F()) {
                composerImpl.T()
                return
            }
        }
        when (caseId) {
            2 -> d3_2.b(db.b_2.n(), null, modifier, ColorPalette.continueColor, composer, 3504, 0)
            3 -> n4_2.b(
                "N/A", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070,
            )
            4 -> m0_2.b(
                com.google.android.gms.internal.measurement.q0.E(), null,
                androidx.compose.foundation.layout.f_2.o(modifier, s3_2.a), 0L, composer, 48, 8,
            )
            6 -> {
                val fontFamily = AppTypography.basisGroteskFontFamily
                val weight = o2.e0_2.i
                val color = ColorPalette.continueColor
                val fontSize = MeasureUtils.sp(12, composer)
                MeasureUtils.Text(
                    "Continue", null, 0L, null, null, null, 0L, null, null, 0L, 0, 0, 2,
                    j2.e0_2(color, fontSize, weight, fontFamily, 0L, 3, 0L, 16744408), composer, 6, 384, 4094,
                )
            }
            7 -> {
                val songs = ArrayList<SongData>()
                // The range 1 until 6 yields five songs, with ids id1 through id5 and artists
                // artist1 through artist5.
                for (index in 1 until 6) {
                    val song = SongData()
                    song.id = "id$index"
                    song.resourceName = "resourceName"
                    song.name = "Can You Feel The Love Tonight asdf"
                    song.artist = "artist$index"
                    song.isNew = false
                    song.imageResourceName = "imageResourceName"
                    song.songImageAssetMD5Name = "TakeMeToChurch_song_cover-60bf7d7391a787a0090e6c1458060d4d.jpg"
                    song.songBigImageAssetMD5Name = "TakeMeToChurch_song_cover_450-bfdb5b375c9ed398fc3b70485ce15517.jpg"
                    songs.add(song)
                }
                MeasureUtils.SongSection(
                    "Section Name", songs, VoiceType.ALTO, true, 16, null, ti.h_2.h, ti.i_2.h, ti.j_2.h, null,
                    composer, 114847174, 544,
                )
            }
            8 -> {
                val fontSize = MeasureUtils.sp(12, composer)
                val weight = o2.e0_2.l
                n4_2.b(
                    "Replay", null, ColorPalette.continueColor, fontSize, null, weight, null, 0L, null, u2.i_2(3),
                    0L, 0, false, 0, 0, null, null, composer, 196998, 0, 130514,
                )
            }
            9 -> {
                val fontSize = MeasureUtils.sp(12, composer)
                val weight = o2.e0_2.l
                n4_2.b(
                    "Done", null, ColorPalette.continueColor, fontSize, null, weight, null, 0L, null, u2.i_2(3),
                    0L, 0, false, 0, 0, null, null, composer, 196998, 0, 130514,
                )
            }
            10 -> {
                // The icon is built once and cached in a shared static field.
                var icon = d6_2.d
                if (icon == null) {
                    // The icon is built on a 24 by 24 viewport.
                    val builder = r1.d_2("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val emptyPathData = r1.f0_2.a
                    val fill = n1.s0_2(n1.r_2.b)
                    val path = r9.a_2(3)
                    path.w(20.0f, 4.0f)
                    path.u(4.0f, 4.0f)
                    path.o(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.u(2.0f, 18.0f)
                    path.o(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.t(16.0f)
                    path.o(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.u(22.0f, 6.0f)
                    path.o(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.m()
                    path.w(20.0f, 8.0f)
                    path.v(-8.0f, 5.0f)
                    path.v(-8.0f, -5.0f)
                    path.u(4.0f, 6.0f)
                    path.v(8.0f, 5.0f)
                    path.v(8.0f, -5.0f)
                    path.D(2.0f)
                    path.m()
                    r1.d_2.c(builder, path.b as ArrayList<*>, fill)
                    icon = builder.d()
                    // After this store, later calls skip the path building and reuse the cached
                    // icon.
                    d6_2.d = icon
                }
                m0_2.b(icon, "emailIcon", null, 0L, composer, 48, 12)
            }
            11 -> AuthForm.Form(
                "email@domain.com", vi.b_2.h, vi.c_2.h, vi.d_2.h, null, null, null, composer, 3510, 112,
            )
            12 -> {
                val style = j2.e0_2(ColorPalette.answerField, 0L, null, null, 0L, 3, 0L, 16744446)
                n4_2.b(
                    "Enter your answer", androidx.compose.foundation.layout.f_2.g(modifier), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65532,
                )
            }
        }
    }
}
