package app.profile.ui

import androidx.compose.runtime.Composable

/**
 * A composable function that shows one of three composables based on source.
 *
 * @param actions The callback passed to the chosen composable
 * @param source The source identifier
 */
@Composable
fun ComposeWrapper(actions: () -> Unit, source: Int) {
    // Any source other than 0 or 1, including negatives, falls back to
    // EditProfileSecondaryContent.
    when (source) {
        0 -> ActionContent(actions)
        1 -> EditProfileActionContent(actions)
        else -> EditProfileSecondaryContent(actions)
    }
}
