/*
 * Supplies a context-derived value chosen by branch when invoked. Branch 0 gets a ContextServices
 * object, branches 1 and 2 get the same FileLocations directory, and any other branch gets
 * SharedPreferences.
 */
package app.dialog

import android.content.Context
import android.content.SharedPreferences
import app.files.FileLocations
import app.services.ContextServices

import java.io.File

class PreferencesProvider(
    private val context: Context,
    private val branch: Int,
) : () -> Any? {
    /**
     * Branch 3 opens its own private preferences file, and every other branch shares a second one.
     * For example, invoke with branch 5 reaches the else case here and gets the shared file.
     */
    fun preferences(): SharedPreferences {
        return when (branch) {
            3 -> context.getSharedPreferences("com.melnora.simplysingdroid.chPreferences", Context.MODE_PRIVATE)
            else -> context.getSharedPreferences(
                "com.melnora.simplysingdroid.simplySharedPreferences",
                Context.MODE_PRIVATE
            )
        }
    }

    override operator fun invoke(): Any? {
        return when (branch) {
            0 -> ContextServices.create(context)
            1 -> {
                val file: File = FileLocations.directory(context)
                file
            }
            2 -> {
                val file: File = FileLocations.directory(context)
                file
            }
            3 -> preferences()
            else -> preferences()
        }
    }
}
