/*
 * Response wrapper holding a list of video language items plus status and message.
 */
package com.elvizo.business.models

data class VideoLanguageItemResponse(
    val data: ArrayList<VideoLanguageItem>,
    val status: Boolean? = false,
    val message: String? = null
)
