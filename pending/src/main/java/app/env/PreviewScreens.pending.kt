// The first-commit text of PreviewScreens.kt that waits beside it; see README.md, "Files waiting in pending/".

// App preview cases of the composable invoke over R8 names (2, 4, 6 to 8, 11): Icon, material3 Text,
// MeasureUtils.SongSection and AuthForm.Form, which no screen shows.

import app.theme.AppTypography
import app.ui.AuthForm
import app.ui.MeasureUtils
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.song.SongData
import app.compose2.d3_2
import app.ui2.m0_2
import app.ui2.n4_2
import app.ui2.s3_2

            2 -> d3_2.b(db.b_2.n(), null, modifier, ColorPalette.continueColor, composer, 3504, 0)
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
            11 -> AuthForm.Form(
                "email@domain.com", vi.b_2.h, vi.c_2.h, vi.d_2.h, null, null, null, composer, 3510, 112,
            )
