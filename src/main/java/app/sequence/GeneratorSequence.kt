/*
 * A lazy sequence whose first item comes from nextSupplier and each later item from nextFunction
 * applied to the one before, ending at the first null. Each iterator() call starts over.
 */
package app.sequence

class GeneratorSequence<out T : Any>(
    private val nextSupplier: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextValue: T? = null

        private var state =
            -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun computeNext() {
            // With supplier {1} and function {if (it < 3) it + 1 else null}, this yields 1, 2, 3.
            // The !! holds because state -1 follows only a non-null value.
            nextValue = if (state == -2) nextSupplier() else nextFunction(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            when (state) {
                0 -> throw NoSuchElementException()
                else -> state = -1
            }
            return nextValue!!
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls compute only once, because state stays 0 or 1 until next
            // runs.
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }
    }


}
