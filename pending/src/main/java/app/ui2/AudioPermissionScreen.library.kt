// The first-commit text of AudioPermissionScreen.kt's variant 0, material3's text-field slot content (its leading
// and trailing icons and the text row under the field colours, over R8 names r0_2, c0_2, v.u0_2 and b0.n1_2), a
// library copy merged into the class; the built class keeps variant 1, the microphone-denied screen. Each block gives
// its first-commit line numbers.
// lines 52-59
    constructor(
        leading: (@Composable () -> Unit)?,
        colors: r0_2,
        enabled: Boolean,
        trailing: (@Composable () -> Unit)?,
        text: @Composable () -> Unit,
    ) : this(0, leading, enabled, trailing, text, colors, b0.n1_2.a)

// lines 64-84
            0 -> {
                val leading = subject as (@Composable () -> Unit)?
                val colors = payload as r0_2
                if (leading != null) {
                    // Here granted is the enabled flag: b, a and c when enabled, and e, d and f
                    // otherwise.
                    val iconColor = if (granted) colors.b else colors.e
                    CompositionLocalProvider(c0_2.a provides iconColor) { ContainerContent(leading, 0)() }
                }
                val textColor = rememberUpdatedState(if (granted) colors.a else colors.d)
                val trailing = action as (@Composable () -> Unit)?
                CompositionLocalProvider(c0_2.a provides textColor.value) {
                    // The text row gets the same leading and trailing slots, under the text color.
                    v.u0_2(slot as RowScope, leading, trailing, config as @Composable () -> Unit, 1)
                        .invoke(currentComposer, 0)
                }
                if (trailing != null) {
                    val iconColor = if (granted) colors.c else colors.f
                    CompositionLocalProvider(c0_2.a provides iconColor) { ContainerContent(trailing, 1)() }
                }
            }
