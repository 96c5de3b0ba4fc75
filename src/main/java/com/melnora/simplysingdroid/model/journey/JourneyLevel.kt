/*
 * A level's name, free flag and stages, read from one level file.
 */
package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep

@Keep
data class JourneyLevel(
    val name: String,
    val free: Boolean,
    val stages: List<JourneyStage>,
)
