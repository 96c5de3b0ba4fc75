package com.melnora.simplysingdroid.ui.speech

import androidx.compose.runtime.MutableState
import app.dalteza.TextPlacement
import app.dalteza.SpeechResultLambda
import app.speech.speechDetectionDelay
import app.speech.speechResultDelay
import app.speech.SpeechResultContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.sound.PlaybackStateListener
import audio.pitch.VoiceType
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.config.bJrTCwlVq

/**
 * ViewModel for the voice type reveal and selection flow.
 *
 * Owns the reveal sequence ([goToStep]), the initial voice type from the saved state or
 * [AccountManager], and persistence of the user's selected voice type.
 */
class SpeechResultViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    val accountManager: AccountManager
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * The navigation argument takes priority over the voice type stored for the account.
     */
    val initialVoice: VoiceType =
        savedStateHandle.get<VoiceType>("voiceType") ?: accountManager.getProgressStats()

    // Null until the voice type is revealed.
    val voiceTypeFlow = MutableStateFlow<VoiceType?>(null)
    val voiceTypeState = voiceTypeFlow.asStateFlow()

    // Voice type currently selected in the list.
    val selectedVoiceFlow = MutableStateFlow<VoiceType?>(null)
    val selectedVoice = selectedVoiceFlow.asStateFlow()

    // Set once the reveal has finished.
    val completedFlow = MutableStateFlow(false)
    val completed = completedFlow.asStateFlow()

    // Set a second after the animated reveal (SpeechDetectionDelay), at once without it: CHANGE and Continue come in then.
    val readyFlow = MutableStateFlow(false)
    val ready = readyFlow.asStateFlow()

    val isSavingFlow = MutableStateFlow(false)
    val isSaving = isSavingFlow.asStateFlow()

    // Voice type stored for the account.
    val defaultVoice = MutableStateFlow(accountManager.getProgressStats()).asStateFlow()

    // Whether the list to pick another voice type is open (TextPlacement 11 toggles it).
    val showRangeEditor = MutableStateFlow(false)

    var player: ExoPlayer? = null
    var hasStarted: Boolean = false
    var currentStep: Int = 1

    /**
     * A missing animationOff flag passes null, so no sequence starts until maybeStartAnimation is
     * called again with a value.
     */
    init {
        savedStateHandle.get<Boolean>("animationOff").let {
            maybeStartAnimation(it)
        }
    }

    /**
     * Step 1 leads to 2, and 2 leads to 3. Step 2 plays the reveal sound and preselects
     * initialVoice, and step 3 reveals it and sets completed. Step 4 reveals without the sound.
     * Other values only update currentStep.
     */
    fun goToStep(step: Int) {
        when (step) {
            1 -> {
                viewModelScope.launch {
                    goToStep(2)
                }
            }
            2 -> {
                // Play the reveal sound and highlight the initial voice type in the list.
                loadSound("heavens_gate") {}
                selectedVoiceFlow.value = initialVoice
                // Two seconds in, the voice type's voice-over and its reveal; step 3 once it has played (SpeechResultDelay).
                viewModelScope.launch { speechResultDelay(this@SpeechResultViewModel) }
            }
            3 -> {
                // The reveal completes on the check's last result (SpeechResultContinuation).
                viewModelScope.launch(block = SpeechResultContinuation(this, null) as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                // Reveal the voice type right away.
                voiceTypeFlow.value = initialVoice
                selectedVoiceFlow.value = initialVoice
                completedFlow.value = true
                readyFlow.value = true
            }
        }
        currentStep = step
    }

    /**
     * Choosing a voice also makes it the revealed voice and saves its lowercased label to the
     * singer's progress data immediately.
     */
    fun selectVoice(voiceType: VoiceType) {
        lastResult = voiceType
        voiceTypeFlow.value = voiceType
        selectedVoiceFlow.value = voiceType
        val progressManager = accountManager.progressManager
        progressManager.singerData.voiceType = voiceType.label.lowercase()
        progressManager.save()
        // This is the only place in this class that writes isSavingFlow, and it always writes
        // false.
        isSavingFlow.value = false
    }

    // The voice type the check gave (or one picked since), which the reveal completes on.
    @JvmField
    var lastResult: VoiceType = initialVoice

    fun handleResult(result: VoiceType) {
        voiceTypeFlow.value = result
        selectedVoiceFlow.value = result
        completedFlow.value = true
        viewModelScope.launch {
            speechDetectionDelay(this@SpeechResultViewModel)
        }
    }

    // The names SpeechResultDelay gives the voice type to reveal and its flow.
    val mode: VoiceType get() = initialVoice
    val modeFlow get() = voiceTypeFlow

    // A voice-over by its raw resource's name, then [onComplete]; it takes the place of a sound still playing
    // (whose end would otherwise release the voice-over's player, the one [player] holds). A voice-over that
    // can't be played doesn't hold back what follows it.
    fun showHint(name: String, onComplete: () -> Unit) {
        player?.release()
        loadSound(name, onComplete)
        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) = onComplete()
        })
    }

    fun maybeStartAnimation(animationOff: Boolean?) {
        // Starts only once, and only when the flag is present.
        if (animationOff == null || hasStarted) return
        hasStarted = true
        currentStep = if (animationOff) 4 else 1 // Without the animation, go straight to the reveal.
        viewModelScope.launch { goToStep(currentStep) }
    }

    // region AudioPlayback
    fun loadSound(resourceName: String, onComplete: () -> Unit){
        val context = getApplication<Application>().applicationContext
        // Resolve the sound file via the Android resource ID system.
        val resId = context.resources.getIdentifier(resourceName, bJrTCwlVq.vyDsHnrQ, context.packageName)
        var uri = Uri.parse("android.resource://${context.packageName}/$resId")
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(uri)
        var mediaItem = mediaItemBuilder.build()
        // Each call builds a new player and replaces the one held in player.
        val newPlayer = ExoPlayer.Builder(context).build().apply {
            setMediaItem(mediaItem)
            prepare()
            setPlayWhenReady(true)
            setRepeatMode(0)
            addListener(PlaybackStateListener(this@SpeechResultViewModel, 5, onComplete))
        }
        player = newPlayer
    }

    override fun onCleared() {
        player?.release()
        player = null
        super.onCleared()
    }
    // endregion


    // The range result's CHANGE (SpeechRangeContent): opens the voice type picker (TextPlacement 11).
    fun onChangeVoiceTypeClick(changeClicked: MutableState<Boolean>) {
        TextPlacement(this, 11, changeClicked).invoke()
    }

    // The standalone range result's close (the first commit's ViewActionLambda 19): the result shown
    // ([route] holds its SpeechResultState) is applied, the close logged, then [onClose] leaves it.
    fun onCloseClick(route: Ref.ObjectRef<*>, onClose: () -> Unit) {
        app.lazy.ViewActionLambda(this, route, onClose, 19).invoke()
    }

    // The result shown when the speech result closes (ViewActionLambda 19, before the close is logged): it
    // stays the result the reveal completes on.
    fun applyResult(state: speech.SpeechResultState) {
        lastResult = state.voiceType
        voiceTypeFlow.value = state.voiceType
    }

    // The speech result's parts (SpeechResultContent): a voice type taken is logged and saved
    // (SpeechResultLambda 2); Try again and the heading's Skip are logged.
    fun handlePartSelected(part: VoiceType) {
        SpeechResultLambda(this, 2).invoke(part)
    }

    fun handleRetryClick() = trackButton("try_again", "speech_check_result")

    fun handleSkipClick() = trackButton("skip", "speech_check_result")
}
