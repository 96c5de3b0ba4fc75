/*
 * Acts as a two-argument function whose mode, fixed at construction, picks its job: modes 7 and 8
 * react to lifecycle events, mode 9 handles a tapped song, and the other modes compose screen
 * content from a Composer and an Int of change flags. The three arg fields hold whatever each mode
 * captured and are cast on every call, so a mode built with the wrong arguments fails with a
 * ClassCastException there. Composing modes first check their change flags and let the composer
 * skip the group when nothing changed.
 */
package app.render

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.actions.PreviewLambda
import analytics.ScreenViewEvent
import analytics.StringParam
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.actions.ModelActionLambda
import app.avatars.AvatarActionLambda
import app.profiles.ProfileActionLambda
import components.ScreenComposables.listSelection as ManageProfilesContent
import app.ui.SelectAvatarContent
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.render
import app.dialog.RouteContent
import app.screens.ConfigHolder
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.fontFamily
import app.theme.titleText
import app.ui.scaledFontSize
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

// The first commit's cast names the state type without its type argument.
private typealias i3_2 = State<*>

@OptIn(ExperimentalPermissionsApi::class)
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    // Set once in the constructor; both invoke overloads and onLifecycleEvent dispatch on it, so
    // its value decides how arg1 to arg3 are read.
    @JvmField
    val mode: Int
    // The meaning of each arg depends on mode: in mode 9, for example, arg1 is the
    // PlaylistViewModel, arg2 the preview state and arg3 the microphone PermissionState.
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, mode: Int) : super(2) {
        this.mode = mode
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Mode 7 acts only on ON_PAUSE; every other mode, including 8, only logs a screen view on
        // ON_RESUME.
        when (mode) {
            7 -> when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    (arg1 as View).keepScreenOn = false
                    val context = arg2 as Context
                    // When the pause comes from a configuration change such as a rotation, the
                    // activity is being recreated, so the level is not paused; the screen is
                    // allowed to dim in both cases.
                    if (!(context as Activity).isChangingConfigurations) {
                        (arg3 as StaticLevelViewModel).pause()
                    }
                }

                else -> {}
            }

            else -> when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    val model = arg1 as BaseSimplyViewModel
                    val screenName = arg2 as String
                    val screenDetail = arg3 as String?
                    model.analyticsLogger.log(ScreenViewEvent(screenName, screenDetail))
                }

                else -> {}
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            // These modes arrive as composable calls, with p2 holding the change flags as a Number
            // that is turned into an Int for the overload below.
            2, 3, 4, 5, 6 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            7, 8 -> {
                onLifecycleEvent(p1 as LifecycleOwner, p2 as Lifecycle.Event)
                return Unit
            }

            // The tap is logged with the song id before the preview is replaced, the model is
            // told of the microphone request, which arg3 then launches.
            9 -> {
                val data: BaseSongData = p1 as SongData
                val model = arg1 as PlaylistViewModel
                val screenName = model.screenName
                // A single song_id entry, so a tap on a song with id s42 logs play_song with
                // song_id mapped to StringParam of s42.
                val params = arrayOf(Pair("song_id", StringParam(data.id)))
                model.logButtonEvent("play_song", screenName, mapOf(*params))
                (arg2 as MutableState<Any?>).value = PreviewLambda(model, 8, data)
                model.logMicPermissionRequested()
                (arg3 as PermissionState).launchPermissionRequest()
                return Unit
            }

            else -> {
                // Any mode not listed above, such as 10 or 11, is also treated as a composable
                // call.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
        // The library modes wait in ScreenContentLambda.library.kt.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        val boxAlignment = Alignment.TopStart
        val altColumnAlignment = Alignment.CenterHorizontally
        val columnAlignment = Alignment.Start
        val zero: Int = 0
        val emptyModifier = Modifier
        when (mode) {
            // The developer options' cheats, under their title: a row of RouteContent 1 for each.
            6 -> {
                // With changed 2, masking by 0xb leaves 2, so the group is skipped if the composer
                // is skipping; with changed 3 the result is 3 and the content is composed again.
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fill: Modifier = Modifier.fillMaxSize()
                val listState = arg1 as LazyListState
                // Typed through the alias as a State of any type; its value is cast to a list only
                // inside the lazy list content, so the entries are read when that content runs.
                val state = arg2 as i3_2
                val model = arg3 as CheatsViewModel
                val impl = composer as Composer
                // A full-size Box anchored at the top start holds a horizontally centred column:
                // the bold, scaled title first, then the list of cheats below it.
                impl.render { Box(fill, boxAlignment) {
                Column(emptyModifier, Arrangement.Top, altColumnAlignment) {
                val titleStyle = TextStyle(
                    ColorPalette.titleText,
                    scaledFontSize(28),
                    FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily,
                )
                Text(
                    "Settings", emptyModifier.padding(16.dp),
                    style = titleStyle
                )
                LazyColumn(
                    fill, listState,
                    content = { val entries = state.value as List<*>; items(entries.size, itemContent = ConfigHolder(RouteContent(entries, 1, model), true, -1029164497)) }
                )
                } } }
                return
            }

            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The state values are cast to List without any element check, since generic types
                // are erased at runtime; both lists are passed on unchanged.
                val profiles = (arg1 as State<*>).value as List<Nothing>
                val selected = (arg2 as State<*>).value as List<Nothing>
                val model = arg3 as ManageProfilesViewModel
                // Profile actions go to ProfileActionLambda modes 0 and 1 and to ModelActionLambda
                // mode 10, all bound to the same view model.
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
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val avatars = (arg1 as State<*>).value as List<Nothing>
                val model = arg2 as SelectProfileAvatarViewModel
                // Back navigation calls the model's back directly, while an avatar choice goes
                // through AvatarActionLambda mode 2 together with the arg3 callback.
                SelectAvatarContent(
                    avatars,
                    model::back,
                    AvatarActionLambda(model, 2, arg3 as Function1<Any?, Any?>),
                    composer,
                    8
                )
                return
            }
        }
    }
}
