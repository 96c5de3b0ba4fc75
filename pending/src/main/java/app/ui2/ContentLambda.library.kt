// The first-commit text of ContentLambda.kt's case 0: material3's DropdownMenuItem content restart (R8's m0_2.f over
// its MenuItemColors, padding values and interaction source), a library copy. The built class keeps case 1,
// app.binder.ListScreens.render (the library's section). Each block gives its first-commit line numbers.
// lines 4-5
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
// lines 9-10
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.o4_2
// lines 60-76
    /**
     * Fixes switchId 0. Unlike the other constructor, title is a composable lambda, data is
     * ItemColors, icon is PaddingValues and items is a MutableInteractionSource.
     */
    constructor(
        content: (Composer, Int) -> Unit,
        onClick: () -> Unit,
        modifier: Modifier,
        trailing: (Composer, Int) -> Unit,
        title: (Composer, Int) -> Unit,
        enabled: Boolean,
        data: ItemColors,
        icon: PaddingValues,
        items: MutableInteractionSource,
        flags: Int,
        extraFlags: Int
    ) : this(0, title, data, enabled, modifier, onClick, content, icon, trailing, items, flags, extraFlags)
// lines 82-86
            0 -> m0_2.f(
                content, onClick, modifier, trailing, title as (Composer, Int) -> Unit, enabled,
                data as ItemColors, icon as PaddingValues, items as MutableInteractionSource,
                composer, o4_2.s(flags or 1), extraFlags
            )
