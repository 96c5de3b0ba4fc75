/*
 * Holds a course's journey items as a mutable list, in list order.
 */
package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep

@Keep
class Journey {
    var journeyItems: MutableList<JourneyItem> = mutableListOf()
}
