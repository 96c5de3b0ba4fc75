// The first-commit text of DialogScreenLambda.kt that waits for its screen: the else case, the add-profile content.
// It hands ComposeUtils.AddProfileContent (not in the first commit) two message pairs of the add-profile screen (the
// edit screen's statusMessage and secondaryMessage in app/profile/ui's EditProfileScreenContent, also waiting) and
// the view model's AddProfileClickHandler and AddProfileSubmitHandler actions, none of which the first commit's
// AddProfileViewModel holds; add_profile is SessionScreens.AvatarScreen. Each block gives its first-commit line numbers.

// line 8
import app.compose.ComposeUtils

// line 12
import app.graphics.BitmapImage

// line 21
import app.profile.ui.AddProfileClickHandler

// line 22
import app.profile.ui.AddProfileSubmitHandler

// line 46
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel

// lines 326-338
        else -> {
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            val model = currentModel as AddProfileViewModel
            // Reading each StateValue's value here makes this content recompose when any of those
            // states change; the numbers passed to the handlers pick the model action.
            ComposeUtils.AddProfileContent((currentEntry as StateValue).value as String, ((currentModifier as StateValue).value as BitmapImage?), AddProfileClickHandler(model, 0), AddProfileSubmitHandler(model, 0), AddProfileClickHandler(model, 1), (currentState as StateValue).value as Pair<*, *>?, (currentAction as StateValue).value as Pair<*, *>?, AddProfileClickHandler(model, 2), AddProfileSubmitHandler(model, 1), AddProfileClickHandler(model, 3), composer, 64)
        }
