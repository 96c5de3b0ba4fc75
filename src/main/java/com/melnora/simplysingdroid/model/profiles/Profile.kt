/*
 * One profile: its id and its replaceable personal info, both nullable.
 */
package com.melnora.simplysingdroid.model.profiles

import androidx.annotation.Keep

@Keep
data class Profile(
    val profileID: String? = null,
    var profilePersonalInfo: ProfilePersonalInfo? = null
)
