/*
 * Carries an IntentSender, an optional fill-in Intent and two flag ints across a Parcel;
 * writeToParcel writes them in a fixed order, and any reader must take them back in that same
 * order.
 */
package intentsender

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder of an [IntentSender] together with its fill-in intent and flags.
 */
class IntentSenderRequest internal constructor(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null fillInIntent goes through writeParcelable like any other value, so the reading side
     * has to accept null for it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            android.support.v4.media.a_2(6) as Parcelable.Creator<IntentSenderRequest>
    }
}
