package app.services

import android.content.Context

object ContextServices {
    /** The application context behind [context]. */
    fun create(context: Context): Context = context.applicationContext
}
