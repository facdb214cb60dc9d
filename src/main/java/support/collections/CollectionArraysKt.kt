package support.collections

private val EMPTY: Array<Any?> = arrayOf<Any?>()

@JvmName(name = "toArray")
fun Collection<*>.toArray(): Array<Any?> {
    @Suppress("INACCESSIBLE_TYPE")
    val size = size
    if (size == 0) return EMPTY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var i = 0
    // Sized from the reported size, but the loop below trusts the iterator, so the array grows or
    // is trimmed if the count differs.
    var result = arrayOfNulls<Any?>(size)
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // check if nothing left in iterator
            if (!iterator.hasNext()) return result
            // the actual size of the iterator is larger than the collection size
            var newSize = i * 3 + 1 ushr 1
            // Growth is about 1.5x, e.g. i = 10 gives (31 ushr 1) = 15. If i * 3 + 1 overflows,
            // newSize is no larger than i, so it is capped at 0x7ffffffd, and throws once i has
            // reached that cap.
            if (newSize <= i) {
                if (i >= 0x7ffffffd) throw OutOfMemoryError() // integer overflow
                newSize = 0x7ffffffd
            }
            // grow array by factor 1.5
            @Suppress("NULL_FOR_NONNULL_TYPE")
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // Fewer elements than size: trim to the count actually read.
                return result.copyOf(i)
            }
        }
    }
}

@JvmName(name = "toArray")
fun <T> Collection<*>.toArrayInto(array: Array<T?>): Array<T?> {
    @Suppress("INACCESSIBLE_TYPE")
    val size = size
    if (size == 0) {
        // Empty source: the caller's array is returned with its first slot nulled, marking the
        // end.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var i = 0
    var result: Array<T?> = array
    if (size > result.size) {
        // The caller's array is too small, so a new one of the same component type is made.
        @Suppress("UNCHECKED_CAST") result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<T?>
    }
    while (true) {
        @Suppress("UNCHECKED_CAST")
        (result)[i++] = iterator.next() as T
        if (i >= result.size) {
            // check if nothing left in iterator
            if (!iterator.hasNext()) return result
            // the actual size of the iterator is larger than the collection size
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= 0x7ffffffd) throw OutOfMemoryError() // integer overflow
                newSize = 0x7ffffffd
            }
            // grow array by factor 1.5
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // we're done.  Do we need to null-terminate the array?
                if (result === array) {
                    (result)[i] = null  // null-terminate
                    return result
                }
                return result.copyOf(i)
            }
        }
    }
}
