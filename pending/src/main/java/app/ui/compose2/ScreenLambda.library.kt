// The first-commit text of ScreenLambda.kt's library cases, which wait here: the restart lambdas of animation's
// AnimatedContent (case 0) and material3's Card (case 1), whose constructors stay in the built class.

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Card

            0 -> AnimatedContent(
                content as Transition<Any?>, modifier, state as Function1<*, *>, extra as Alignment,
                extra2 as Function1<*, *>, onAction as Function4<*, *, *, *, *>, composer,
                updateChangedFlags(changedBits or 1), defaultBits,
            )
            // Colors are read from state and the shape from content, mirroring how the Card
            // constructor stored them.
            1 -> Card(
                modifier, content as Shape, state as CardColors, extra2 as CardElevation, extra as BorderStroke,
                onAction as Function3<*, *, *, *>, composer, updateChangedFlags(changedBits or 1), defaultBits,
            )
