/*
 * Status line text plus a flag for whether it is drawn highlighted.
 */
package app.speech

class StatusMessage(
    val text: String,
    val highlighted: Boolean,
)
