/*
 * Reads the installed package's version code, narrowing its long value to an Int.
 */
package app.session

import android.content.Context

object RememberHelpers {
    /** This build's version code. */
    fun versionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
}
