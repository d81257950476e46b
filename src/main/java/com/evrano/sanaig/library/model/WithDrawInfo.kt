/*
 * Describes one withdrawal option: its id, amount, diamond cost and a new-user-only flag mapped
 * from first_time_exclusive, and makes it Parcelable. writeToParcel and createFromParcel must keep
 * the same field order: id, amount, diamond, then the flag.
 */
package com.evrano.sanaig.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithDrawInfo(
    val id: String,
    val amount: String, //提现金额
    val diamond: String, //消耗钻石数值
    @SerializedName("first_time_exclusive") val isFirstTime: Boolean = false //是否为新人专享
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(amount)
        dest.writeString(diamond)
        // The flag is written as 1 or 0, and createFromParcel reads any non-zero value back as
        // true.
        dest.writeInt(if (isFirstTime) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithDrawInfo> {
        override fun createFromParcel(source: Parcel): WithDrawInfo {
            // Reads the three strings in the order they were written; a null string in any of them
            // throws through !!.
            return WithDrawInfo(source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<WithDrawInfo?> {
            return arrayOfNulls(size)
        }
    }
}
