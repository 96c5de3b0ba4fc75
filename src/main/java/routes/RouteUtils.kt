package routes

import android.net.Uri

/** Builds navigation route strings from a route name, path segments and query parameters. */
object RouteUtils {
    @JvmStatic
    fun buildRouteUrl(route: String, path: List<Any?>?, query: Map<String, Any?>?): String {
        val uriBuilder = Uri.parse(route).buildUpon()
        // Each segment is converted with toString() and appended in list order. Uri.Builder
        // encodes it, so "a b" becomes "a%20b".
        path?.fold(uriBuilder) { acc, param -> acc.appendPath(param.toString()) }

        // Entries with a null value are dropped completely. For example, buildRouteUrl("detail",
        // listOf(7), mapOf("tab" to "notes", "x" to null)) gives "detail/7?tab=notes".
        query?.entries
            ?.filterNot { it.value == null }
            ?.fold(uriBuilder) { acc, param -> acc.appendQueryParameter(param.key, param.value.toString()) }

        return uriBuilder.build().toString()
    }
}
