/*
 * Response holding separate festival and category video lists plus status and message.
 */
package com.elvizo.business.models

data class VideoPageResponse(
    val festival: ArrayList<VideoPageItem>,
    val category: ArrayList<VideoPageItem>,
    val status: Boolean? = null,
    val message: String? = null
)
