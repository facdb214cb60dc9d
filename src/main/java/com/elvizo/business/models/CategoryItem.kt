/*
 * Describes one post in a category; selection, image type and language fields are mutable.
 */
package com.elvizo.business.models

data class CategoryItem(
    val post_id: Int? = 0,
    val post_category_id: Int? = 0,
    val post_is_deleted: Int? = 0,
    val post_content: String? = null,
    var is_selected:Boolean? = false,
    var image_type : Int? = null,
    var language_id:Int? = null,
)
