package com.melnora.simplysingdroid.model

import androidx.annotation.Keep

/** Maps an app version code to the assets config file frozen for it. */
@Keep
data class FreezeConfig(val versions: Map<String, String> = emptyMap())
