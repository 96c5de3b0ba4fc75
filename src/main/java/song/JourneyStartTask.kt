package song

import analytics.AnalyticsEvent
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import kotlinx.coroutines.CoroutineScope

/** Reports that the singer has started a journey song, with the session's event parameters. */
class JourneyStartTask(private val model: SongViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.analyticsLogger.log(AnalyticsEvent("song_started", model.eventParams))
    }
}
