package app.files

import java.io.InputStream

/** Finds a content file by its relative path among the places the app keeps files. */
interface FileLocator {
    fun filesFilePath(path: String): String
    fun cacheFilePath(path: String): String
    fun locateFile(path: String): Location
    fun openStream(path: String, external: Boolean): InputStream?
}
