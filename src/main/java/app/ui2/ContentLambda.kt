/*
 * Replays a ListScreens.render call with arguments captured at construction, as a (Composer, Int)
 * lambda. The public constructor takes typed arguments and stores them, with switchId 1, in
 * untyped fields. invoke casts them back and, whatever the id, reaches the single else branch. The
 * changed argument is ignored: the stored flags with bit 0 set go through updateChangedFlags, and
 * extraFlags passes through unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import app.binder.ListScreens
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import audio.pitch.VoiceType
import androidx.compose.runtime.updateChangedFlags

@Suppress("UNCHECKED_CAST")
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
     * Fixes the types of title, data, icon and items, so the casts in invoke match what was
     * stored.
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

    override fun invoke(composer: Composer, changed: Int) {
        // The when has only an else branch, so switchId never changes what is rendered.
        when (switchId) {
            else -> ListScreens.render(
                title as String, data as VoiceType, enabled, modifier, onClick, content,
                icon as Function1<*, *>, trailing, items as List<*>, composer, updateChangedFlags(flags or 1), extraFlags
            )
        }
    }
}
