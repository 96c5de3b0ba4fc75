/*
 * Holds the course list, which is empty when none is given.
 */
package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep

@Keep
data class Courses(val courses: List<Course> = emptyList())
