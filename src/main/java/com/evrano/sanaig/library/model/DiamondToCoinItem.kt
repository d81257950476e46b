/*
 * Holds one diamond-to-coin exchange entry, with coin read from the JSON key "gold". It can be
 * written into an Android Parcel and rebuilt from one through CREATOR.
 */
package com.evrano.sanaig.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiamondToCoinItem(
        val id: String,
        val diamond: String,
        @SerializedName("gold")
        val coin: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, f: Int) {
        dest.writeString(id)
        dest.writeString(diamond)
        dest.writeString(coin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiamondToCoinItem> {
        /**
         * Reads id, diamond and coin in the same order writeToParcel wrote them, and throws if any
         * string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): DiamondToCoinItem {
            return DiamondToCoinItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DiamondToCoinItem?> {
            return arrayOfNulls(size)
        }
    }
}
