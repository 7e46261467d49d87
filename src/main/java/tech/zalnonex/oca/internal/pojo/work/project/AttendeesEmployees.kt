package tech.zalnonex.oca.internal.pojo.work.project

import android.os.Parcel
import android.os.Parcelable

/**
 * An employee row of the attendee and assignee pickers, passed between screens as a Parcelable.
 * isSelected marks the rows ticked in the picker.
 */
data class AttendeesEmployees(
    var id: Long? = null,
    var avatar: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(avatar)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendeesEmployees> {
        override fun createFromParcel(parcel: Parcel): AttendeesEmployees {
            return AttendeesEmployees(parcel)
        }

        override fun newArray(size: Int): Array<AttendeesEmployees?> {
            return arrayOfNulls(size)
        }
    }
}
