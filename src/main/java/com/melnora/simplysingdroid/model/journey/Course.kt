package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep
import app.files.CachedFileStore
import assets.AssetManager

@Keep
data class Course(val id: String, val name: String, val journey: Journey) {
    /** Reads the level files of every journey item of this course. */
    fun inflateCourseContent(fileLocator: CachedFileStore, assetManager: AssetManager) {
        journey.journeyItems.forEach { it.inflateJourneyItem(fileLocator, assetManager) }
    }
}
