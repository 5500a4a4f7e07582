package app.collections

/**
 * Shared zero-length result returned for every empty collection, so callers must never rely on
 * getting a fresh array.
 */
@JvmField
val EMPTY_OBJECTS = arrayOf<Any?>()

/**
 * Copies elements by iterating rather than trusting size, so a collection that changes size during
 * the copy still yields exactly the elements seen.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_OBJECTS

    val it = iterator()
    // size may be stale; an iterator that is already exhausted still yields the empty array.
    if (!it.hasNext()) return EMPTY_OBJECTS

    // Initialize array of exact size.
    var result: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        result[i++] = it.next()

        // Check if reached the end of the array.
        if (i >= result.size) {
            if (!it.hasNext())
                return result

            // Grow the array size to fit the rest of the collection.
            var newSize = (i * 3 + 1) ushr 1
            // Handle integer overflow.
            if (newSize <= i) {
                // Past this bound no larger array can be requested, so growth stops with an error
                // instead of wrapping negative.
                if (i >= Int.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            // Grows by about half: i = 10 gives (31 ushr 1) = 15 slots.
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Truncate array size, if the underlying collection does not respect expected size.
            return result.copyOf(i)
        }
    }
}

/**
 * Follows the toArray(T[]) convention: fills the given array when it is big enough, otherwise
 * allocates one of the same component type.
 */
fun Collection<*>.toObjectArrayInto(array: Array<Any?>): Array<Any?> {
    var result = array
    val size = this.size
    if (size == 0) {
        // A null after the last element marks the end; with no elements it goes in slot 0.
        if (result.size > 0) result[0] = null
        return result
    }

    val it = iterator()
    if (!it.hasNext()) {
        if (result.size > 0) result[0] = null
        return result
    }

    // Initialize array of exact size.
    if (size > result.size)
        // Reflection keeps the runtime component type of the caller's array, so the result can be
        // cast back to that element type.
        result = java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = it.next()

        // Check if reached the end of the array.
        if (i >= result.size) {
            if (!it.hasNext())
                break

            // Grow the array size to fit the rest of the collection.
            var newSize = (i * 3 + 1) ushr 1
            // Handle integer overflow.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2)
                    throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Mark the end of the elements in the given array, or truncate a newly allocated one.
            if (result === array)
                // The caller's array is returned at its own length, so a null terminator marks
                // where the copied elements stop.
                result[i] = null
            else
                return result.copyOf(i)
            break
        }
    }

    return result
}
