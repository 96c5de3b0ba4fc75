package com.melnora.simplysingdroid.model.artist

import androidx.annotation.Keep

/**
 * An artist from artistConfig.json: the name shown, the drawable its picture is looked up by, and
 * the voice type label ("Tenor", "Alto"...) it is listed under.
 */
@Keep
data class SingArtist(
    val name: String = "",
    val image: String = "",
    val voiceType: String = ""
)
