package app.avatars

import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel

/**
 * The pick of an avatar (`app.render.ScreenContentLambda`'s last mode; kind 2): the picked
 * (file name, bitmap) pair's name is marked selected, logged and handed to [onSelected].
 */
class AvatarActionLambda(val model: SelectProfileAvatarViewModel, val kind: Int, val onSelected: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(picked: Any?): Any? {
        val name = (picked as Pair<*, *>).first as String
        model.selectedAvatarState.value = name
        // The first commit's xi.DispatchLambda 2 logs the avatar, then hands it on.
        return xi.DispatchLambda(model, 2, onSelected).invoke(name)
    }
}
