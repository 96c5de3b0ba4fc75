package routes

import app.ui.common.ComposeUtils

/** Builds navigation route strings from a route name, path segments and query parameters. */
object RouteUtils {
    /** The first commit's route builder (ComposeUtils.buildRoute), for path segments that may be null. */
    @JvmStatic
    fun buildRouteUrl(route: String, path: List<Any?>?, query: Map<String, Any?>?): String =
        ComposeUtils.buildRoute(route, path?.map { it.toString() }, query)
}
