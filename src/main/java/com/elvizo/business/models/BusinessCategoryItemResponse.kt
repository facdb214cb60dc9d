/*
 * Response carrying custom category items plus an optional status and message.
 */
package com.elvizo.business.models

data class BusinessCategoryItemResponse (
    val buss_images: ArrayList<CustomCategoryItem>,
    val status: Boolean? = false,
    val message: String? = null
)
