/*
 * Holds one troubleshooting message: an image resource id, a header and the body text.
 */
package app.dalteza

data class DalteZaTroubleshootingMsgData(
	val imageResId: Int,
	val header: String,
	val message: String
)
