/*
 * Holds one text message from JSON as an adapter item whose identity is msgId. Both adapter checks
 * reduce to that equality.
 */
package com.elvizo.apis.models.custom.text

import com.elvizo.apis.Constants
import com.elvizo.apis.models.BaseCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * type defaults to the text constant, but a caller may pass another. equals ignores type, so two
 * items sharing a msgId compare equal even when their types differ.
 */
class TextContent(override val type: Int = Constants.ADAPTER_TYPE_TEXT) : BaseCategory() {

    @field:Expose
    @field:SerializedName("msg_id")
    var msgId: String? = null

    @field:Expose
    @field:SerializedName("mid")
    var mid: String? = null

    @field:Expose
    @field:SerializedName("body")
    var body: String? = null

    @field:Expose
    @field:SerializedName("status")
    var status: String? = null

    override fun isItemSame(item: BaseCategory): Boolean = (item == this)

    override fun isContentSame(item: BaseCategory): Boolean = (item == this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextContent

        if (msgId != other.msgId) return false

        return true
    }

    override fun hashCode(): Int {
        return msgId?.hashCode() ?: 0
    }
}
