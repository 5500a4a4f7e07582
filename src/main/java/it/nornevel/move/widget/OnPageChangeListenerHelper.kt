/*
 * Turns a pager's scroll callback into two adjacent pages plus the fraction between them and hands
 * that to subclasses. It remembers the last left and right pages between calls, starting at -1, so
 * that pages the scroll has moved past get resetPosition.
 */
package it.nornevel.move.widget

abstract class OnPageChangeListenerHelper {
    private var lastLeftPosition = -1
    private var lastRightPosition = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val last = (pageCount - 1).toFloat()
        var offset = position.toFloat() + positionOffset
        // Nudging the final offset just below the last index keeps the pair valid: with pageCount
        // 3, position 2 and offset 0 give 2.0, which becomes 1.9999, so left is 1 and right is 2.
        if (offset == last) {
            offset = last - 0.0001f
        }
        val leftPosition = offset.toInt()
        val rightPosition = leftPosition + 1
        if (rightPosition > last || leftPosition == -1) {
            return
        }
        // This is the fractional part of the combined offset, so position 0 with 0.5 gives 0.5
        // toward page 1.
        val positionOffsetFixed = offset % 1
        onPageScrolled(leftPosition, rightPosition, positionOffsetFixed)
        if (lastLeftPosition != -1) {
            // Moving forward
            if (leftPosition > lastLeftPosition) {
                for (i in lastLeftPosition until leftPosition) {
                    resetPosition(i)
                }
            }
            // Moving backward
            if (rightPosition < lastRightPosition) {
                resetPosition(lastRightPosition)
                for (i in rightPosition + 1..lastRightPosition) {
                    resetPosition(i)
                }
            }
        }
        lastLeftPosition = leftPosition
        lastRightPosition = rightPosition
    }

    internal abstract fun resetPosition(position: Int)

    internal abstract fun onPageScrolled(
        selectedPosition: Int,
        nextPosition: Int,
        positionOffset: Float
    )

    internal abstract val pageCount: Int
}
