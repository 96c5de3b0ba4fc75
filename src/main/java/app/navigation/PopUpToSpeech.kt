/*
 * Pop options that also remove the speech result screen itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

val PopUpToSpeech: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
