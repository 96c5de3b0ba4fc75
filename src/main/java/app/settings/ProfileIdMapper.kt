/*
 * Returns a profile's non-null profileID and serves as the key function for ProfileRowContent's
 * full list.
 */
package app.settings

import com.melnora.simplysingdroid.model.profiles.Profile

object ProfileIdMapper : Function1<Profile, String> {
    override fun invoke(profile: Profile): String =
        profile.profileID!!
}
