/*
 * Reads, checks and deletes app files through a file locator. When a real file path is needed, it
 * copies raw resources and assets into cache storage. ensureLocalCopy makes that copy once and
 * reuses it. verifyChecksum builds on that copy to compare a file's MD5 with the hash in its name,
 * and insertFileInCache drops any file that fails this check.
 */
package app.files

import app.checksum.JobKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type

class CachedFileStore(concreteFileLocator: AssetFileLocator) {
    private val locator: FileLocator = concreteFileLocator

    fun <T> readJson(t: Class<T>, path: String, gson: Gson? = null): T {
        val stream = openStream(path) ?: return Gson().fromJson("", t)
        val reader = InputStreamReader(stream)
        // A caller-supplied Gson is used when given, so its custom adapters apply; otherwise a
        // default instance parses.
        return reader.use { if (gson != null) gson.fromJson(reader, t) else Gson().fromJson(reader, t) }
    }

    fun <T> readJsonType(path: String, typeOfT: Type): T {
        val stream = openStream(path) ?: return Gson().fromJson<T>("", typeOfT)
        return InputStreamReader(stream).use { Gson().fromJson(it, TypeToken.get(typeOfT)) as T }
    }

    fun exists(path: String): Boolean =
        locator.locateFile(path) != Location.NOT_FOUND

    fun delete(path: String) {
        // Only storage copies can be removed, and raw resources and assets are left alone; when
        // both app storage and cache hold the file, only the app storage copy goes, because it is
        // located first.
        when(locator.locateFile(path)) {
            Location.CACHE_STORAGE -> File(locator.cacheFilePath(path)).delete()
            Location.INSTALL_STORAGE -> File(locator.filesFilePath(path)).delete()
            else -> {}
        }
    }

    fun ensureLocalCopy(path: String): String? {
        val source = locator.locateFile(path)
        val target = when(source) {
            Location.INSTALL_STORAGE -> locator.filesFilePath(path)
            Location.CACHE_STORAGE -> locator.cacheFilePath(path)
            Location.RAW_RESOURCE, Location.ASSET -> {
                // The lock on the locator keeps two callers from writing the same cache file at
                // once; a caller that arrives second finds the file present and reuses it.
                synchronized(locator) {
                    val targetFile = locator.cacheFilePath(path)
                    if (!File(targetFile).exists()) {
                        try {
                            FileOutputStream(targetFile).use { stream ->
                                locator.openStream(path, false)!!.use { sourceStream ->
                                    val buffer = ByteArray(0x1000)
                                    var bytesRead: Int
                                    while (-1 != sourceStream.read(buffer).also { bytesRead = it }) {
                                        stream.write(buffer, 0, bytesRead)
                                    }
                                }
                                stream.flush()
                                // Flushing and syncing the descriptor pushes the bytes to disk
                                // before the path is returned for others to read.
                                stream.fd.sync()
                            }
                        } catch (e: Exception) {
                            // A partial copy would later pass for a whole one.
                            File(targetFile).delete()
                            throw e
                        }
                    }
                    targetFile
                }
            }
            Location.NOT_FOUND -> null
        }
        return target
    }

    /** Keeps a downloaded md5-named file only when its content matches its name. */
    fun insertFileInCache(path: String): Boolean = verifyChecksum(path).also { if (!it) delete(path) }

    fun openStream(path: String) = locator.openStream(path, false)

    private val checksums = JobKey(this)

    // The expected MD5 is taken from the part of the file name after the last '-'
    fun verifyChecksum(path: String): Boolean {
        // For "track-1a2b.ogg" the tail is "1a2b.ogg" and the hash is "1a2b"; with no dot the
        // whole tail is used.
        val checksum = path.substringAfterLast("-", "")
        val md5 = checksum.substringBeforeLast(".", checksum) ?: return false

        val localFile = ensureLocalCopy(path) ?: return false
        val file = File(localFile)
        // Read failures surface as RuntimeException, while errors from making the local copy
        // propagate as thrown.
        try {
            val inStream = FileInputStream(file)
            val actualMd5 = inStream.use { JobKey.computeMd5(it) }
            return actualMd5 == md5
        } catch (e: IOException) {
            throw RuntimeException("Could not read file MD5")
        }
    }
}
