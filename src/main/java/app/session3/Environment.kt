package app.session3

/** The content environment on the CDN; its path prefixes every asset name in the md5 map. */
enum class Environment(val path: String) {
    LIVE("live"),
    TEST("test")
}
