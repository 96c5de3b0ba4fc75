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

/**
 * One class serves many callbacks, selected by caseId. Cases 7 and 11 are handled below but have
 * no named instance in the companion. The e-mail icon (10), which `app.signin.SignInConfig` holds, the account
 * page's Done (9, `app.screens.ScreenComposables`) and the onboarding age's placeholder (12,
 * `screens.CoroutineLaunchers.NextChallengeScreen`) draw here; the other previews wait in PreviewScreens.pending.kt,
 * the library cases in PreviewScreens.library.kt.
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

        /** The e-mail icon of case 10, built on its first draw. */
        private var emailIcon: ImageVector? = null
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            // These cases draw a preview and forward to the composable overload, with p2 as its
            // int flags.
            2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 15 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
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
            else -> error("PreviewScreens $caseId: its case waits in PreviewScreens.library.kt")
        }
    }

    fun invoke(composer: Composer, flags: Int) {
        val modifier = Modifier.Companion
        // Skip when the composer can reuse the previous result.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (caseId) {
            10 -> {
                // The icon is built once and cached in a shared static field.
                var icon = emailIcon
                if (icon == null) {
                    // The icon is built on a 24 by 24 viewport.
                    val builder = ImageVector.Builder("Filled.Email", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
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
                    path.moveTo(20.0f, 8.0f)
                    path.lineToRelative(-8.0f, 5.0f)
                    path.lineToRelative(-8.0f, -5.0f)
                    path.lineTo(4.0f, 6.0f)
                    path.lineToRelative(8.0f, 5.0f)
                    path.lineToRelative(8.0f, -5.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    builder.addPath(path.nodes, fill = fill)
                    icon = builder.build()
                    // After this store, later calls skip the path building and reuse the cached
                    // icon.
                    emailIcon = icon
                }
                composer.render { Icon(icon, "emailIcon") }
            }
            3 -> composer.render { Text(
                "N/A")
            }
            9 -> {
                val fontSize = ComposeUtils.scaledFontSize(12, composer)
                val weight = FontWeight.Bold
                composer.render { Text(
                    "Done", color = ColorPalette.continueColor, fontSize = fontSize, fontWeight = weight, textAlign = TextAlign.Center,
                ) }
            }
            12 -> {
                val style = TextStyle(color = ColorPalette.answerField, textAlign = TextAlign.Center)
                composer.render { Text(
                    "Enter your answer", modifier.fillMaxWidth(),
                    style = style,
                ) }
            }
        }
    }
}
