package unnamed

import accountui.ScreenComposables
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import content.ComposableContent
import conversation.ConversationComposables
import db.AccountsRepository
import app.ui.actions3.TextFieldState
import input.InputComposables
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import lazylayout.ContentHolder
import lazylayout.LazyItemProvider
import app.compose2.BadgeLayouts
import material.FabSlots
import material.TopBarSlots
import material3.NavBarSlots
import material3.SnackbarSlots
import runtime.Composer
import runtime.MutableValue
import screens.ComposeUtils
import screens.CoroutineLaunchers
import session.SessionComponents
import sheet.SheetComposables
import speech.SpeechSession
import toolbar.ToolbarState
import ui.Modifier
import widgets.WidgetComposables
import window.ActivityComponent
import window.SheetState

/**
 * Calls one of several composables again with the arguments it captured; [variant] selects which
 * one and how [first], [second], [third], [firstFlags] and [secondFlags] are passed.
 */
class ComposableWrapper(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val firstFlags: Int,
    @JvmField val secondFlags: Int,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Variant 1: the provider is stored as first; firstFlags and third are given in the order
     * invoke passes them to LazyItem.
     */
    constructor(
        provider: LazyItemProvider,
        second: Any?,
        firstFlags: Int,
        third: Any?,
        secondFlags: Int
    ) : this(provider, second, third, firstFlags, secondFlags, 1)

    /**
     * Variant 2: holder is stored as second and content as third; invoke calls ItemContent with
     * them, and the content lambda goes in as a composable.
     */
    constructor(
        first: Any?,
        firstFlags: Int,
        holder: ContentHolder,
        content: (Composer, Int) -> Unit,
        secondFlags: Int
    ) : this(first, holder, content, firstFlags, secondFlags, 2)

    /**
     * The modifier is stored as first, which is where the Modifier-taking variants read it; the
     * variant is passed through as given.
     */
    constructor(
        second: Any?,
        third: Any?,
        modifier: Modifier,
        firstFlags: Int,
        secondFlags: Int,
        variant: Int
    ) : this(modifier, second, third, firstFlags, secondFlags, variant)

    // The last argument only tells this overload apart from the primary constructor.
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        firstFlags: Int,
        secondFlags: Int,
        variant: Int,
        marker: Int
    ) : this(first, second, third, firstFlags, secondFlags, variant)

    // The incoming change flags are not used; the captured ones are passed on instead.
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts the captured fields to fixed types. A variant that does not match the
        // stored values therefore fails with ClassCastException only when this runs, not at
        // construction. Variants 1 and 2 set the low bit on secondFlags. Every other variant sets
        // it on firstFlags and passes secondFlags unchanged. Any variant outside 0 to 27 falls
        // through to the SpeechSummary call.
        when (variant) {
            0 -> ConversationComposables.TeamPresence(first as Modifier, second as String, third as TeamPresenceUiState, composer, o4_2.s(firstFlags or 1), secondFlags)
            // second and third are passed without a cast, so any captured value is accepted here.
            1 -> ConversationComposables.LazyItem(first as LazyItemProvider, second, firstFlags, third, composer, o4_2.s(secondFlags or 1))
            2 -> ConversationComposables.ItemContent(first, firstFlags, second as ContentHolder, third as (Composer, Int) -> Unit, composer, o4_2.s(secondFlags or 1))
            // Here and in many branches below, the call order differs from the field order: second
            // is passed before first.
            3 -> BadgeLayouts.Badge(second as ComposableContent, first as Modifier, third as ComposableContent, composer, o4_2.s(firstFlags or 1), secondFlags)
            4 -> m4_2.r(second as FabSlots, first as Modifier, third as ComposableContent, composer, o4_2.s(firstFlags or 1), secondFlags)
            5 -> m4_2.x(second as TopBarSlots, first as Modifier, third as ComposableContent, composer, o4_2.s(firstFlags or 1), secondFlags)
            6 -> SheetComposables.Sheet(first as () -> Unit, second as SheetState, third as (Composer, Int) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)
            7 -> m4_2.s(second as SnackbarSlots, first as Modifier, third as ComposableContent, composer, o4_2.s(firstFlags or 1), secondFlags)
            8 -> m4_2.y(second as NavBarSlots, first as Modifier, third as ComposableContent, composer, o4_2.s(firstFlags or 1), secondFlags)
            9 -> m0_2.l(second as ToolbarState, first as Modifier, third as (Composer, Int) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)
            10 -> WidgetComposables.Widget(second as (Any?) -> Unit, first as Modifier, third as (Any?) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)
            11 -> AccountsRepository.Dialog(first as () -> Unit, second as ActivityComponent, third as (Composer, Int) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)
            12 -> ScreenComposables.AccountScreen(second as (Any?) -> Unit, first as Modifier, third as AccountScreenViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            13 -> ScreenComposables.DeleteAccountScreen(first as Modifier, second as DeleteAccountViewModel, third as (Any?) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)
            14 -> SessionComponents.NonOptinersPollScreen(first as Modifier, second as (Any?) -> Unit, third as NonOptinersPollViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            15 -> InputComposables.TextInput(second as MutableValue, third as TextFieldState, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)
            16 -> CoroutineLaunchers.LibrarySearchScreen(second as (Any?) -> Unit, first as Modifier, third as LibrarySearchViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            17 -> ComposeUtils.LabeledInput(second as String, third as (Any?) -> Unit, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)
            18 -> ComposeUtils.SongRequestScreen(first as () -> Unit, second as () -> Unit, third as SongRequestViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            19 -> CoroutineLaunchers.SimplyScreen(second as () -> Unit, first as Modifier, third as BaseSimplyViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            20 -> ComposeUtils.OnboardingExpectationScreen(first as Modifier, second as () -> Unit, third as OnboardingExpectationViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            21 -> ComposeUtils.OnboardingQuestion(second as OnboardingQuestionConfig, third as (Any?) -> Unit, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)
            22 -> ComposeUtils.AddProfileScreen(second as String, first as (Any?) -> Unit, third as AddProfileViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            23 -> ComposeUtils.SelectProfileAvatarScreen(first as (Any?) -> Unit, second as (Any?) -> Unit, third as SelectProfileAvatarViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            24 -> ComposeUtils.AdultVerificationScreen(first as () -> Unit, second as () -> Unit, third as AdultVerificationViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            25 -> {
                val text = second as String
                val detail = third as String
                CoroutineLaunchers.TitledText(first as Modifier, text, detail, composer, o4_2.s(firstFlags or 1), secondFlags)
            }
            26 -> ComposeUtils.SettingsScreen(first as (Any?) -> Unit, second as () -> Unit, third as SettingsViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            27 -> ComposeUtils.SpeechCelebrationScreen(first as SpeechSession, second as () -> Unit, third as SpeechCelebrationViewModel, composer, o4_2.s(firstFlags or 1), secondFlags)
            else -> ComposeUtils.SpeechSummary(second as SpeechSession, third as (Any?) -> Unit, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)
        }
    }
}
