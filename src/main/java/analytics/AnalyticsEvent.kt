package analytics

/** A value sent with an analytics event or as a user property. */
sealed class AnalyticsParam(val value: Any?) {
    override fun toString(): String = value.toString()
}

class StringParam(value: String) : AnalyticsParam(value)

class IntParam(value: Int) : AnalyticsParam(value)

class DoubleParam(value: Double) : AnalyticsParam(value)

class BooleanProperty(value: Boolean) : AnalyticsParam(value)

class StringProperty(value: String) : AnalyticsParam(value)

/** An event with a name and its parameters, keyed by parameter name. */
open class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap())

class ScreenViewEvent(screenName: String, screenDetail: String?) :
    AnalyticsEvent(
        "screen_view",
        listOfNotNull("screen_name" to StringParam(screenName), screenDetail?.let { "screen_detail" to StringParam(it) }).toMap()
    )

/** A button press on a screen, a journey stage's progress, or the install attribution that AppsFlyer reports. */
class NavigationClickEvent private constructor(name: String, params: Map<String, Any?>, unit: Unit) :
    AnalyticsEvent(name, params) {
    constructor(buttonName: String, screenName: String, properties: Map<String, Any?> = emptyMap()) :
        this("button_click", properties + mapOf("button_name" to StringParam(buttonName), "screen_name" to StringParam(screenName)), Unit)

    constructor(mediaSource: String, campaign: String, installTime: String, properties: Map<String, Any?>, isFirstLaunch: Boolean) :
        this(
            "install_attribution",
            properties + mapOf(
                "media_source" to StringParam(mediaSource),
                "campaign" to StringParam(campaign),
                "install_time" to StringParam(installTime),
                "is_first_launch" to BooleanProperty(isFirstLaunch)
            ),
            Unit
        )

    constructor(error: String) : this("install_attribution_failed", mapOf("error" to StringParam(error)), Unit)

    /** A journey stage event, named by [type] (stage_started, stage_completed...), of a level's stage. */
    constructor(type: String, levelName: String, stageIndex: Int, additionalParams: Map<String, Any?>) :
        this(type, additionalParams + mapOf("level_name" to StringParam(levelName), "stage_index" to IntParam(stageIndex)), Unit)
}

/** How long a take of a detection exercise lasted, in milliseconds, with the caller's parameters. */
class DurationEvent(duration: Double, properties: Map<String, Any?>) :
    AnalyticsEvent("detection_duration", properties + ("duration" to DoubleParam(duration)))
