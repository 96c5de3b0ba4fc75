/*
 * Returns a profile's non-null profileID and serves as the key function for ProfileRowContent's
 * shortened list.
 */
package app.settings

import com.melnora.simplysingdroid.model.profiles.Profile

object ProfileIdReader : Function1<Profile, String> {
    override fun invoke(profile: Profile): String =
        profile.profileID!!
}
