/*
 * Serves many small callbacks through one Function2 class keyed by caseId. The two-argument invoke
 * casts its arguments and sends composable cases on to invoke(Composer, Int), checks and discards
 * int or float pairs for others, and throws for every other id. The composable path first lets a
 * skipping composer reuse its last result, then draws the case's icon, label, sample section,
 * sign-in form or answer placeholder. Companion instances fix each caseId once, and case 10 keeps
 * its built vector in a companion field so it is created on the first draw only.
 */
package app.env

import kotlin.jvm.internal.Lambda
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.compose.render
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import app.ui.compose.ComposeUtils
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import app.compose.components.ComposeUtils as LibrarySections
import app.theme.AppTypography
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.song.SongData
import components.ScreenComposables

/**
 * One class serves many callbacks, selected by caseId. The e-mail icon (10), which `app.signin.SignInConfig` holds,
 * the account page's Done (9, `app.screens.ScreenComposables`), the onboarding age's placeholder (12,
 * `screens.CoroutineLaunchers.NextChallengeScreen`), the library's search icon (2, `app.compose.content.LibraryHeader`),
 * the game's pause menu's Replay (4 and 8) and Continue (6, through `app.journey.nav.SessionStateKeys`;
 * `app.ui.common.ComposeUtils.RestartContinueButtons`) and the sample library section and sign-in code form (7 and 11,
 * held by `app.compose.content.TextStyleDefaults`) draw here; the library cases wait in PreviewScreens.library.kt.
 */
