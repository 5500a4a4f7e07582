/*
 * A collapsible step panel: a vertical list of StepLineModel rows opens or closes when the header
 * row is tapped, with a continue button, price labels and an optional circular step counter. Host
 * screens register a StepperCallback, and taps reach it from two places: row taps come through
 * StepLineAdapter's listener to onStepSelected, and the button calls onContinue. Both height
 * animations share the isExpanded flag and the arrow icon, and the list opens to stepperHeight.
 * All wiring happens in init, where the layout must be inflated before any view lookup.
 */
package it.nornevel.move.core.torledor.view.stepline

import app.torledor.ui3.StepLineAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.view.circeprogressstepbar.CircleProgressStepBar
import it.nornevel.move.widget.Button

class ExpandableStepperLine(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * onContinue and onBackPressed have default bodies, so an implementer only has to supply
     * onStepSelected.
     */
    interface StepperCallback {
        fun onContinue() {}
        fun onStepSelected(step: StepLineModel)

        /** The host activity's back press, offered to the current step first; true when the step handled it. */
        fun onBackPressed(): Boolean = false
    }

    private var stepperCallback: StepperCallback? = null
    /**
     * StepLineAdapter receives this same list instance, so it is only ever changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private val steps = arrayListOf<StepLineModel>()

    private val adapter: StepLineAdapter
    var recyclerView: RecyclerView? = null
    private var arrowView: ImageView? = null
    private var miniLayout: ConstraintLayout? = null
    private var continueButton: Button? = null
    private var circleProgress: CircleProgressStepBar? = null
    private var circleLayout: FrameLayout? = null
    private var spaceView: View? = null
    private var offerView: TextView? = null
    private var costView: TextView? = null
    private var costPriceView: TextView? = null
    private var offerPriceView: TextView? = null

    /**
     * Pixel height the list opens to. It starts at 0, is replaced in init by a dimension resource,
     * and can later be changed by setHeightStepper.
     */
    private var stepperHeight = DEFAULT_VALUE
    /**
     * Decides which way the next header tap goes. animateHeight always sets it to false, and
     * expandOrCollapse sets it to the requested direction.
     */
    private var isExpanded = false
    private var expansionAllowed = true

    private var offerMonths: Int = DEFAULT_VALUE
    private var standardMonths: Int = DEFAULT_VALUE
    private var circleVisible: Boolean = false

    init {
        // Must run first, because every findViewById below looks up a child of this inflated
        // layout.
        inflate(context, R.layout.exspandable_stepper_layout, this)

        // Attribute indices within R.styleable.ExpandableStepperLine
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableStepperLine)
        // Attributes missing from the XML keep their defaults of 0 and false.
        offerMonths = typedArray.getInteger(3, offerMonths)
        standardMonths = typedArray.getInteger(4, standardMonths)
        circleVisible = typedArray.getBoolean(0, circleVisible)
        // The TypedArray must not be read after recycle, so all three values are copied out before
        // this call.
        typedArray.recycle()

        offerView = findViewById(R.id.ex_month_offer)
        costView = findViewById(R.id.ex_month_cost)
        costPriceView = findViewById(R.id.ex_month_cost_price)
        offerPriceView = findViewById(R.id.ex_month_offer_price)
        circleProgress = findViewById(R.id.circleprogress)
        circleLayout = findViewById(R.id.circleprogressBarLayout)
        spaceView = findViewById(R.id.space10fromLeftView)
        recyclerView = findViewById(R.id.steplineRecyclerView)
        miniLayout = findViewById(R.id.miniLayout)
        continueButton = findViewById(R.id.maxilayoutButtonProsegui)
        adapter = StepLineAdapter(steps)

        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val arrow = findViewById<ImageView>(R.id.stepLineArrow)
        arrowView = arrow
        arrowView?.setImageResource(R.drawable.ic_assets_icon_s_marchio_arrow_top_negative)

        // Row taps are forwarded to the host; until setCallback is called they are dropped
        // silently.
        adapter.listener = object : StepLineAdapter.OnStepClickListener {
            override fun onStepSelected(model: StepLineModel) {
                stepperCallback?.onStepSelected(model)
            }
        }

        recyclerView?.adapter = adapter
        stepperHeight = resources.getDimensionPixelSize(R.dimen.telepedaggi_stepper_recycleview)
        // Sets the starting state to closed: the list animates over 400 ms from its current height
        // (0 before the first layout) to 0, and the flag and arrow are reset. The !! throws if the
        // layout has no steplineRecyclerView.
        animateHeight(recyclerView!!, 400, DEFAULT_VALUE)

        miniLayout?.setOnClickListener {
            if (expansionAllowed) {
                // When closed, the list opens to stepperHeight over 1000 ms; when open, it shrinks
                // to 0. Taps are ignored after setExpansionEnabled(false).
                expandOrCollapse(1000, !isExpanded, stepperHeight)
            }
        }

        continueButton?.setOnClickListener {
            stepperCallback?.onContinue()
        }

        // A disabled button is shown at 40% opacity. setButtonEnabled applies the same rule later.
        if (continueButton?.isEnabled == true) {
            continueButton?.setAlpha(1f)
        } else {
            continueButton?.setAlpha(0.4f)
        }
    }

    /**
     * Whatever target it is given, this marks the panel as closed and shows the closed arrow, so
     * it only fits collapsing. Each animation frame writes the value into the view's layout
     * params, which triggers a new layout, and the decelerating curve slows the motion near the
     * end.
     */
    fun animateHeight(view: View, duration: Long, stepperHeight: Int) {
        isExpanded = false
        arrowView?.setImageResource(R.drawable.ic_assets_icon_s_marchio_arrow_top_negative)

        val animator = ValueAnimator.ofInt(view.height, stepperHeight)
        animator.setInterpolator(DecelerateInterpolator())
        animator.addUpdateListener {
            val value = it.animatedValue as Int

            val lp = view.getLayoutParams()
            lp.height = value
            view.setLayoutParams(lp)
        }
        animator.setInterpolator(DecelerateInterpolator())

        animator.setDuration(duration)
        animator.start()
    }

    /**
     * Starts from measuredHeight. For example, with a measured height of 0 and a target of 480,
     * expanding steps the height from 0 up to 480 over the given milliseconds, and collapsing
     * steps it from the current height down to 0.
     */
    private fun expandOrCollapse(duration: Int, isExpand: Boolean, targetHeight: Int) {
        isExpanded = isExpand
        arrowView?.setImageResource(
            if (isExpanded) R.drawable.ic_assets_icon_s_marchio_arrow_vertical_positive else R.drawable.ic_assets_icon_s_marchio_arrow_top_negative
        )

        // The flag and arrow have already changed before this point, even when there is no list to
        // animate.
        recyclerView?.let { rv ->
            val anim = ValueAnimator.ofInt(
                rv.measuredHeight,
                if (isExpand) targetHeight else 0
            )
            anim.addUpdateListener { valueAnimator: ValueAnimator ->
                val newHeight = valueAnimator.animatedValue as Int
                val layoutParams = rv.layoutParams
                layoutParams.height = newHeight
                recyclerView?.layoutParams = layoutParams
            }
            anim.duration = duration.toLong()
            anim.start()
        }
    }

    /**
     * Writes price to the offer view and offerStr to the cost view, and hides both standard-price
     * views. setStandardPeriod and setStandardPrice make those views visible again.
     */
    fun setPrices(price: String, offerStr: String?) {
        offerView?.text = price
        costView?.text = offerStr

        costPriceView?.visibility = GONE
        offerPriceView?.visibility = GONE
    }

    /** The standard offer: its price and period, with no discount lines (the same as setPrices). */
    fun setStandardOffer(price: String, period: String?) = setPrices(price, period)
    /**
     * The same as setStandardOffer, under another name.
     */
    fun showStandardPriceOnly(price: String, period: String?) = setPrices(price, period)

    fun setButtonEnabled(enabled: Boolean) {
        continueButton?.isEnabled = enabled
        if (continueButton?.isEnabled == true) {
            continueButton?.setAlpha(1f)
        } else {
            continueButton?.setAlpha(0.4f)
        }
        continueButton?.invalidate()
        // Asks for a new layout as well as a redraw, so the new opacity and state appear at once.
        requestLayout()
    }

    /** Whether the continue button takes taps, as the step screens assign it; the same as setButtonEnabled. */
    var buttonEnabled: Boolean
        get() = continueButton?.isEnabled == true
        /**
         * The JVM name keeps this setter from clashing with the setButtonEnabled(Boolean) method
         * declared above.
         */
        @JvmName("assignButtonEnabled")
        set(value) = setButtonEnabled(value)

    fun setCallback(callback: StepperCallback) {
        this.stepperCallback = callback
    }

    /**
     * The circle and the spacer are always shown one at a time, so exactly one of them fills the
     * leading slot.
     */
    fun setCircleLayoutVisibility(circleVisible: Boolean) {
        if (circleVisible) {
            circleLayout?.visibility = VISIBLE
            spaceView?.visibility = GONE
        } else {
            circleLayout?.visibility = GONE
            spaceView?.visibility = VISIBLE
        }
    }

    fun setCircleProgressBarText(text: String) {
        circleProgress?.text = text
    }

    fun setExpansionEnabled(allow: Boolean) {
        this.expansionAllowed = allow
    }

    fun setHeightStepper(height: Int) {
        // Only affects the next expansion; a list that is already open keeps its current height.
        this.stepperHeight = height
        invalidate()
    }

    /** The circular step counter beside the list. */
    val progressBar: CircleProgressStepBar?
        get() = circleProgress

    /** The continue button's label, as the sale activity assigns it; the same as setLabelButton. */
    var labelButton: String
        get() = continueButton?.text?.toString().orEmpty()
        /**
         * Renamed on the JVM for the same reason as above: a setLabelButton(String) method already
         * exists.
         */
        @JvmName("assignLabelButton")
        set(value) = setLabelButton(value)

    /** Brings the step list back to position once delay ms have passed. */
    fun scrollRecycler(list: RecyclerView, delay: Long, position: Int) {
        // scrollToPosition jumps to the row without a smooth-scroll animation; the delay lets a
        // pending layout or height change happen first.
        list.postDelayed({ list.scrollToPosition(position) }, delay)
    }

    /** The same as scrollRecycler, under the after-sale activity's name. */
    fun moveToPrevious(list: RecyclerView, delay: Long, position: Int) = scrollRecycler(list, delay, position)

    /** Closes the step list, as after each change of step. */
    fun collapse() {
        // Does nothing when the list view is missing.
        recyclerView?.let { animateHeight(it, 400, DEFAULT_VALUE) }
    }

    fun setLabelButton(text: String) {
        continueButton?.text = text
    }

    fun setOfferPeriod(text: String) {
        costView?.text = text
    }

    fun setOfferPrice(text: String) {
        offerView?.text = text
    }

    fun setStandardPeriod(text: String) {
        // The standard period goes into costPriceView, and setStandardPrice fills offerPriceView,
        // which is the crossing of views these names suggest.
        costPriceView?.text = text
        costPriceView?.visibility = VISIBLE
    }

    fun setStandardPrice(text: String) {
        offerPriceView?.text = text
        offerPriceView?.visibility = VISIBLE
    }

    fun setStepList(stepList: List<StepLineModel>) {
        steps.clear()
        steps.addAll(stepList)
        // Redraws every row, since the whole list may have changed.
        adapter.notifyDataSetChanged()
    }

    fun setStepValidated(position: Int) {
        // The same position drives both the highlighted row and the number on the circular
        // counter, so the two stay in step.
        adapter.currentIndex = position
        adapter.notifyDataSetChanged()

        circleProgress?.setStepNumber(position)
    }

    companion object {
        /**
         * Serves as the collapsed height and as the starting value for the size and month fields.
         */
        const val DEFAULT_VALUE = 0
    }
}
