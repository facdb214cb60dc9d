package com.elvizo.apis.models.banners

import com.elvizo.apis.models.BaseCategory
import k6.a_2
import k6.c_2

class BannerData : BaseCategory() {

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
    @field:c_2("no_of_img")
    var noOfImg: Int? = null
        private set

    @field:a_2
    @field:c_2("first_img_position")
    var firstImgPosition: String? = null
        private set

    @field:a_2
    @field:c_2("second_img_position")
    var secondImgPosition: String? = null
        private set

    @field:a_2
    @field:c_2("third_img_position")
    var thirdImgPosition: String? = null
        private set

    @field:a_2
    @field:c_2("is_paid")
    var isPaid: Int? = null
        private set

    /**
     * Both checks use equals, which compares only id, so a banner whose image or thumb changes
     * under the same id still counts as unchanged content.
     */
    override fun isItemSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    override fun isContentSame(item: BaseCategory): Boolean = (type == item.type && this == item)

    override val type: Int
        get() = 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerData

        if (id != other.id) return false

        return true
    }

    /**
     * Matches equals by hashing id alone. A null id hashes to 0, and two banners with null ids are
     * equal.
     */
    override fun hashCode(): Int {
        return id ?: 0
    }
}
