package app.ui2

import app.binder.ListScreens
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import audio.pitch.VoiceType
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.o4_2

/**
 * Serves two shapes of call, and switchId picks which one. The Any fields are cast back in invoke,
 * so they must match the constructor that set switchId.
 */
class ContentLambda private constructor(
    switchId: Int,
    title: Any,
    data: Any,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    content: (Composer, Int) -> Unit,
    icon: Any,
    trailing: (Composer, Int) -> Unit,
    items: Any,
    flags: Int,
    extraFlags: Int
) : (Composer, Int) -> Unit {
    val switchId: Int = switchId
    val enabled: Boolean = enabled
    val modifier: Modifier = modifier
    val onClick: () -> Unit = onClick
    val content: (Composer, Int) -> Unit = content
    val trailing: (Composer, Int) -> Unit = trailing
    val flags: Int = flags
    val extraFlags: Int = extraFlags
    val title: Any = title
    val data: Any = data
    val icon: Any = icon
    val items: Any = items

    /**
     * Fixes switchId 1, which routes invoke to ListScreens.render.
     */
    constructor(
        title: String,
        data: VoiceType,
        enabled: Boolean,
        modifier: Modifier,
        onClick: () -> Unit,
        content: (Composer, Int) -> Unit,
        icon: Function1<*, *>,
        trailing: (Composer, Int) -> Unit,
        items: List<*>,
        flags: Int,
        extraFlags: Int
    ) : this(1, title, data, enabled, modifier, onClick, content, icon, trailing, items, flags, extraFlags)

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

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. The captured flags get their lowest bit set, and
        // extraFlags is passed as given.
        when (switchId) {
            0 -> m0_2.f(
                content, onClick, modifier, trailing, title as (Composer, Int) -> Unit, enabled,
                data as ItemColors, icon as PaddingValues, items as MutableInteractionSource,
                composer, o4_2.s(flags or 1), extraFlags
            )
            else -> ListScreens.render(
                title as String, data as VoiceType, enabled, modifier, onClick, content,
                icon as Function1<*, *>, trailing, items as List<*>, composer, o4_2.s(flags or 1), extraFlags
            )
        }
    }
}
