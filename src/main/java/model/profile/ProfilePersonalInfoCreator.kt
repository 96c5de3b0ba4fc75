/*
 * Rebuilds ProfilePersonalInfo from a Parcel through its Parcel constructor and creates
 * null-filled arrays of the requested size for the platform's array unparceling.
 */
package model.profile

import android.os.Parcel
import android.os.Parcelable
import com.melnora.simplysingdroid.model.profiles.ProfilePersonalInfo

class UserProfileCreator : Parcelable.Creator<ProfilePersonalInfo> {
    override fun createFromParcel(parcel: Parcel): ProfilePersonalInfo {
        return ProfilePersonalInfo(parcel)
    }

    override fun newArray(size: Int): Array<ProfilePersonalInfo?> {
        return arrayOfNulls(size)
    }
}
