/*
 * Builds the Material 3 color scheme and typography for the app and wraps composable content in a
 * MaterialTheme that uses them. ApplyTheme chooses the scheme in a fixed order. Dynamic system
 * colors win when they are requested on Android 12 or newer; otherwise it uses the static
 * darkColors or lightColors declared here. On Android 14 and later every color role is read one by
 * one from system color resources, while on 12 and 13 the Compose dynamic scheme builders are
 * used. Once the scheme is chosen, a side effect recolors the hosting Activity's system bars, and
 * the typography overrides four text styles with the Byrd and Basis Grotesque families from the
 * app.theme package.
 */
package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.WindowCompat
import app.util.ss
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.text.font.FontWeight

/**
 * Static dark fallback, used when dynamic color is off or the device is below Android 12. Only
 * primary, secondary and tertiary are set, so every other role keeps the darkColorScheme defaults.
 */
val darkColors =
    darkColorScheme(
        primary = ColorPalette.backgroundPrimary,
        secondary = ColorPalette.darkSecondary,
        tertiary = ColorPalette.neutralGrey,
    )

/**
 * Static light fallback with the same three roles set; all remaining roles come from the
 * lightColorScheme defaults.
 */
val lightColors =
    lightColorScheme(
        primary = ColorPalette.redSecondary,
        secondary = ColorPalette.lightSecondary,
        tertiary = ColorPalette.backgroundSecondaryFont,
    )

/**
 * darkTheme defaults to the system setting and dynamicColor defaults to true, so a call with only
 * content gets system dynamic colors on Android 12 and newer. The scheme is recomputed on each
 * recomposition. darkTheme also decides the system bar icon appearance below, independently of
 * which scheme was picked.
 */
