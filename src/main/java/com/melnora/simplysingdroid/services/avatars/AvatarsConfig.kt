package com.melnora.simplysingdroid.services.avatars

import androidx.annotation.Keep

/** avatarsConfig.json: the avatar images a profile can pick, and those a new profile is given at random. */
@Keep
data class AvatarsConfig(
    val availableAvatars: List<String> = emptyList(),
    val randomAvatarsFrom: List<String> = emptyList()
)
