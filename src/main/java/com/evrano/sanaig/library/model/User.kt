/*
 * Holds a user profile mapped from JSON through Gson and turns its raw numbers into display text.
 * Each getFormatted method and getHometownText returns null when there is nothing to show. To
 * cross an intent, the whole user is written to the parcel as one JSON string, and CREATOR parses
 * it back into a new User.
 */
package com.evrano.sanaig.library.model

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

/**
 * @Description: 用户
 */
data class User(
    var id: String?,
    @field:SerializedName(value = "account_id") var accountId: String?,
    @field:SerializedName(value = "im_id") var imId: String?,
    @field:SerializedName(value = "username") var userName: String?,
    var gender: Gender?,
    var stage: UserStage?,
    var online: Boolean,
    var birthday: String?,
    var education: Education?,
    var height: Int?,
    var weight: Int?,
    var age: Int?,
    var location: String?,
    var occupation: String?,
    @field:SerializedName(value = "monthly_salary") var monthlySalary: String?,
    var sign: String?,
    @field:SerializedName(value = "custom_greeting") var hitting: String?,
    var avatar: Photo?,
    var album: Album?,
    var hometown: HomeTown?,
    @field:SerializedName(value = "voice_sign") var voiceSign: VoiceSign?,
    @field:SerializedName(value = "real_people_auth") var realPeopleAuth: Boolean,
    @field:SerializedName(value = "real_name_auth") var realNameAuth: Boolean,
    @field:SerializedName(value = "wechat_avatar") var wechatAvatar: String?
) : Parcelable {

    /** The names the contact screens read: the user id, the display name and the IM account. */
    val userId: String? get() = id
    val name: String? get() = userName
    /**
     * These three have no backing field, so Gson skips them and they never appear in the parcelled
     * JSON.
     */
    val groupID: String? get() = imId

    /**
     * 头像地址
     */
    fun getAvatarUrl(imageSize: ImageSize): String? {
        // No avatar gives null. An avatar with no image of the asked size, or whose matching image
        // has a null source, gives "" instead.
        return avatar?.let {
            it.images.find { it.imageSize == imageSize.value }?.let { it2 ->
                it2.source
            } ?: ""
        }
    }

    /**
     * 真实年龄
     */
    fun getFormattedAge(): String? {
        val age = this.age
        return if (age == null) {
            null

        } else {
            // Zero or negative counts as unknown, so 0 gives null while 25 gives "25岁".
            if (age <= 0) {
                null
            } else {
                "${age}岁"
            }
        }
    }

    /**
     * 身高
     */
    fun getFormattedHeight(): String? {
        val height = this.height
        return if (height == null) {
            null

        } else {
            // Follows the same rule as age: 170 gives "170cm", and 0 or less gives null.
            if (height <= 0) {
                null
            } else {
                "${height}cm"
            }
        }
    }

    /**
     * 体重
     */
    fun getFormattedWeight(): String? {
        val weight = this.weight
        return if (weight == null) {
            null

        } else {
            if (weight <= 0) {
                null

            } else {
                "${weight}kg"
            }
        }
    }

    fun getHometownText(): String? {
        // A user with province A and city B gives "A-B". No hometown gives null.
        return hometown?.let {
            "${it.province}-${it.city}"
        }
    }

    /** A user goes into an intent (a route's "user") as its JSON. */
    override fun describeContents(): Int = 0

    /**
     * Writes a single string, so createFromParcel must read exactly that one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils.toJson(this))

    /**
     * Naming the companion CREATOR gives User the static CREATOR field that Android looks up to
     * rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel): User = GsonUtils.fromJson(source.readString(), User::class.java)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
