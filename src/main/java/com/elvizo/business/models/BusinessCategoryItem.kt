/*
 * Holds one business category's name, id and image, plus a mutable selection flag.
 */
package com.elvizo.business.models

import java.io.Serializable

data class BusinessCategoryItem(
    val category_name: String? = null,
    val id: String? = null,
    val image: String? = null,
    var is_selected:Boolean? = false
):Serializable
