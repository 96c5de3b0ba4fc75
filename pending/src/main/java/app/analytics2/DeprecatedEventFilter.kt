/*
 * Reads a JSON settings string for the current app id into two shared collections, then strips
 * events from a caller's list by name. Keys whose object has is_deprecated_event true go into
 * deprecatedEventNames, and every other key becomes a va.a_2 entry in eventConfigs with its
 * deprecated_param list. Filtering removes nothing until loading has added names and enabled is
 * true.
 */
package app.analytics2

import fb.m0_2
import fb.z_2
import kb.a_2
import org.json.JSONObject
import pa.x_2
import qa.e_2

/**
 * Filters events based on deprecated event configurations.
 */
object DeprecatedEventFilter {

    @JvmField
    var enabled: Boolean = false
    @JvmField
    val eventConfigs = ArrayList<va.a_2>()
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    /**
     * Filters deprecated events from the list.
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<e_2>) {
        if (a_2.b(DeprecatedEventFilter::class.java)) return
        try {
            if (!enabled) return

            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.e)) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the walk.
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            a_2.a(DeprecatedEventFilter::class.java, t)
        }
    }

    /**
     * Loads deprecated events from settings.
     */
    fun loadDeprecatedEvents() {
        // Loads run one at a time on the object's monitor, but filterDeprecatedEvents takes no
        // lock.
        synchronized(this) {
            if (a_2.b(this)) return
            try {
                val appId = x_2.b()
                val settings = z_2.f(appId, false) ?: return
                val rawConfig = settings.l
                
                // A missing or empty string returns before anything is cleared, so data from
                // earlier loads stays.
                if (rawConfig == null || rawConfig.length == 0) return

                val jsonObject = JSONObject(rawConfig)
                // Only eventConfigs is reset here, so names added by earlier loads remain in the
                // set.
                eventConfigs.clear()
                
                for (key in jsonObject.keys()) {
                    val eventObj = jsonObject.getJSONObject(key)
                    if (eventObj == null) continue

                    // A missing flag reads as false, so such a key is treated as a parameter
                    // entry.
                    if (eventObj.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val paramsArray = eventObj.optJSONArray("deprecated_param")
                        val config = va.a_2(key, ArrayList())
                        
                        if (paramsArray != null) {
                            val params = m0_2.K(paramsArray)
                            config.b = params
                        }
                        eventConfigs.add(config)
                    }
                }
            } catch (e: Exception) {
                // Ignore parsing errors
            } catch (t: Throwable) {
                a_2.a(this, t)
            }
        }
    }
}
