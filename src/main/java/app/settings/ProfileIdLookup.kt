/*
 * Maps a profile to its profileID, throwing when that id is null.
 */
package app.settings

import com.melnora.simplysingdroid.model.profiles.Profile

object ProfileIdLookup : Function1<Profile, String> {
    override fun invoke(profile: Profile): String =
        profile.profileID!!
}
