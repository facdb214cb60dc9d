/*
 * Response holding a required list of business categories, status and message.
 */
package com.elvizo.business.models

data class BusinessCategoryResponse(
    val cateogry: ArrayList<BusinessCategoryItem>,
    val status: Boolean? = false,
    val message: String? = null
)
