package app.files

import android.content.Context
import java.io.File

object FileLocations {
    /** The app's private files directory. */
    fun directory(context: Context): File = context.filesDir
}
