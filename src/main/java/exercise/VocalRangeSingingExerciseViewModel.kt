package exercise

import analytics.AnalyticsLogger
import android.app.Application
import app.dalteza.SingingExerciseViewModel
import app.sound.SuccessSoundPlayer
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector

/**
 * The base of the two sung steps of the vocal range test that take a pitch from a run of samples,
 * the lowest chest note (DalteZaHummmViewModel) and the highest head note (DalteZaWoohooViewModel):
 * a singing exercise whose take ends once enough pitched samples have arrived. Each step keeps its
 * own samples, required count and fall-back; the instructions, takes and troubleshooting come from
 * SingingExerciseViewModel.
 */
abstract class VocalRangeSingingExerciseViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    cheatsManager: CheatsManager,
    pitchDetector: PitchDetector,
    shortSoundPlayer: SuccessSoundPlayer,
) : SingingExerciseViewModel(application, analyticsLogger, cheatsManager, pitchDetector, shortSoundPlayer)
