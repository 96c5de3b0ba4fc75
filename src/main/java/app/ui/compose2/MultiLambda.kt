/*
 * Runs one of several two-argument bodies, chosen by type, and the four slots s1 to s4 hold
 * whatever that body casts them to. Types 2 and 6 forward to the composable invoke. There, type 2
 * draws a poll screen asking why the user hesitates to subscribe, and 6 draws a who-is-singing
 * screen. Type 3 notifies s1 of the melody moment now starting, scores the moment that just ended
 * against the notes the tracker heard, and reports a pitch offset. Types 4 and 5 go through
 * requestMicPermission, which stores a deferred song-open action, logs an event and launches the
 * permission request. Any other type returns Unit and does nothing.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose2

import analytics.AnalyticsEvent
import analytics.StringParam
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.render
import app.feedback.compose.PollOptionsContent
import app.melody.ui.KaraokeController
import app.theme.ColorPalette
import app.theme.basisGroteskFontFamily
import app.theme.byrdFontFamily
import app.ui.components.PrimaryButton
import app.ui.components.ProfileGrid
import app.ui.scaledFontSize
import audio.pitch.Note
import audio.pitch.NoteSequence
import audio.pitch.PitchNoteTracker
import audio.pitch.VoiceType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.melnora.simplysingdroid.model.library.LibrarySectionConfig
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel
import kotlin.jvm.internal.Lambda
import notes.NoteParser

/**
 * Several two-argument lambdas merged into one class; [type] selects which body runs.
 */
