/*
 * Holds one journey entry whose constructor fields name level files, an image and seen-event
 * strings, and turns them into runtime data. inflateJourneyItem reads each level file through
 * CachedFileStore into journeyLevelsBySexVoiceType, resolves the image through AssetManager and
 * maps event names to SeenEvent values. copyJourneyItem builds a new item with changed progress or
 * enabled and carries over the fields set by inflation, which the constructor cannot take. The
 * level map is empty until inflateJourneyItem runs.
 */
package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep
import app.files.CachedFileStore
import events.SeenEvent
import app.talbevan.SexVoiceType
import assets.AssetManager

@Keep
data class JourneyItem(
    val id: String,
    val displayName: String,
    val isBig: Boolean? = false,
    val image: String? = null,
    val unlockTabs: List<String>? = null,
    private val seenEvents: List<String>? = null,
    private val levels: List<String>? = null,
    private val maleLevels: List<String>? = null,
    private val femaleLevels: List<String>? = null,
    var seenEventsValues: List<SeenEvent>? = null,
    var progress: Int = 0,
    var enabled: Boolean = false,
) {

    // Full set of parsed levels/stages
    var journeyLevelsBySexVoiceType: MutableMap<SexVoiceType, List<JourneyLevel>> = mutableMapOf()

    var imageAssetLink: String? = null

    /**
     * A null argument keeps this item's current value, e.g. copyJourneyItem(3, null) gives
     * progress 3 and the old enabled flag.
     */
    fun copyJourneyItem(progress: Int?, enabled: Boolean?): JourneyItem {
        return JourneyItem(
            id = this.id,
            displayName = this.displayName,
            isBig = this.isBig,
            image = this.image,
            unlockTabs = this.unlockTabs,
            seenEvents = this.seenEvents,
            levels = this.levels,
            maleLevels = this.maleLevels,
            femaleLevels = this.femaleLevels,
            seenEventsValues = this.seenEventsValues,
            progress = progress ?: this.progress,
            enabled = enabled ?: this.enabled
        ).also {
            /// copy all the non-serialisable data
            it.journeyLevelsBySexVoiceType = this.journeyLevelsBySexVoiceType
            it.imageAssetLink = this.imageAssetLink
        }
    }

    fun inflateJourneyItem(fileLocator: CachedFileStore, assetManager: AssetManager) {

        // Starting from a new map keeps entries from an earlier call from surviving a second
        // inflation.
        journeyLevelsBySexVoiceType = mutableMapOf()

        // First, let's inflate the good old levels.
        // We need to *also* double-write these into
        // the MALE and FEMALE... section
        levels?.let {
            val levelsParsed = mutableListOf<JourneyLevel>()
            levels.forEach { level ->
                val levelParsed =
                    fileLocator.readJson(JourneyLevel::class.java, level, null)

                levelsParsed.add(levelParsed)
            }
            // One list object is stored under both keys.
            journeyLevelsBySexVoiceType[SexVoiceType.MALE] = levelsParsed
            journeyLevelsBySexVoiceType[SexVoiceType.FEMALE] = levelsParsed
        }

        // Now let's inflate the new MALE and FEMALE levels if they exist...
        if (maleLevels != null && femaleLevels != null) {
            val maleLevelsParsed = mutableListOf<JourneyLevel>()
            maleLevels.forEach { level ->
                val levelParsed =
                    fileLocator.readJson(JourneyLevel::class.java, level, null)

                maleLevelsParsed.add(levelParsed)
            }
            journeyLevelsBySexVoiceType[SexVoiceType.MALE] = maleLevelsParsed

            val femaleLevelsParsed = mutableListOf<JourneyLevel>()
            femaleLevels.forEach { level ->
                val levelParsed =
                    fileLocator.readJson(JourneyLevel::class.java, level, null)

                femaleLevelsParsed.add(levelParsed)
            }
            journeyLevelsBySexVoiceType[SexVoiceType.FEMALE] = femaleLevelsParsed
        }

        image?.let {
            // When image is null, imageAssetLink is left as it was.
            imageAssetLink = assetManager.getPhotoMd5(it)
        }

        // Unknown event names are skipped
        seenEvents?.let { events ->
            seenEventsValues = events.mapNotNull { seenEventName ->
                when (seenEventName) {
                    "game_feedback_tutorial" -> SeenEvent.GAME_FEEDBACK_TUTORIAL
                    "singing_session_feedback" -> SeenEvent.SINGING_SESSION_FEEDBACK
                    else -> null
                }
            }
        }
    }
}
