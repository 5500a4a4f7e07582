/*
 * Reads the title, subtitle and icon from XML attributes into read-only fields and never draws
 * anything.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import it.nornevel.move.R

class TabItem
constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val title: CharSequence?
    val subtitle: CharSequence?
    val icon: Drawable?

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TabItem).let { styledArray ->
            // Read values
            title = styledArray.getString(5)
            subtitle = styledArray.getString(4)
            icon = styledArray.getDrawable(3)
            // Recycle
            styledArray.recycle()
        }

        // Won't draw
        setWillNotDraw(true)
    }

}
