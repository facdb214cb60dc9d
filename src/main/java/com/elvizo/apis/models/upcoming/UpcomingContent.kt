/*
 * Holds an upcoming category parsed from JSON, with its image list, and lets Android pass it
 * between components through a Parcel. Equality and hashing use id and name together.
 * writeToParcel and the nested Creator must write and read fields in the same order, because a
 * Parcel carries no field names. CREATOR exposes that Creator the way Android expects.
 */
package com.elvizo.apis.models.upcoming

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpcomingContent(

    @field:Expose
    @field:SerializedName("id")
    var id: Int?,

    @field:Expose
    @field:SerializedName("old_cat_id")
    var old_cat_id: String?,

    @field:Expose
    @field:SerializedName("name")
    var name: String?,

    @field:Expose
    @field:SerializedName("cat_img")
    var catImg: String?,

    @field:Expose
    @field:SerializedName("images")
    var images: List<UpcomingImage>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpcomingContent

        if (id != other.id) return false

        if (name != other.name) return false

        return true
    }

    /**
     * Returns the first image's thumb. It returns an empty string when images is null or empty, or
     * when the first thumb is null.
     */
    fun getThumb(): String {
        return if (images.isNullOrEmpty())
            ""
        else
            images!![0].thumb ?: ""
    }

    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    // Nullable id and images are preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var property is copied to a local so that it smart-casts to non-null for writeInt.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(old_cat_id)
        parcel.writeString(name)
        parcel.writeString(catImg)
        val images = images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpcomingContent> {
        override fun createFromParcel(parcel: Parcel): UpcomingContent {
            // The presence flag is read first. A 0 means id was null; otherwise the next int is
            // the id.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val oldCatId = parcel.readString()
            val name = parcel.readString()
            val catImg = parcel.readString()
            var images: ArrayList<UpcomingImage>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                images = ArrayList(size)
                for (i in 0 until size) {
                    // Each image is read by its own creator, which must consume exactly what
                    // UpcomingImage.writeToParcel wrote. If it does not, every later read is
                    // shifted.
                    images.add(UpcomingImage.CREATOR.createFromParcel(parcel))
                }
            }
            return UpcomingContent(id, oldCatId, name, catImg, images)
        }

        override fun newArray(size: Int): Array<UpcomingContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on the class, which is where Android looks it up
         * when reading from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingContent> = Creator()
    }

    override fun toString(): String = "UpcomingContent(id=$id, name=$name)"

}
