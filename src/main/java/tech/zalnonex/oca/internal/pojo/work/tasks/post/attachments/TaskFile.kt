/*
 * Carries one task attachment's id, URL, name and extension, mapped to JSON keys through Gson, and
 * round-trips it through an Android Parcel.
 */
package tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Remote class representation which will be sent to or received from server
 */
data class TaskFile(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("file") var fileUrl: String? = null,
    @SerializedName("file_name") var fileName: String? = null,
    @SerializedName("file_ext") val fileExt: String? = null
)  : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so the order must stay in
     * step; the tagged id comes back as a Long, or null if null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(fileUrl)
        parcel.writeString(fileName)
        parcel.writeString(fileExt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<TaskFile> {
        override fun createFromParcel(parcel: Parcel): TaskFile {
            return TaskFile(parcel)
        }

        override fun newArray(size: Int): Array<TaskFile?> {
            return arrayOfNulls(size)
        }
    }
}
