/*
 * Turns media3 player callbacks into view-model state and analytics for the videos view. A
 * playback error publishes a user-facing title and message pair, sends the exception to
 * Crashlytics and logs a video_player_error event that carries the error code both as a name and
 * as a number. Changes in playback state log video_started or video_finished and set the view
 * model's loop, mute, pause and fullscreen flows. Every other callback keeps the Player.Listener
 * default.
 */
package app.ui.video

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsEvent
import analytics.IntParam
import analytics.StringParam

class VideoPlayerListener(@JvmField val viewModel: VideoViewModel) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        // Set before reporting and logging, so the error shows even if the steps below throw.
        viewModel._errorFlow.value = Pair("Something went wrong", "Failed to play the video. If the problem persists - contact support")
        // Crashlytics gets the full exception and its stack trace, while the analytics event below
        // gets only flattened fields.
        FirebaseCrashlytics.getInstance().recordException(error)
        val videoFilename = viewModel.getFilename()
        // A null message becomes an empty string, so the event always has an error_message field.
        val videoErrorMessage = error.message.orEmpty()
        // Maps PlaybackException.errorCode to the name of its constant so events can be grouped by
        // cause; for example, 2001 becomes ERROR_CODE_IO_NETWORK_CONNECTION_FAILED. A code that is
        // not listed is never dropped: 1000005 falls to "custom error code", and 999 or 3000 gives
        // "invalid error code".
        val errorCodeName = when (error.errorCode) {
            1000 -> "ERROR_CODE_UNSPECIFIED"
            1001 -> "ERROR_CODE_REMOTE_ERROR"
            1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            1003 -> "ERROR_CODE_TIMEOUT"
            1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
            // Input/output errors
            2000 -> "ERROR_CODE_IO_UNSPECIFIED"
            2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
            2006 -> "ERROR_CODE_IO_NO_PERMISSION"
            2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
            // Content parsing errors
            3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
            // Decoder errors
            4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
            4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
            4003 -> "ERROR_CODE_DECODING_FAILED"
            4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            // Audio track errors
            5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            5003 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
            5004 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
            // DRM errors
            6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
            6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
            6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
            6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
            6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
            6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
            // Video Frame Processing Errors
            7000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            7001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"

            else -> {
                // Codes from 1000000 upwards are custom codes
                if (error.errorCode >= 1000000) {
                    "custom error code"
                } else {
                    "invalid error code"
                }
            }
        }

        // The raw integer code is logged beside its name, so custom and unlisted codes, which
        // share one generic name, can still be told apart.
        viewModel.analyticsLogger.logEvent(
            AnalyticsEvent(
                "video_player_error",
                hashMapOf(
                    "file_name" to StringParam(videoFilename),
                    "view_name" to StringParam("videos"),
                    "error_message" to StringParam(videoErrorMessage),
                    "error_code_name" to StringParam(errorCodeName),
                    "error_code" to IntParam(error.errorCode)
                )
            )
        )
    }

    /**
     * Only the ready and ended states are handled; idle and buffering change nothing here.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // Ready to play
            3 -> {
                // This branch runs on each move into the ready state, not just the first, so
                // video_started can be logged more than once in one playback.
                viewModel.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        "video_started",
                        hashMapOf(
                            "file_name" to StringParam(viewModel.getFilename()),
                            "view_name" to StringParam("videos")
                        )
                    )
                )

                // On ready, the flows turn looping on, unmute the audio and enter fullscreen.
                viewModel._loopFlow.value = true
                viewModel._mutedFlow.value = false
                viewModel._fullscreenFlow.value = true
            }

            // Playback ended
            4 -> {
                // Logs the same file_name and view_name fields as video_started, so start and
                // finish events can be matched up.
                viewModel.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        "video_finished",
                        hashMapOf(
                            "file_name" to StringParam(viewModel.getFilename()),
                            "view_name" to StringParam("videos")
                        )
                    )
                )
                // On end, playback is marked paused and fullscreen is left.
                viewModel._pausedFlow.value = true
                viewModel._fullscreenFlow.value = false
            }
        }
    }
}