class PreviewScreens(
    val caseId: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * One shared instance per caseId; ids 0, 1 and 16 to 19 reach the error branch of invoke(p1,
     * p2).
     */
    companion object {
        val failPendingUpdate = PreviewScreens(0)
        val saveNavControllerState = PreviewScreens(1)
        val placeholderPreview = PreviewScreens(2)
        val unavailablePreview = PreviewScreens(3)
        val iconBoxPreview = PreviewScreens(4)
        /**
         * caseId 5 shares the int-pair branch with 14 in invoke(p1, p2), so it draws nothing.
         */
        val titlePreview = PreviewScreens(5)
        val continuePreview = PreviewScreens(6)
        val replayPreview = PreviewScreens(8)
        val donePreview = PreviewScreens(9)
        val emailIconPreview = PreviewScreens(10)
        /** 7 and 11, the library section and the sign-in code's form with sample values (`app.compose.content.TextStyleDefaults`). */
        @JvmField
        val smallTextStyleBlock = PreviewScreens(7)
        @JvmField
        val largeTextStyleBlock = PreviewScreens(11)
        val answerFieldPreview = PreviewScreens(12)
        val ignoreFloatPair = PreviewScreens(13)
        val ignoreIntPair = PreviewScreens(14)
        /**
         * caseId 15 takes the composable branch but has no case in the drawing when, so it only
         * runs the skip test.
         */
        val emptyContent = PreviewScreens(15)
        val compareVersions = PreviewScreens(16)
        val areEqual = PreviewScreens(17)
        val serializerForClass = PreviewScreens(18)
        val nullableSerializerForClass = PreviewScreens(19)

        /** The e-mail icon of case 10, built on its first draw. */
        private var emailIcon: ImageVector? = null
    }

    /**
     * Composable cases need p1 to be a Composer and p2 a Number of flags; for example (composer,
     * 0) on caseId 9 draws Done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 15 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            // The casts only check the arguments: p1 must be a Number and p2 an Int or null,
            // otherwise a ClassCastException is thrown; the values are dropped.
            5, 14 -> {
                (p1 as Number).toInt()
                p2 as Int?
                return Unit
            }
            // Both arguments must be Numbers, such as 1.5f and 2, and are converted to Float and
            // dropped.
            13 -> {
                (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                return Unit
            }
            else -> error("PreviewScreens $caseId: its case waits in PreviewScreens.library.kt")
        }
    }

    /**
     * The flags are read only for the skip test; each case draws with its own arguments.
     */
    fun invoke(composer: Composer, flags: Int) {
        val modifier = Modifier.Companion
        // Skip when the composer can reuse the previous result.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer
            // Flags 2 or 6 mask with 0xb to 2 and may skip; flags 3 mask to 3 and always redraw.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Only cases 2, 3, 4 and 6 to 12 have a branch here.
        when (caseId) {
            // A null content description leaves the search icon without an accessibility label.
            2 -> composer.render { Icon(Icons.Filled.Search, null, modifier, ColorPalette.continueColor) }
            // Sized to ButtonDefaults.IconSize so the refresh icon matches icons inside Material
            // buttons.
            4 -> composer.render { Icon(
                Icons.Filled.Refresh, null,
                modifier.size(ButtonDefaults.IconSize),
            ) }
            6 -> {
                val fontFamily = AppTypography.basisGroteskFontFamily
                val weight = FontWeight.Medium
                val color = ColorPalette.continueColor
                val fontSize = ComposeUtils.scaledFontSize(12, composer)
                ComposeUtils.StyledText(
                    "Continue", null, 0L, null, null, null, 0L, null, null, 0L, 0, 0, 2,
                    TextStyle(color, fontSize, weight, fontFamily = fontFamily, textAlign = TextAlign.Center), composer, 6, 384, 4094,
                )
            }
            7 -> {
                val songs = ArrayList<SongData>()
                // 1 until 6 gives five sample songs, id1 to id5 and artist1 to artist5; every
                // other field is the same for each.
                for (index in 1 until 6) {
                    val song = SongData()
                    song.id = "id$index"
                    song.resourceName = "resourceName"
                    song.name = "Can You Feel The Love Tonight asdf"
                    song.artist = "artist$index"
                    song.new = false
                    song.imageResourceName = "imageResourceName"
                    song.songImageAssetMD5Name = "TakeMeToChurch_song_cover-60bf7d7391a787a0090e6c1458060d4d.jpg"
                    song.songBigImageAssetMD5Name = "TakeMeToChurch_song_cover_450-bfdb5b375c9ed398fc3b70485ce15517.jpg"
                    songs.add(song)
                }
                // The five samples form one section for VoiceType.ALTO at 16.dp, with no-op
                // handlers for its three callbacks.
                composer.render { LibrarySections.LibrarySectionItem(
                    "Section Name", songs, VoiceType.ALTO, true, 16.dp, modifier, {}, {}, {},
                ) }
            }

            8 -> {
                val fontSize = ComposeUtils.scaledFontSize(12, composer)
                val weight = FontWeight.Bold
                composer.render { Text(
                    "Replay", color = ColorPalette.continueColor, fontSize = fontSize, fontWeight = weight, textAlign = TextAlign.Center,
                ) }
            }
            // Sample address, no-op callbacks and two empty strings; 3510 and 112 pass through
            // with the composer.
            11 -> ScreenComposables.signInContent(
                "email@domain.com", {}, {}, {}, modifier, "", "", composer, 3510, 112,
            )
            10 -> {
                // The icon is built once and cached in a shared static field.
                var icon = emailIcon
                if (icon == null) {
                    // The 24 by 24 dp size equals the 24-unit viewport, so one path unit maps to
                    // one dp.
                    val builder = ImageVector.Builder("Filled.Email", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // The outline is a rectangle from (2,4) to (22,20) whose corners are relative
                    // curves of about 2 units.
                    path.moveTo(20.0f, 4.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(2.0f, 18.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // The flap runs from (20,8) to the centre (12,13), on to (4,8), up to (4,6),
                    // through (12,11) to (20,6), and closes back at (20,8).
                    path.moveTo(20.0f, 8.0f)
                    path.lineToRelative(-8.0f, 5.0f)
                    path.lineToRelative(-8.0f, -5.0f)
                    path.lineTo(4.0f, 6.0f)
                    path.lineToRelative(8.0f, 5.0f)
                    path.lineToRelative(8.0f, -5.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    // Both subpaths go into one node list filled black; Icon then applies its own
                    // tint over this fill.
                    builder.addPath(path.nodes, fill = fill)
                    icon = builder.build()
                    emailIcon = icon
                }
                // The emailIcon description gives this icon an accessibility label, unlike the
                // search icon of case 2.
                composer.render { Icon(icon, "emailIcon") }
            }
            3 -> composer.render { Text(
                "N/A")
            }
            9 -> {
                // Cases 8 and 9 differ only in the label, Replay versus Done, with the same size,
                // weight and color.
                val fontSize = ComposeUtils.scaledFontSize(12, composer)
                val weight = FontWeight.Bold
                composer.render { Text(
                    "Done", color = ColorPalette.continueColor, fontSize = fontSize, fontWeight = weight, textAlign = TextAlign.Center,
                ) }
            }
            12 -> {
                // Filling the width lets the centred alignment span the whole row.
                val style = TextStyle(color = ColorPalette.answerField, textAlign = TextAlign.Center)
                composer.render { Text(
                    "Enter your answer", modifier.fillMaxWidth(),
                    style = style,
                ) }
            }
        }
    }
}
