/*
 * Gson type token for reading a JSON object as a string-to-string map.
 */
package com.melnora.simplysingdroid.ui.cheats

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
