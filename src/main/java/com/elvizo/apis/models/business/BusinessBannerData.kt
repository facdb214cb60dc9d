/*
 * Holds a business banner entry from JSON, with a selection flag set through the constructor, and
 * is shown as a business-item adapter row. Equality and hashing use only id.
 */
package com.elvizo.apis.models.business

import com.elvizo.apis.Constants
import com.elvizo.apis.models.BaseCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BusinessBannerData(var isSelected: Boolean) : BaseCategory() {

    @field:Expose
    @field:SerializedName("id")
    var id: Int? = null

    @field:Expose
    @field:SerializedName("thumb")
    var thumb: String? = null

    @field:Expose
    @field:SerializedName("image")
    var image: String? = null

    @field:Expose
    @field:SerializedName("is_paid")
    var isPaid: Int? = null
        private set

    override fun isItemSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    /**
     * This is the same test as isItemSame. A new image, thumb or isSelected value under an
     * unchanged id is not reported as changed content.
     */
    override fun isContentSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    override val type: Int
        get() = Constants.ADAPTER_TYPE_BUS_ITEM

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BusinessBannerData

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id ?: 0
    }
}
