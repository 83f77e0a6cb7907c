/*
 * Holds one notice record as ten nullable string fields and makes it Parcelable so it can travel
 * in an Intent extra. writeToParcel writes the fields in constructor order and CREATOR reads them
 * back in that same order, so the two lists must always change together.
 */
package com.sylelin.cn.message

import android.os.Parcel
import android.os.Parcelable

data class MessageBean(
    val createTime: String?,
    val createUser: String?,
    val customerName: String?,
    val id: String?,
    var noticeText: String?,
    val title: String?,
    val updateTime: String?,
    val updateUser: String?,
    val url: String?,
    val userId: String?) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null and come back as null from readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createTime)
        out.writeString(createUser)
        out.writeString(customerName)
        out.writeString(id)
        out.writeString(noticeText)
        out.writeString(title)
        out.writeString(updateTime)
        out.writeString(updateUser)
        out.writeString(url)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<MessageBean> {
        override fun createFromParcel(parcel: Parcel): MessageBean {
            return MessageBean(parcel.readString(),parcel.readString(),parcel.readString(), parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(), parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<MessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
