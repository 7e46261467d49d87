package tech.zalnonex.oca.internal.pojo.work.project

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * An employee picked for a project, task, meeting or share, with whether they may manage the
 * project's tasks. Sent to the server as a project attendee and passed between screens as a
 * Parcelable. Equality covers every field, so a lookup key must be built with the same fields as
 * the stored entry; tasksPerm starts false.
 */
data class ManageEmployee(
    @SerializedName("employee") var employee: Long? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("tasks_perm") var tasksPerm: Boolean? = false
) : Parcelable {

    /**
     * Fields are read back in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null ids and a null tasksPerm null.
        parcel.writeValue(employee)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeValue(tasksPerm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageEmployee> {
        override fun createFromParcel(parcel: Parcel): ManageEmployee {
            return ManageEmployee(parcel)
        }

        override fun newArray(size: Int): Array<ManageEmployee?> {
            return arrayOfNulls(size)
        }
    }
}
