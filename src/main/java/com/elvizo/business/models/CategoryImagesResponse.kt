/*
 * Response holding a required list of category posts, status and message.
 */
package com.elvizo.business.models

data class CategoryImagesResponse(
    val data: ArrayList<CategoryItem>,
    val status: Boolean? = false,
    val message: String? = null
)
