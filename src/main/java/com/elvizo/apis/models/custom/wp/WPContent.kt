/*
 * Holds one custom content entry from JSON as an adapter item identified only by wid. Both adapter
 * checks and hashCode follow from that.
 */
package com.elvizo.apis.models.custom.wp

import com.elvizo.apis.Constants
import com.elvizo.apis.models.BaseCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * type is set by the constructor and is not compared by equals.
 */
class WPContent(override val type: Int = Constants.ADAPTER_TYPE_CUSTOM) : BaseCategory() {

    @field:Expose
    @field:SerializedName("mid")
    var mid: String? = null

    @field:Expose
    @field:SerializedName("wid")
    var wid: String? = null

    @field:Expose
    @field:SerializedName("img_name")
    var imgName: String? = null

    override fun isItemSame(item: BaseCategory): Boolean = (item == this)

    /**
     * Changes to mid or imgName under an unchanged wid are not seen as changed content.
     */
    override fun isContentSame(item: BaseCategory): Boolean = (item == this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WPContent

        if (wid != other.wid) return false

        return true
    }

    override fun hashCode(): Int {
        return wid?.hashCode() ?: 0
    }
}
