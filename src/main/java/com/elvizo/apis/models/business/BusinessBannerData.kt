package com.elvizo.apis.models.business

import com.elvizo.apis.models.BaseCategory
import k6.a_2
import k6.c_2

class BusinessBannerData(var isSelected: Boolean) : BaseCategory() {

    @field:a_2
    @field:c_2("id")
    var id: Int? = null

    @field:a_2
    @field:c_2("thumb")
    var thumb: String? = null

    @field:a_2
    @field:c_2("image")
    var image: String? = null

    @field:a_2
    @field:c_2("is_paid")
    var isPaid: Int? = null
        private set

    override fun isItemSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    override fun isContentSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    override val type: Int
        get() = 8

    /**
     * isSelected is not compared, so toggling selection leaves isContentSame true. Only id decides
     * equality, and a null id hashes to 0.
     */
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
