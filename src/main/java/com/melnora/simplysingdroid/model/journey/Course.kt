package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep
import app.files.CachedFileStore
import assets.AssetManager

/** [subtitle]: the line under the course's name on the journey (CourseItemComposable); absent from courses that have none. */
@Keep
data class Course(val id: String, val name: String, val journey: Journey, val subtitle: String? = null) {
    /** Reads the level files of every journey item of this course. */
    fun inflateCourseContent(fileLocator: CachedFileStore, assetManager: AssetManager) {
        journey.journeyItems.forEach { it.inflateJourneyItem(fileLocator, assetManager) }
    }
}
