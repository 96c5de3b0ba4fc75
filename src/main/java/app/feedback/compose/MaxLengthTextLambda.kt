/*
 * Serves as a text field's onValueChange and writes into the held state; both variant branches run
 * the same check, so variant does not change the outcome.
 */
package app.feedback.compose

import androidx.compose.runtime.MutableState

// Stores the new text only while it stays within the length limit
internal class MaxLengthTextLambda(
    @JvmField
    public val widthLecture: Int,
    @JvmField
    public val context: MutableState<String>,
    public val variant: Int,
) : Function1<String, Unit> {
    public override fun invoke(text: String) {
        when (variant) {
            0 -> {
                // With a limit of 400, a 400-character text is stored, while 401 characters are
                // ignored and the state keeps its previous text.
                if (text.length <= widthLecture) {
                    context.value = text
                }
            }

            else -> {
                if (text.length <= widthLecture) {
                    context.value = text
                }
            }
        }
    }
}
