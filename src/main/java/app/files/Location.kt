package app.files

/** Where a content file was found. */
enum class Location {
    INSTALL_STORAGE,
    RAW_RESOURCE,
    ASSET,
    CACHE_STORAGE,
    NOT_FOUND
}
