/*
 * Finds a named file in app files storage, raw resources, bundled assets or cache storage, and
 * opens a stream from wherever it was found. The asset tree is scanned once at construction into a
 * map from bare file name to full asset path. Lookups try those places in a fixed order, so the
 * first match decides which copy is used.
 */
package app.files

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale

class AssetFileLocator(val context: Context) : FileLocator {
    private val assetFileMap: MutableMap<String, String> = mutableMapOf()

    init {
        listAssets("")
    }

    private fun listAssets(path: String): ArrayList<String> {
        val assets = ArrayList<String>()

        for (file: String in context.assets.list(path) ?: emptyArray()) {
            val subPath = if (path.isNotEmpty()) "$path/" else ""
            // A name containing a dot is taken as a file, and anything else as a folder to descend
            // into; same-named files in different folders overwrite each other, so the last one
            // listed wins.
            if (file.indexOf(".")>=0)
                assetFileMap[file] = "$subPath$file"
            else {
                val subList = listAssets("$subPath$file")
                if (subList.isNotEmpty())
                    assets.addAll(subList)
            }
        }

        return assets
    }

    override fun filesFilePath(path: String): String = "${context.filesDir.absolutePath}/$path"
    override fun cacheFilePath(path: String): String = "${context.cacheDir.absolutePath}/$path"

    override fun locateFile(path: String): Location =
        when {
            // A file in app storage hides a raw resource or asset of the same name.
            File(filesFilePath(path)).exists() -> Location.INSTALL_STORAGE
            rawResourceId(path) != 0 -> Location.RAW_RESOURCE
            assetFileMap.containsKey(path) -> Location.ASSET
            File(cacheFilePath(path)).exists() -> Location.CACHE_STORAGE
            else -> Location.NOT_FOUND
        }

    // Raw resources are looked up by their lowercase name without the file extension
    private fun rawResourceId(pathInput: String): Int {
        var path = pathInput

        for (char in path) {
            if (char == '\u0000')
                throw IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it")
        }

        var endOfFileIndex = path.lastIndexOf('.')
        // The extension is dropped only when the last dot comes after the last separator:
        // "Intro.MP3" becomes "intro", while "v1.2/intro" keeps its whole text.
        val startOfFileIndex = maxOf(path.lastIndexOf('/'), path.lastIndexOf('\\'))
        if (startOfFileIndex > endOfFileIndex)
            endOfFileIndex = -1

        if (endOfFileIndex != -1)
            path = path.substring(0, endOfFileIndex)

        return context.resources.getIdentifier(path.lowercase(Locale.ENGLISH), "raw", context.packageName)
    }

    override fun openStream(path: String, external: Boolean): InputStream? =
        when (locateFile(path)) {
            Location.RAW_RESOURCE -> context?.resources?.openRawResource(rawResourceId(path))
            Location.ASSET -> assetFileMap[path]?.let { context?.assets?.open(it) }
            Location.INSTALL_STORAGE -> FileInputStream(File(filesFilePath(path)))
            Location.CACHE_STORAGE -> FileInputStream(File(cacheFilePath(path)))
            else -> null
        }

}
