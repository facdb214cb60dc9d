/*
 * Holds one banner entry parsed from JSON by Gson and shown as a banner-type adapter item. Its
 * identity is the id alone: equals and hashCode read only id, and both adapter checks build on
 * equals. The count and position fields have private setters, so outside code only reads them.
 */
package com.elvizo.apis.models.banners

import com.elvizo.apis.Constants
import com.elvizo.apis.models.BaseCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerData : BaseCategory() {

    @field:Expose
    @field:SerializedName("id")
    var id: Int? = null

    @field:Expose
    @field:SerializedName("thumb")
    var thumb: String? = null

    @field:Expose
    @field:SerializedName("image")
    var image: String? = null

    /**
     * Neither adapter check compares this field or the position fields below, so a change to them
     * alone under the same id is not treated as new content.
     */
    @field:Expose
    @field:SerializedName("no_of_img")
    var noOfImg: Int? = null
        private set

    @field:Expose
    @field:SerializedName("first_img_position")
    var firstImgPosition: String? = null
        private set

    @field:Expose
    @field:SerializedName("second_img_position")
    var secondImgPosition: String? = null
        private set

    @field:Expose
    @field:SerializedName("third_img_position")
    var thirdImgPosition: String? = null
        private set

    @field:Expose
    @field:SerializedName("is_paid")
    var isPaid: Int? = null
        private set

    /**
     * Both checks use equals, which compares only id; the content check also compares image and
     * thumb, so a banner whose pictures change under the same id is rebound.
     */
    override fun isItemSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    override fun isContentSame(item: BaseCategory): Boolean =
        (type == item.type && this == item && item is BannerData && image == item.image && thumb == item.thumb)

    override val type: Int
        get() = Constants.ADAPTER_TYPE_BANNER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals a
        // BannerData.
        if (javaClass != other?.javaClass) return false

        other as BannerData

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals, where two banners with null ids are equal.
        return id ?: 0
    }
}
