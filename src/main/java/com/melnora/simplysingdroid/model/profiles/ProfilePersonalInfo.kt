/*
 * A profile's personal details that can travel between Android components as a Parcelable.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.melnora.simplysingdroid.model.profiles

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import model.profile.UserProfileCreator

@Keep
data class ProfilePersonalInfo(
    val nickname: String?,
    val avatarName: String?,
    val yearOfBirth: Int?,
    val age: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * Keep this order in step with the Parcel constructor; writeValue lets the nullable Int fields
     * be written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(avatarName)
        parcel.writeValue(yearOfBirth)
        parcel.writeValue(age)
    }

    override fun describeContents(): Int = 0

    /** The age: the one stored, else the current year less the year of birth, else [default]. */
    fun getAgeWithDefault(default: Int): Int =
        age ?: yearOfBirth?.let { java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - it } ?: default

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePersonalInfo> = UserProfileCreator()
    }
}