@Composable
fun ApplyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The when branches are tried top to bottom: dynamic color is used whenever it is enabled on
    // API 31 or newer, and only otherwise does darkTheme choose a static scheme. Example:
    // darkTheme = true and dynamicColor = false on API 34 skip the first branch and land on
    // darkColors.
    val colorScheme =
        when {
                // Build.VERSION_CODES.S is API 31. The system color resources and the dynamic
                // scheme builders in this branch require it, so this check must stay ahead of
                // them.
                dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    // LocalContext.current can only be read during composition, so it is captured
                    // once here. Every getColor call and both dynamic builders below resolve
                    // colors against this context.
                    val context = LocalContext.current
                    // The dark and light sub-branches mirror each other: the same roles are read
                    // from _dark or _light resources, and the inverse roles are taken from the
                    // opposite mode.
                    if (darkTheme) {
                        // Android 14+ exposes every dynamic color role as a system resource.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            // Each getColor returns a packed ARGB Int for the current
                            // configuration; the Ints are wrapped in Color only when the scheme is
                            // built.
                            val primary = context.getColor(android.R.color.system_primary_dark)
                            val onPrimary = context.getColor(android.R.color.system_on_primary_dark)
                            val primaryContainer = context.getColor(android.R.color.system_primary_container_dark)
                            val onPrimaryContainer =
                                context.getColor(android.R.color.system_on_primary_container_dark)
                            // Inverse roles come from the opposite mode. In dark mode
                            // inversePrimary is the light primary, which gives accents on an
                            // inverse (light) surface their contrast.
                            val inversePrimary = context.getColor(android.R.color.system_primary_light)
                            val secondary = context.getColor(android.R.color.system_secondary_dark)
                            val onSecondary = context.getColor(android.R.color.system_on_secondary_dark)
                            val secondaryContainer = context.getColor(android.R.color.system_secondary_container_dark
                            )
                            val onSecondaryContainer =
                                context.getColor(android.R.color.system_on_secondary_container_dark)
                            val tertiary = context.getColor(android.R.color.system_tertiary_dark)
                            val onTertiary = context.getColor(android.R.color.system_on_tertiary_dark)
                            val tertiaryContainer = context.getColor(android.R.color.system_tertiary_container_dark)
                            val onTertiaryContainer = context.getColor(android.R.color.system_on_tertiary_container_dark
                            )
                            val background = context.getColor(android.R.color.system_background_dark)
                            val onBackground = context.getColor(android.R.color.system_on_background_dark)
                            val surface = context.getColor(android.R.color.system_surface_dark)
                            val onSurface = context.getColor(android.R.color.system_on_surface_dark)
                            val surfaceVariant = context.getColor(android.R.color.system_surface_variant_dark
                            )
                            val onSurfaceVariant = context.getColor(android.R.color.system_on_surface_variant_dark)
                            // inverseSurface and inverseOnSurface likewise come from the light
                            // surface pair, so an inverse surface in dark mode is a light one.
                            val inverseSurface = context.getColor(android.R.color.system_surface_light)
                            val inverseOnSurface = context.getColor(android.R.color.system_on_surface_light)
                            val outline = context.getColor(android.R.color.system_outline_dark)
                            val outlineVariant = context.getColor(android.R.color.system_outline_variant_dark
                            )
                            // The brightness and container surface roles are read as well, so that
                            // these roles follow the system values instead of the darkColorScheme
                            // defaults.
                            val surfaceBright = context.getColor(android.R.color.system_surface_bright_dark)
                            val surfaceDim = context.getColor(android.R.color.system_surface_dim_dark)
                            val surfaceContainer = context.getColor(android.R.color.system_surface_container_dark)
                            val surfaceContainerHigh = context.getColor(android.R.color.system_surface_container_high_dark
                            )
                            val surfaceContainerHighest = context.getColor(android.R.color.system_surface_container_highest_dark
                            )
                            val surfaceContainerLow = context.getColor(android.R.color.system_surface_container_low_dark
                            )
                            val surfaceContainerLowest = context.getColor(android.R.color.system_surface_container_lowest_dark
                            )

                            // Every role read above is passed in by name. surfaceTint reads
                            // system_primary_dark again, so it always equals primary. Any role
                            // left out of this call would fall back to its darkColorScheme
                            // default.
                            darkColorScheme(
                                primary = Color(primary),
                                onPrimary = Color(onPrimary),
                                primaryContainer = Color(primaryContainer),
                                onPrimaryContainer = Color(onPrimaryContainer),
                                inversePrimary = Color(inversePrimary),
                                secondary = Color(secondary),
                                onSecondary = Color(onSecondary),
                                secondaryContainer = Color(secondaryContainer),
                                onSecondaryContainer = Color(onSecondaryContainer),
                                tertiary = Color(tertiary),
                                onTertiary = Color(onTertiary),
                                tertiaryContainer = Color(tertiaryContainer),
                                onTertiaryContainer = Color(onTertiaryContainer),
                                background = Color(background),
                                onBackground = Color(onBackground),
                                surface = Color(surface),
                                onSurface = Color(onSurface),
                                surfaceVariant = Color(surfaceVariant),
                                onSurfaceVariant = Color(onSurfaceVariant),
                                surfaceTint = Color(context.getColor(android.R.color.system_primary_dark)),
                                inverseSurface = Color(inverseSurface),
                                inverseOnSurface = Color(inverseOnSurface),
                                outline = Color(outline),
                                outlineVariant = Color(outlineVariant),
                                surfaceBright = Color(surfaceBright),
                                surfaceContainer = Color(surfaceContainer),
                                surfaceContainerHigh = Color(surfaceContainerHigh),
                                surfaceContainerHighest = Color(surfaceContainerHighest),
                                surfaceContainerLow = Color(surfaceContainerLow),
                                surfaceContainerLowest = Color(surfaceContainerLowest),
                                surfaceDim = Color(surfaceDim),
                            )
                        } else {
                            // API 31–33 derive the roles from the dynamic tonal palette.
                            dynamicDarkColorScheme(context)
                        }
                    } else {
                        // Light counterpart of the dark Android 14+ branch: the same roles are
                        // read from _light resources.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            val primary = context.getColor(android.R.color.system_primary_light)
                            val onPrimary = context.getColor(android.R.color.system_on_primary_light)
                            val primaryContainer = context.getColor(android.R.color.system_primary_container_light)
                            val onPrimaryContainer =
                                context.getColor(android.R.color.system_on_primary_container_light)
                            // Mirrors the dark branch: inversePrimary and, further down,
                            // inverseSurface and inverseOnSurface come from _dark resources, so an
                            // inverse surface in light mode is a dark one.
                            val inversePrimary = context.getColor(android.R.color.system_primary_dark)
                            val secondary = context.getColor(android.R.color.system_secondary_light)
                            val onSecondary = context.getColor(android.R.color.system_on_secondary_light)
                            val secondaryContainer = context.getColor(android.R.color.system_secondary_container_light
                            )
                            val onSecondaryContainer =
                                context.getColor(android.R.color.system_on_secondary_container_light)
                            val tertiary = context.getColor(android.R.color.system_tertiary_light)
                            val onTertiary = context.getColor(android.R.color.system_on_tertiary_light)
                            val tertiaryContainer = context.getColor(android.R.color.system_tertiary_container_light)
                            val onTertiaryContainer = context.getColor(android.R.color.system_on_tertiary_container_light
                            )
                            val background = context.getColor(android.R.color.system_background_light)
                            val onBackground = context.getColor(android.R.color.system_on_background_light)
                            val surface = context.getColor(android.R.color.system_surface_light)
                            val onSurface = context.getColor(android.R.color.system_on_surface_light)
                            val surfaceVariant = context.getColor(android.R.color.system_surface_variant_light
                            )
                            val onSurfaceVariant = context.getColor(android.R.color.system_on_surface_variant_light)
                            val inverseSurface = context.getColor(android.R.color.system_surface_dark)
                            val inverseOnSurface = context.getColor(android.R.color.system_on_surface_dark)
                            val outline = context.getColor(android.R.color.system_outline_light)
                            val outlineVariant = context.getColor(android.R.color.system_outline_variant_light
                            )
                            val surfaceBright = context.getColor(android.R.color.system_surface_bright_light)
                            val surfaceDim = context.getColor(android.R.color.system_surface_dim_light)
                            val surfaceContainer = context.getColor(android.R.color.system_surface_container_light)
                            val surfaceContainerHigh = context.getColor(android.R.color.system_surface_container_high_light
                            )
                            val surfaceContainerHighest = context.getColor(android.R.color.system_surface_container_highest_light
                            )
                            val surfaceContainerLow = context.getColor(android.R.color.system_surface_container_low_light
                            )
                            val surfaceContainerLowest = context.getColor(android.R.color.system_surface_container_lowest_light
                            )

                            // Built exactly like the dark scheme. Here surfaceTint repeats
                            // system_primary_light and so again equals primary.
                            lightColorScheme(
                                primary = Color(primary),
                                onPrimary = Color(onPrimary),
                                primaryContainer = Color(primaryContainer),
                                onPrimaryContainer = Color(onPrimaryContainer),
                                inversePrimary = Color(inversePrimary),
                                secondary = Color(secondary),
                                onSecondary = Color(onSecondary),
                                secondaryContainer = Color(secondaryContainer),
                                onSecondaryContainer = Color(onSecondaryContainer),
                                tertiary = Color(tertiary),
                                onTertiary = Color(onTertiary),
                                tertiaryContainer = Color(tertiaryContainer),
                                onTertiaryContainer = Color(onTertiaryContainer),
                                background = Color(background),
                                onBackground = Color(onBackground),
                                surface = Color(surface),
                                onSurface = Color(onSurface),
                                surfaceVariant = Color(surfaceVariant),
                                onSurfaceVariant = Color(onSurfaceVariant),
                                surfaceTint = Color(context.getColor(android.R.color.system_primary_light)),
                                inverseSurface = Color(inverseSurface),
                                inverseOnSurface = Color(inverseOnSurface),
                                outline = Color(outline),
                                outlineVariant = Color(outlineVariant),
                                surfaceBright = Color(surfaceBright),
                                surfaceContainer = Color(surfaceContainer),
                                surfaceContainerHigh = Color(surfaceContainerHigh),
                                surfaceContainerHighest = Color(surfaceContainerHighest),
                                surfaceContainerLow = Color(surfaceContainerLow),
                                surfaceContainerLowest = Color(surfaceContainerLowest),
                                surfaceDim = Color(surfaceDim),
                            )
                        } else {
                            // API 31–33 derive the roles from the dynamic tonal palette.
                            dynamicLightColorScheme(context)
                        }
                    }
                }
                // Reached only when dynamicColor is false or the API is below 31.
                darkTheme -> darkColors
                else -> lightColors
            }
    // The hosting view gives access both to the Activity window and to the insets controller built
    // below.
    val view = LocalView.current
    // The cast below assumes the view's context is an Activity. In edit mode, such as an IDE
    // preview, the whole window block is skipped so the preview never reaches that cast.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition. The bar colors are therefore
        // reapplied whenever the scheme or darkTheme changes, and never from a composition that is
        // discarded.
        SideEffect {
            // Throws ClassCastException if the view's context is not itself an Activity instance.
            val window = (view.context as Activity).window
            // The surface color is converted to an ARGB Int once and used only for the navigation
            // bar. The status bar gets a fixed black whose Int alpha of 100 out of 255 gives about
            // 39 percent opacity, regardless of the scheme.
            colorScheme.surface.toArgb().let { windowsBackGroundArgbInt ->
                window.statusBarColor = Color(red = 0, green = 0, blue = 0, alpha = 100).toArgb()
                // The navigation bar matches the scheme's surface; for example, with dynamic dark
                // on API 34 or newer this is system_surface_dark.
                window.navigationBarColor = windowsBackGroundArgbInt
                // M is API 23. Below it the icon appearance is left unchanged, and only the two
                // bar colors above are applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The controller is obtained for this window and view; apply sets both flags
                    // on it in a single pass.
                    WindowCompat.getInsetsController(window, view).apply {
                        // A light appearance draws dark icons for light bars, so it is turned on
                        // only outside dark theme. It follows the darkTheme flag, not the actual
                        // surface or status bar color.
                        isAppearanceLightStatusBars = !darkTheme
                        isAppearanceLightNavigationBars = !darkTheme
                    }
                }
            }
        }
    }

    // Only four typography slots are overridden; every other slot keeps the Material defaults.
    // Each weight selects a face from its family: titleLarge's Black picks byrd_simply_extra_bold,
    // titleMedium's Bold picks byrd_simply_bold, titleSmall's Light picks basis_grotesque_light,
    // and bodyLarge's Normal picks basis_grotesque_regular. All four styles fix their color to
    // ColorPalette.backgroundPrimaryFont, which does not change with the chosen scheme. The three
    // title styles are centered, and only titleLarge and bodyLarge set letter spacing.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content,
        typography =
            Typography(
                titleLarge =
                    TextStyle(
                        color = ColorPalette.backgroundPrimaryFont,
                        fontSize = 40.ss,
                        fontWeight = FontWeight.Black,
                        letterSpacing = 1.ss,
                        fontFamily = byrdFontFamily,
                        textAlign = TextAlign.Center,
                    ),
                titleMedium =
                    TextStyle(
                        color = ColorPalette.backgroundPrimaryFont,
                        fontSize = 24.ss,
                        fontWeight = FontWeight.Bold,
                        fontFamily = byrdFontFamily,
                        textAlign = TextAlign.Center,
                    ),
                titleSmall =
                    TextStyle(
                        color = ColorPalette.backgroundPrimaryFont,
                        fontSize = 20.ss,
                        fontWeight = FontWeight.Light,
                        fontFamily = basisGroteskFontFamily,
                        textAlign = TextAlign.Center,
                    ),
                bodyLarge =
                    TextStyle(
                        color = ColorPalette.backgroundPrimaryFont,
                        fontSize = 16.ss,
                        fontWeight = FontWeight.Normal,
                        fontFamily = basisGroteskFontFamily,
                        letterSpacing = 0.5.ss,
                        lineHeight = 24.ss,
                    ),
            ))
}