@OptIn(ExperimentalPermissionsApi::class)
class MultiLambda(
    @JvmField val s1: Any?,
    @JvmField val s2: Any?,
    @JvmField val s3: Any?,
    @JvmField val s4: Any?,
    @JvmField val type: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Shared by types 4 and 5, and both paths take the same steps. Type 4 expects an
     * AllSectionSongsViewModel in s2 and a String in s4. Any other type expects a LibraryViewModel
     * and a LibrarySectionConfig, and a slot holding something else throws ClassCastException at
     * its cast.
     */
    fun requestMicPermission(song: SongData, voiceType: VoiceType) {
        when (type) {
            4 -> {
                val dialogState = s1 as MutableState<Any?>
                val model = s2 as AllSectionSongsViewModel
                // The section name; opening the song does not need it.
                s4 as String
                // The dialog state is replaced before the event is logged and before the s3
                // callback runs. The stored action opens the song once the permission is granted.
                dialogState.value = { model.openSong(song, voiceType) }
                val songId = song.id
                val params = hashMapOf(
                    "view_name" to StringParam("library_song"),
                    "song_id" to StringParam(songId),
                )
                model.analyticsLogger.log(AnalyticsEvent("mic_permission_requested", params))
                (s3 as PermissionState).launchPermissionRequest()
                return
            }

            else -> {
                val dialogState = s1 as MutableState<Any?>
                val model = s2 as LibraryViewModel
                // The section config; opening the song does not need it.
                s4 as LibrarySectionConfig
                // Same deferred action as the type 4 branch, since only the view model class
                // differs. The permission result handler is expected to run it from dialogState.
                dialogState.value = { model.openSong(song, voiceType) }
                val songId = song.id
                val params = hashMapOf(
                    "view_name" to StringParam("library_song"),
                    "song_id" to StringParam(songId),
                )
                model.analyticsLogger.log(AnalyticsEvent("mic_permission_requested", params))
                (s3 as PermissionState).launchPermissionRequest()
                return
            }
        }
    }

    /**
     * Routes by type. Each branch casts its arguments, so a caller passing the wrong kind, such as
     * a non-Number index for type 3, gets a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            2 -> {
                // The Composer and the changed bitmask go unchanged to the composable overload,
                // which picks the poll screen for type 2.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            3 -> {
                // p1 is the index of the moment now starting. s1 always hears about it first.
                // Scoring of the previous moment happens only when a tracker is present and the
                // index is above 0.
                val melodyIndex = (p1 as Number).toInt()
                (s1 as Function1<Any?, Any?>).invoke(melodyIndex)
                val tracker = s2 as PitchNoteTracker?
                if (tracker != null) {
                    val onMomentFinished = s3 as Function2<Any?, Any?, Any?>
                    val melody = s4 as KaraokeController
                    // Index 0 has no previous moment, so nothing is scored or reported, and no
                    // note is put into the tracker for it.
                    if (melodyIndex > 0) {
                        tracker.dirty = false
                        val previousIndex = melodyIndex - 1
                        // Looks up the sung notes stored for the moment that just ended. A missing
                        // entry leads to a null offset.
                        val sequence = tracker.notesByTime[previousIndex] as NoteSequence?
                        // 0 when enough sung notes matched the expected note, otherwise the largest
                        // distance on the side (above or below) where more notes were sung
                        val pitchOffset: Int?
                        if (sequence != null) {
                            val expectedNote = sequence.text
                            if (!(expectedNote == null || expectedNote.isBlank())) {
                                val sungNotes = sequence.items as List<Note>
                                if (sungNotes.isNotEmpty()) {
                                    // isValid is set when any note was sung, even if none of them
                                    // match.
                                    sequence.isValid = true
                                }
                                // Comparisons below use semitones only, and sequence.count serves
                                // as the tolerance.
                                val target = NoteParser.parse(expectedNote)
                                // notes within the tolerance of the expected note, or an octave away
                                val matching = ArrayList<Note>()
                                // Worked example: with target 60 and count 1, sung 59, 60, 61, 48
                                // and 72 are kept (the last two are exactly an octave off), while
                                // 62 and 71 are dropped.
                                for (note in sungNotes) {
                                    if (!(Math.abs(note.semitone - target.semitone) > sequence.count &&
                                            Math.abs(note.semitone - target.semitone) != 12)
                                    ) {
                                        matching.add(note)
                                    }
                                }
                                val matchCount = matching.size
                                // Locks when at least 5 notes match or more than 2% of sung notes
                                // match. For example, 1 match out of 40 is 0.025 and locks, while
                                // 1 out of 60 (about 0.0167) does not. With no sung notes, 0/0 is
                                // NaN, the test fails, and the size check below yields null.
                                if (matchCount >= 5 || matchCount.toFloat() / sungNotes.size > 0.02) {
                                    sequence.isLocked = true
                                    pitchOffset = 0
                                } else {
                                    val above = ArrayList<Int>()
                                    val below = ArrayList<Int>()
                                    // Below 5 sung notes the offset is null rather than a guessed
                                    // direction. Example: target 60, count 1, sung 63, 65, 67, 57,
                                    // 56, so nothing matches. above holds 3, 5, 7 and below holds
                                    // 3, 4, so 3 beats 2 and the offset is +7.
                                    if (sungNotes.size >= 5) {
                                        for (note in sungNotes) {
                                            if (note.semitone > target.semitone) {
                                                above.add(note.semitone - target.semitone)
                                                continue
                                            }
                                            below.add(target.semitone - note.semitone)
                                        }
                                        // Equal counts go to the below side, which gives a
                                        // negative offset, the negated largest distance under the
                                        // target.
                                        pitchOffset = if (above.size > below.size) {
                                            above.max()
                                        } else {
                                            below.max() * -1
                                        }
                                    } else {
                                        pitchOffset = null
                                    }
                                }
                            } else {
                                pitchOffset = null
                            }
                        } else {
                            pitchOffset = null
                        }
                        // Reports the previous index with the offset. The offset is null when
                        // there was no sequence, no expected text, or too few sung notes. Then the
                        // expected note of the moment now starting goes into the tracker under its
                        // index.
                        onMomentFinished.invoke(previousIndex, pitchOffset)
                        tracker.putNote(melodyIndex, (melody.moments[melodyIndex] as MelodyMoment).note)
                    }
                }
                return Unit
            }

            // Types 4 and 5 share one handler, and requestMicPermission picks the view model class
            // by type.
            4 -> {
                requestMicPermission(p1 as SongData, p2 as VoiceType)
                return Unit
            }

            5 -> {
                requestMicPermission(p1 as SongData, p2 as VoiceType)
                return Unit
            }

            6 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }

            // Types 0, 1 and 7 on were merged in from Compose animation (Crossfade), Compose
            // foundation and Okio (zip extended-timestamp extra field).
            else -> return Unit
        }
    }

    /**
     * This is the composable body for types 2 and 6 (6 falls into else). Both test changed against
     * 0xb.
     */
    fun invoke(composer: Composer, changed: Int) {
        // The bare Modifier companion starts a fresh chain for each child. Only the outer Column
        // uses the modifier passed in s1.
        val modifier = Modifier
        when (type) {
            // Types 0 and 1 were merged in from Compose animation (Crossfade) and Compose foundation.
            2 -> {
                // When the changed mask ANDed with 0xb equals 2 and the composer reports skipping,
                // skipToGroupEnd keeps the previous output and nothing below runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val horizontalAlignment = Alignment.CenterHorizontally
                val spacing = 16.dp
                // Holds the chosen answer as text. An empty string means nothing is picked yet,
                // which keeps CONTINUE disabled.
                val reason = s2 as State<String>
                val model = s3 as NonOptinersPollViewModel
                val source = s4 as String
                composer.render {
                    Column(
                        (s1 as Modifier).background(ColorPalette.backgroundPrimary)
                            .padding(horizontal = spacing, vertical = 32.dp),
                        horizontalAlignment = horizontalAlignment,
                    ) {
                        val textColor = ColorPalette.backgroundPrimaryFont
                        val titleStyle = TextStyle(
                            color = textColor,
                            fontSize = scaledFontSize(30),
                            fontWeight = FontWeight.Bold,
                            fontFamily = byrdFontFamily,
                            lineHeight = scaledFontSize(42),
                        )
                        Text(
                            "Not sure if you want to subscribe?",
                            modifier.fillMaxWidth().padding(top = spacing),
                            textAlign = TextAlign.Center,
                            style = titleStyle,
                        )
                        val bodyFont = basisGroteskFontFamily
                        val subtitleStyle = TextStyle(
                            color = textColor,
                            fontSize = scaledFontSize(18),
                            fontWeight = FontWeight.Normal,
                            fontFamily = bodyFont,
                        )
                        Text(
                            "Share with us why you're hesitant",
                            modifier.fillMaxWidth().padding(top = spacing),
                            textAlign = TextAlign.Center,
                            style = subtitleStyle,
                        )
                        Spacer(modifier.padding(spacing))
                        // The answers, each picked into the view model's selected answer.
                        LazyColumn(modifier.fillMaxWidth().weight(1.0f)) {
                            val options = model.options
                            // One row per option. Each row gets the full option list, the answer
                            // state and the model, and draws the option at its own index.
                            items(options.size) { index ->
                                PollOptionsContent(options, reason, model, 0).Content(index)
                            }
                        }
                        Spacer(modifier.padding(vertical = spacing))
                        // CONTINUE is enabled only once an answer is picked. The answer is re-read on
                        // each composition.
                        val canContinue = reason.value.length > 0
                        PrimaryButton(
                            "CONTINUE",
                            modifier.fillMaxWidth().padding(vertical = 4.dp),
                            canContinue,
                            // app/lazy/ViewActionLambda case 8 (c0.p_2): tracks the answer and proceeds.
                            onClick = { app.lazy.ViewActionLambda(model, source, reason)() },
                        )
                        val linkStyle = TextStyle(
                            color = textColor,
                            fontSize = scaledFontSize(18),
                            fontFamily = bodyFont,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            "It\u2019s something else",
                            modifier.fillMaxWidth()
                                .align(horizontalAlignment)
                                .padding(vertical = spacing)
                                .clickable {
                                    // The body of app/dispatch2/DispatchLambda case 24 (x.x0_2): the
                                    // "other" selection is tracked before submitting, so the
                                    // submitted poll includes it.
                                    model.trackSelection("other", source)
                                    model.submitPoll()
                                },
                            textDecoration = TextDecoration.Underline,
                            style = linkStyle,
                        )
                    }
                }
                return
            }

            else -> {
                // Same skip test as the poll screen, so an unchanged call with a skipping composer
                // redraws nothing.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // s1 may be null. A pair shows a single session item built from its first and
                // second strings, and null shows the profile grid instead.
                val activeProfile = s1 as Pair<String, String>?
                val model = s2 as WhoIsSingingViewModel
                composer.render {
                    if (activeProfile != null) {
                        // Tapping the session item only sets doneState to true. No profile is
                        // selected on this path.
                        components.SessionComponents.sessionItem(activeProfile.first, null, Modifier, true, activeProfile.second, 1f, { _: Any? -> model.doneState.value = true }, currentComposer, 0, 0)
                    } else {
                        // The profile and image lists are read from their State objects on each
                        // composition. Picking a profile selects it first and then sets doneState
                        // to true.
                        ProfileGrid(
                            (s3 as State<List<Profile>>).value, (s4 as State<List<ImageBitmap>>).value,
                            onProfileSelected = { profile ->
                                model.selectProfile(profile)
                                model.doneState.value = true
                            },
                        )
                    }
                }
                return
            }
        }
    }
}
