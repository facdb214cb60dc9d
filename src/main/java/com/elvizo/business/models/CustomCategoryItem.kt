/*
 * Names a custom category and its image; every field may be null.
 */
package com.elvizo.business.models

data class CustomCategoryItem(
    val custom_cateogry_id: String? = null,
    val name: String? = null,
    val custom_image: String? = null,
)
