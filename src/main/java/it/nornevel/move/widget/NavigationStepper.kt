/*
 * Builds a horizontal stepper row entirely in code. The row is a chain of line, card and line
 * across the parent, with a circle anchored at the card's start, and the card shows the current
 * step followed by "/count". The constructor reads styles from the NavigationStepper attributes,
 * creates every child on a themed context, adds the children, then fixes their positions with one
 * ConstraintSet. After that, only setCurrent and setCount change anything: they update the texts
 * and, through updateLines, whether the left line shows.
 */
package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import extensions.dpToPx
import it.nornevel.move.R

/**
 * Widget showing the current step over the total count of steps, between two lines.
 */
class NavigationStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Both start at 1 and are overwritten at the end of init from attributes, which also default
     * to 1. No range check is made, so zero or negative values are shown as given.
     */
    private var count: Int = 1
    private var current: Int = 1
    private val stepLine1: AppCompatImageView
    private val stepLine2: AppCompatImageView
    private val stepCircle: AppCompatImageView
    private val stepCurrentTextView: AppCompatTextView
    private val stepCounterTextView: AppCompatTextView

    init {
        // This one typed array feeds every style lookup below and the two initial values, so it
        // can only be recycled as the last step of init.
        val array = context.obtainStyledAttributes(attrs, R.styleable.NavigationStepper)
        // Each child is built on a ContextThemeWrapper over a style resource taken from the
        // attribute array, falling back to the named default style. Both lines read the same
        // attribute index, so they always share one style.
        stepLine1 = AppCompatImageView(
            ContextThemeWrapper(
                context,
                array.getResourceId(
                    6,
                    R.style.NavigationStepper_StepLines
                )
            ), null
        ).apply {
            // Generated IDs let the ConstraintSet below address these children. The two text views
            // get none because they sit in the inner LinearLayout and are never constrained.
            id = View.generateViewId()
        }
        stepLine2 = AppCompatImageView(
            ContextThemeWrapper(
                context,
                array.getResourceId(
                    6,
                    R.style.NavigationStepper_StepLines
                )
            ), null
        ).apply {
            id = View.generateViewId()
        }
        stepCircle = AppCompatImageView(
            ContextThemeWrapper(
                context,
                array.getResourceId(
                    3,
                    R.style.NavigationStepper_StepCircle
                )
            ), null
        ).apply {
            id = View.generateViewId()
        }
        stepCurrentTextView = AppCompatTextView(
            ContextThemeWrapper(
                context,
                array.getResourceId(
                    5,
                    R.style.NavigationStepper_StepCurrent
                )
            ), null
        )
        stepCounterTextView = AppCompatTextView(
            ContextThemeWrapper(
                context,
                array.getResourceId(
                    4,
                    R.style.NavigationStepper_StepCounter
                )
            ), null
        )
        val stepCard = Card(
            ContextThemeWrapper(
                context,
                array.getResourceId(
                    2,
                    R.style.NavigationStepper_StepCard
                )
            ), null
        ).apply {
            id = View.generateViewId()
        }
        // Turning the first line by 180 degrees makes it a mirror image of the second, which is
        // drawn as styled.
        stepLine1.rotation = 180f
        // With clipping off, children drawn past this layout's bounds or padding, such as the
        // circle with its negative margin, are not cut off.
        clipChildren = false
        clipToPadding = false
        //Customize of code to set the views of widget
        val cardContent = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // The minimum size keeps the card at least 36 by 59 dp even when the texts are short,
            // for example a single digit and "/3".
            minimumHeight = 36.dpToPx(context)
            minimumWidth = 59.dpToPx(context)
            addView(stepCurrentTextView, LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            })
            addView(stepCounterTextView, LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The counter sits 5 dp after the current number and 2 dp lower, so "2" and "/5"
                // read as "2/5" in one row.
                setMargins(5.dpToPx(context), 2.dpToPx(context), 0, 0)
            })
        }

        stepCard.addView(
            cardContent,
            LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // Children draw in the order they are added. The circle goes first, so the card, added
        // later, is drawn over any area they share.
        addView(
            stepCircle,
            LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(-6.dpToPx(context), 0, 0, 0)
            })
        // A width of 0 lets the line take the space its constraints give it instead of wrapping
        // its content.
        addView(
            stepLine1,
            LayoutParams(
                0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ),

            )
        addView(
            stepCard, LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        addView(
            stepLine2,
            LayoutParams(
                0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // clone(this) reads the children currently in the layout, so it has to follow every
        // addView. applyTo then writes the new anchors back onto them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        with(constraintSet) {
            connect(stepCircle.id, TOP, PARENT_ID, TOP)
            connect(stepCircle.id, BOTTOM, PARENT_ID, BOTTOM)
            // The circle is centered vertically, and its start is tied to the card's start rather
            // than to the parent.
            connect(stepCircle.id, START, stepCard.id, START)

            connect(stepLine1.id, TOP, PARENT_ID, TOP)
            connect(stepLine1.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(stepLine1.id, START, PARENT_ID, START)
            connect(stepLine1.id, END, stepCard.id, START)
            getConstraint(stepLine1.id).layout.verticalWeight = 1.23f

            connect(stepCard.id, TOP, PARENT_ID, TOP)
            connect(stepCard.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(stepCard.id, END, stepLine2.id, START)
            connect(stepCard.id, START, stepLine1.id, END)

            connect(stepLine2.id, TOP, PARENT_ID, TOP)
            connect(stepLine2.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(stepLine2.id, START, stepCard.id, END)
            connect(stepLine2.id, END, PARENT_ID, END)
            getConstraint(stepLine2.id).layout.verticalWeight = 1f
        }

        constraintSet.applyTo(this)

        // The call order does not change the result, because updateLines only looks at current.
        setCurrent(array.getInt(1, 1))
        setCount(array.getInt(0, 1))
        array.recycle()
    }

    /**
     * A method which update the view of lines since they are different among the steps.
     */
    private fun updateLines() {
        // Only current decides here: for current 1 the first line is hidden, and for 2 or more it
        // shows. count is never compared, so a current above count still shows the line.
        val isFirstStep: Boolean = current == 1

        // INVISIBLE rather than GONE keeps the line's space in the chain, so the card does not
        // shift when the first step hides it.
        stepLine1.visibility = if (isFirstStep) INVISIBLE else VISIBLE
    }

    /**
     * Sets the total number of all steps.
     * @param count The total number of steps.
     */
    fun setCount(count: Int) {
        this.count = count
        // The slash is prefixed here, so this view alone holds "/count", for example "/4" for a
        // count of 4.
        stepCounterTextView.text = "/$count"
        updateLines()
    }

    /**
     * Sets the number of actual step.
     * @param current The actual number of step.
     */
    fun setCurrent(current: Int) {
        this.current = current
        stepCurrentTextView.text = current.toString()
        updateLines()
    }
}
