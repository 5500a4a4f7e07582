/*
 * Spaces the items of a RecyclerView grid using pixel sizes resolved once from dimension
 * resources. Each item's column comes from its adapter position modulo the span count, and that
 * column picks its left and right offsets, while every grid item gets half the row gap above and
 * below.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridMarginDecoration : RecyclerView.ItemDecoration {

    /**
     * The two-argument constructor leaves marginS1 and marginS2 at 0, so edge columns then get no
     * outer offset.
     */
    private var marginBetween = 0
    private var marginS1 = 0
    private var margineRows = 0
    private var marginS2 = 0

    constructor(
        context: Context,
        @DimenRes marginS1: Int,
        @DimenRes marginS2: Int,
        @DimenRes marginBetween: Int,
        @DimenRes marginRows: Int
    ) : super() {
        this.marginS1 = context.resources.getDimensionPixelSize(marginS1)
        this.marginS2 = context.resources.getDimensionPixelSize(marginS2)
        this.marginBetween = context.resources.getDimensionPixelSize(marginBetween)
        this.margineRows = context.resources.getDimensionPixelSize(marginRows)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager is GridLayoutManager) {
            val grid = (parent.layoutManager as GridLayoutManager)
            val span = grid.spanCount
            // This assumes each item takes one span: with span 3, position 5 gives column 2, the
            // last one. NO_POSITION (-1) gives -1 and falls to the else branch.
            val itemPosition = parent.getChildAdapterPosition(view) % span
            val last = span - 1
            when {
                itemPosition == 0 -> {
                    // Neighbouring halves add up to the full gap, so marginRows of 16 px gives 8 +
                    // 8 between rows. With span 1, this branch is taken for every item.
                    outRect.set(marginS1, margineRows / 2, marginBetween / 2, margineRows / 2)
                }
                itemPosition == last -> {
                    outRect.set(marginBetween / 2, margineRows / 2, marginS2, margineRows / 2)
                }
                else -> {
                    outRect.set(
                        marginBetween / 2,
                        margineRows / 2,
                        marginBetween / 2,
                        margineRows / 2
                    )
                }
            }
        }

    }

    constructor(context: Context, @DimenRes marginBetween: Int, @DimenRes marginRows: Int) : super() {
        this.marginBetween = context.resources.getDimensionPixelSize(marginBetween)
        this.margineRows = context.resources.getDimensionPixelSize(marginRows)
    }
}
