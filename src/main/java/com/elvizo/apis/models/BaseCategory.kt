/*
 * Abstract contract for list entries: two comparisons against another BaseCategory plus an integer
 * type.
 */
package com.elvizo.apis.models

/**
 * SingleCategory implements both comparisons as full equality and returns type 0.
 */
abstract class BaseCategory {
    abstract fun isItemSame(baseCategory: BaseCategory): Boolean

    abstract fun isContentSame(baseCategory: BaseCategory): Boolean

    abstract val type: Int
}
