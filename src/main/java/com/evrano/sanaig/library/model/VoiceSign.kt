/*
 * Carries a voice sign's length and source, formats the length in whole seconds, and passes itself
 * between Android components as a Parcelable.
 */
package com.evrano.sanaig.library.model

import android.os.Parcel
import android.os.Parcelable

data class VoiceSign(val length: Int, val source: String) : Parcelable {

    /**
     * Integer division drops the remainder, so a length of 2500 shows as 2秒 and a length of 999
     * shows as 0秒.
     */
    fun getLengthStr() = "${length / 1000}秒"

    /**
     * Writes length and then source; createFromParcel reads them back in this same order, so the
     * two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(length)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceSign> {
        override fun createFromParcel(parcel: Parcel): VoiceSign {
            // The !! throws if the parcel holds a null string for source.
            return VoiceSign(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VoiceSign?> {
            return arrayOfNulls(size)
        }
    }
}
