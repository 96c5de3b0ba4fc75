// The first-commit text of ComposableWrapper.kt that the built file no longer holds: its library-copy variants
// (Intercom's conversation, material's and material3's scaffold slots, a sheet, a dialog, a badge layout and a text
// input: restart lambdas of library composables, 0 to 9, 11 and 15) and the constructors and imports only they use,
// kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its first-commit line
// numbers.

// lines 4-6
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2

// lines 20-34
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

// line 38
import sheet.SheetComposables

// lines 40-41
import toolbar.ToolbarState
import ui.Modifier

// lines 43-44
import window.ActivityComponent
import window.SheetState

// lines 59-81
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

// lines 115-127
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

// line 129
            11 -> AccountsRepository.Dialog(first as () -> Unit, second as ActivityComponent, third as (Composer, Int) -> Unit, composer, o4_2.s(firstFlags or 1), secondFlags)

// line 133
            15 -> InputComposables.TextInput(second as MutableValue, third as TextFieldState, first as Modifier, composer, o4_2.s(firstFlags or 1), secondFlags)
