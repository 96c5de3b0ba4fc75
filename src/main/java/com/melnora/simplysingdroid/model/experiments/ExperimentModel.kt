package com.melnora.simplysingdroid.model.experiments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One A/B test of android-experiments.json: who it applies to, the percentage of users per
 * bucket, and each bucket's parameters, ContentA to ContentG.
 */
@Keep
data class ExperimentModel(
    val testId: String,
    val limitTo: Map<String, Any>? = null,
    val percentDist: List<Int>? = null,
    val includedCountries: List<String>? = null,
    val excludedCountries: List<String>? = null,
    @SerializedName("ContentA") val contentA: Map<String, Any>? = null,
    @SerializedName("ContentB") val contentB: Map<String, Any>? = null,
    @SerializedName("ContentC") val contentC: Map<String, Any>? = null,
    @SerializedName("ContentD") val contentD: Map<String, Any>? = null,
    @SerializedName("ContentE") val contentE: Map<String, Any>? = null,
    @SerializedName("ContentF") val contentF: Map<String, Any>? = null,
    @SerializedName("ContentG") val contentG: Map<String, Any>? = null,
) {
    /** The buckets' parameters in bucket order, up to the first absent bucket. */
    fun createBucketContentList(): List<Map<String, Any>> =
        listOf(contentA, contentB, contentC, contentD, contentE, contentF, contentG).takeWhile { it != null }.filterNotNull()

    /** The parameters of the bucket stored under name, "ContentA" to "ContentG"; null for any other name. */
    fun getBucketFromName(name: String): Map<String, Any>? = when (name) {
        "ContentA" -> contentA
        "ContentB" -> contentB
        "ContentC" -> contentC
        "ContentD" -> contentD
        "ContentE" -> contentE
        "ContentF" -> contentF
        "ContentG" -> contentG
        else -> null
    }
}
