package com.elvizo.business.models

/**
 * One language of the video list. Every property defaults to null.
 */
data class VideoLanguageItem(
    val language_id: Int? = null,
    val language_name: String? = null
)
