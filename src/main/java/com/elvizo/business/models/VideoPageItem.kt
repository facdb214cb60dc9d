/*
 * Plain data record for one video entry, with every field nullable.
 */
package com.elvizo.business.models

data class VideoPageItem(
    val id: String? = null,
    val video_name: String? = null,
    val video_date: String? = null,
    val video_image: String? = null,
    val video_type: String? = null
)
