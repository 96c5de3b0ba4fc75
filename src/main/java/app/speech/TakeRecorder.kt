package app.speech

import java.io.File

/**
 * Records a take of the speech check to a file in [dir]: the level of each buffer heard, one a line
 * (-1 where no pitch was heard). [outputPath] is the file of the last take saved.
 */
class TakeRecorder(val dir: File) {
    @JvmField var outputPath: String? = null

    fun save(levels: List<Float>) {
        val file = File(dir, "speech_take.txt")
        file.writeText(levels.joinToString("\n"))
        outputPath = file.path
    }

    /** The levels of the take saved under [name] (its file's name without extension). */
    fun read(name: String): List<Float> =
        File(dir, "$name.txt").readLines().filter { it.isNotBlank() }.map { it.toFloat() }
}
