/*
 * Gson type token for reading JSON into a map of arbitrary values.
 */
package com.melnora.simplysingdroid.ui.cheats

import com.google.gson.reflect.TypeToken

class AnyMapTypeToken : TypeToken<Map<String, Any>>()
