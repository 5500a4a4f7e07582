package torledor.postvendita.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import it.nornevel.move.R
import extensions.dpToPx

/**
 * Draws a label over each adapter item that starts a new label group, and reserves room above it.
 * It acts only when the adapter implements LabelProvider.
 */
class DividerDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    val spacing: Int by lazy { context.dpToPx(20) }

    val labelXOffset: Int by lazy { context.dpToPx(20) }

    val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.secondary)
            textSize = context.resources.getDimension(R.dimen.text_size_h3)
            typeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_bold)
            isAntiAlias = true
        }
    }

    /**
     * The first item always starts a section, even if its label is empty. A later item starts one
     * only when its label differs from the previous item's and is not empty. Callers must check
     * that the adapter is a LabelProvider before calling.
     */
    fun isSectionStart(position: Int, parent: RecyclerView): Boolean {
        val provider = (parent.adapter as LabelProvider)

        return when (position) {
            0 -> true
            else -> {
                val firstMatch = position - 1 >= 0 &&
                        provider.getLabel(position - 1) != provider.getLabel(position)
                val notEmptySection = provider.getLabel(position).isNotEmpty()
                return firstMatch && notEmptySection
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (parent.adapter !is LabelProvider) return
        val isMovementVH = parent.getChildViewHolder(view) is MovementsAdapter.MovementViewHolder
        if (isMovementVH.not()) return

        val itemPosition = parent.getChildAdapterPosition(view)
        // The adapter position can be NO_POSITION or out of range while items change, so it is
        // checked before the adapter is asked for labels.
        if (itemPosition != RecyclerView.NO_POSITION && itemPosition >= 0 && itemPosition < parent.adapter!!.itemCount &&
            isSectionStart(itemPosition, parent)
        ) {
            // The first section gets 2 × spacing above it and later sections get 4 × spacing. With
            // toPixels(context, 20) that is 40 and 80 units before conversion.
            outRect.top = when (itemPosition) {
                0 -> spacing * 2
                else -> spacing * 4
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if (parent.adapter !is LabelProvider) return
        val provider = (parent.adapter as LabelProvider)

        if (parent.adapter!!.itemCount <= 0 || parent.childCount <= 0) return

        parent.children.forEach { v ->
            val isMovementVH = parent.getChildViewHolder(v) is MovementsAdapter.MovementViewHolder
            if (isMovementVH.not()) return@forEach

            val position = parent.getChildAdapterPosition(v)
            if (position != RecyclerView.NO_POSITION && position >= 0 && position < parent.adapter!!.itemCount &&
                isSectionStart(position, parent)
            ) {

                val textX = v.x + labelXOffset
                // The baseline sits one spacing above the item's top edge, inside the gap reserved
                // in getItemOffsets.
                val textY = v.y - spacing
                canvas.drawText(provider.getLabel(position), textX, textY, textPaint)
            }
        }
    }

}
