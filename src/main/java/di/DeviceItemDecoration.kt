/*
 * Draws group header titles above rows of a vehicle list in a RecyclerView. A VehicleViewHolder
 * row starts a group when its title from the adapter's getHeaderTitle differs from the title at
 * the previous position. getItemOffsets reserves space above each such row, and onDrawOver paints
 * the title into that space. Both passes stop early when the adapter is not a VehicleDecoration,
 * because hasHeader casts it without checking.
 */
package di

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import it.nornevel.move.R
import util.DimensionUtils
import app.vehicle.VehicleAdapter

@Suppress("MemberVisibilityCanBePrivate")
class DeviceItemDecoration (private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Horizontal shift of the header text from the row's left edge, resolved on first use.
     */
    private val leftInset by lazy { DimensionUtils.getPixelSize(context, 0) }
    /**
     * Base unit for header spacing: the reserved gap is a multiple of it, and the text baseline
     * sits this far above the row.
     */
    private val getSpacing by lazy { DimensionUtils.getPixelSize(context, 0) }

    /**
     * Built lazily, so colour, size and font resources are read only when a header is first drawn.
     */
    private val textPaint by lazy {
        TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = context.resources.getDimension(R.dimen.text_size_h3)
            typeface = ResourcesCompat.getFont(context, R.font.helvetica_neue_bold)
            isAntiAlias = true
        }
    }

    /**
     * A position starts a group when it is the first item or its title differs from the one before
     * it; for titles A, A, B only positions 0 and 2 get headers.
     */
    private fun hasHeader(position: Int, parent: RecyclerView): Boolean {
        val adapter = parent.adapter as VehicleDecoration

        if (position == 0) return true

        val previousPosition = position - 1
        if (previousPosition < 0) return false

        val previousHeaderId = adapter.getHeaderTitle(previousPosition)
        val currentHeaderId = adapter.getHeaderTitle(position)

        return previousHeaderId != currentHeaderId
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if(parent.adapter !is VehicleDecoration) return
        if(parent.getChildViewHolder(view) !is VehicleAdapter.VehicleViewHolder) return

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position < 0 || position >= parent.adapter!!.itemCount) return
        if (!hasHeader(position, parent)) return


        // The header at the list top gets half the gap of later ones; a spacing of 8 px gives 16
        // px above position 0 and 32 px above each later group.
        if (position == 0) {
            outRect.top = getSpacing * 2
        } else {
            outRect.top = getSpacing * 4
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if(parent.adapter !is VehicleDecoration) return

        val adapter = parent.adapter!! as VehicleDecoration

        if (parent.adapter!!.itemCount <= 0) return
        val childCount = parent.childCount

        if (childCount > 0) {
            for (index in 0 until childCount) {
                val child = parent.getChildAt(index)
                // Only vehicle rows carry headers, the same filter getItemOffsets applies, so text
                // is drawn only where space was reserved.
                if(parent.getChildViewHolder(child) !is VehicleAdapter.VehicleViewHolder) continue
                val childPosition = parent.getChildAdapterPosition(child)
                if (childPosition == RecyclerView.NO_POSITION) continue
                if (childPosition < 0 || childPosition >= parent.adapter!!.itemCount) continue
                if (!hasHeader(childPosition, parent)) continue

                val headerText = adapter.getHeaderTitle(childPosition)

                // The view's x and y include translation, so headers follow rows while they
                // animate; the y passed to drawText is the baseline, one spacing unit above the
                // row and inside its top offset.
                val childLeft = child.x + leftInset
                val childTop = child.y - getSpacing

                canvas.drawText(headerText, childLeft, childTop, textPaint)
            }
        }
    }
}
