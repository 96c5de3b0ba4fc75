/*
 * Wraps a single string id in a data class that code shrinkers keep.
 */
package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep

@Keep
data class PellaLia(val id: String)
