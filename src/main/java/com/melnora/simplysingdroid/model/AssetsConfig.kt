package com.melnora.simplysingdroid.model

import androidx.annotation.Keep

/** Maps "<environment>/<asset path>" in lowercase to the md5-named file on the CDN. */
@Keep
data class AssetsConfig(val md5s: Map<String, String> = emptyMap())
