/*
 * Turns input into an Intent and a result code plus Intent into output; there is no synchronous
 * result by default.
 */
package g

import android.content.Context
import android.content.Intent

abstract class b_2<I, O> {
  abstract fun createIntent(context: Context, input: I & Any): Intent

  abstract fun parseResult(resultCode: Int, intent: Intent?): O

  open fun getSynchronousResult(context: Context, input: I): a_2<O>? = null
}
