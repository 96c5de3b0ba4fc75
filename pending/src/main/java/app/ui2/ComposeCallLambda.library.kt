// The first-commit text of ComposeCallLambda.kt's case 0: material3's SliderImpl restart (ChangedFlagRenderer.renderWithState
// over the modifier, the slider's state, enabled, its interaction source, thumb and track; ChangedFlagLambda is its
// Slider's restart), a library case merged into the class. The built class keeps case 1, the developer options'
// experiment row (app.session.SessionScreens.CheatExperimentItem), and its else case, the bottom bar.
// Each block gives its first-commit line numbers.
// lines 6-6
import androidx.compose.foundation.interaction.MutableInteractionSource
// lines 9-9
import androidx.compose.ui.Modifier
// lines 47-52
            0 -> ChangedFlagRenderer.renderWithState(
                first as Modifier, second as TextFieldState, enabled,
                third as MutableInteractionSource, fourth as Function3<*, *, *, *>,
                fifth as Function3<*, *, *, *>,
                composer, o4_2.s(flags or 1)
            )
