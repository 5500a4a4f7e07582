/*
 * Extends AppCompatSpinner so that its dropdown opens with rounded, elevated styling and reports
 * when it opens and closes. During construction, initSpinner reads the enabled attribute and uses
 * reflection to reach the superclass's ListPopupWindow and the PopupWindow inside it. It also
 * registers a default listener that copies the popup's elevation onto the spinner while the
 * dropdown is open. Taps go through a GestureDetector to performClick, which marks the spinner
 * opened, lets the superclass show the popup, then styles the popup's background and notifies
 * listeners; regaining window focus while opened marks it closed. A DataSetObserver on the current
 * adapter fixes the dropdown height once there are more than five items.
 */
package it.nornevel.move.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import it.nornevel.move.R
import kotlin.reflect.KProperty
import extensions.dpToPx
class Spinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSpinner(context, attrs) {
    /**
     * Set by performClick and cleared in onWindowFocusChanged; onCreateDrawableState adds the
     * opened and above-anchor states only while it is true.
     */
    private var isOpened = false
    /**
     * Found by reflection inside listPopupWindow; while null, performClick skips the background
     * styling and the default listener uses elevation 0.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Assigned on the first initSpinner run, which init performs, so it is set before any touch
     * reaches onTouchEvent.
     */
    private lateinit var gestureDetector: GestureDetector
    private var attrs: AttributeSet? = null
    /**
     * Listeners run in list order; initSpinner adds the elevation listener first, and callers may
     * append their own.
     */
    var onSpinnerEventsListeners: MutableList<OnSpinnerEventsListener> = arrayListOf()
    private var listPopupWindow: ListPopupWindow? = null
    /**
     * Used as the fixed dropdown height when the adapter holds more than MAX_HEIGHT_ELEMENTS
     * items.
     */
    private val dropDownMaxHeight: Int
    private val dataObserver by lazy { DataObserver() }
    /**
     * Stays false while the superclass constructor runs, so setAdapter can tell that the observer
     * cannot be used yet; initSpinner also uses it to run its one-time setup only once.
     */
    private var isInitialized = false

    init {
        // Kept in a field so that initSpinner, and later calls to it, can read the styled
        // attributes.
        this.attrs = attrs
        this.dropDownMaxHeight = 240.dpToPx(context)
        initSpinner()
        // An adapter set from the entries attribute during super construction is observed from here.
        adapter?.let {
            it.registerDataSetObserver(dataObserver)
            dataObserver.onChanged()
        }
    }

    /**
     * Recomputes the dropdown height from the item count: 6 items give dropDownMaxHeight, 5 give
     * WRAP_CONTENT. Nothing changes if the popup was not found by reflection.
     */
    private inner class DataObserver : DataSetObserver() {
        override fun onChanged() {
            if (adapter.count > MAX_HEIGHT_ELEMENTS) {
                this@Spinner.listPopupWindow?.setHeight(dropDownMaxHeight)
            } else {
                this@Spinner.listPopupWindow?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * An invalidation applies the same height rule as a change.
         */
        override fun onInvalidated() {
            onChanged()
        }
    }

    // Reads a private field of P via reflection; null if P declares no such field.
    private inline fun <reified P : Any, reified T> P.getDeclaredField(name: String): T? {
        return runCatching {
            P::class.java.getDeclaredField(name)
        }.getOrNull()?.let {
            // Making the field accessible is needed to read a private field; a failed field lookup
            // has already turned into null above.
            it.isAccessible = true
            it.get(this) as T
        }
    }

    companion object {

        private const val MAX_HEIGHT_ELEMENTS = 5

        private val ABOVE_STATE_SET = intArrayOf(android.R.attr.state_above_anchor)

        private val OPENED_STATE_SET = intArrayOf(R.attr.state_opened)

        /** The posted width sync of initSpinner, as ViewActionRunner runs it: the dropdown matches the spinner. */
        @JvmStatic
        fun syncDropDownWidth(spinner: Spinner) {
            spinner.setDropDownWidth(spinner.width)
        }
    }

    interface OnSpinnerEventsListener {
        fun onSpinnerClosed()
        fun onSpinnerOpened()
    }

    private fun initSpinner() {
        // Posted so that it runs after layout, when width is measured; it sits before the guard,
        // so every call syncs the width again.
        this.post { setDropDownWidth(width) }
        if (isInitialized) return
        isInitialized = true
        // The first attribute of the Spinner styleable sets the enabled state, defaulting to true
        // when it is absent.
        context.obtainStyledAttributes(attrs, R.styleable.Spinner).apply {
            isEnabled = getBoolean(0, true)
            recycle()
        }

        this.listPopupWindow = this.getDeclaredField<AppCompatSpinner, ListPopupWindow>("mPopup")
        this.listPopupWindow?.let {
            this.popupWindow = it.getDeclaredField<ListPopupWindow, PopupWindow>("mPopup")
        }

        // While the dropdown is open, the spinner is raised to the popup's elevation; on close it
        // returns to 0.
        this.onSpinnerEventsListeners.add(object : OnSpinnerEventsListener {
            override fun onSpinnerClosed() {
                this@Spinner.elevation = 0f
            }

            override fun onSpinnerOpened() {
                this@Spinner.elevation = popupWindow?.elevation ?: 0f
            }
        })

        // A single tap calls performClick only when enabled; taps on a disabled spinner are
        // consumed without opening it.
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return if (isEnabled) performClick() else true
                }
            })
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots for the opened and above-anchor states merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isOpened) {
            mergeDrawableStates(drawableState, OPENED_STATE_SET)
            if (popupWindow?.isAboveAnchor == true) {
                mergeDrawableStates(drawableState, ABOVE_STATE_SET)
            }
        }
        return drawableState
    }

    /**
     * Every event goes to the detector and is consumed, so the spinner opens only through
     * onSingleTapUp.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Runs again on each visibility change; initSpinner applies its setup only once, and only
        // syncs the dropdown width again.
        initSpinner()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Regaining focus while marked opened is taken as the dropdown having closed: the flag is
        // cleared and each listener's onSpinnerClosed runs before super.
        if (isOpened && hasFocus) {
            isOpened = false
            onSpinnerEventsListeners.forEach { it.onSpinnerClosed() }
        }
        super.onWindowFocusChanged(hasFocus)
    }

    override fun performClick(): Boolean {
        isOpened = true

        // The styling runs after super has shown the popup, so isAboveAnchor reflects where it was
        // actually placed.
        return super.performClick().also {

            if (popupWindow != null) {
                val mBackgroundView = popupWindow!!.getDeclaredField<PopupWindow, View>("mBackgroundView")
                if (mBackgroundView != null) {
                    // For example, a spinner 48 px high gives a 24 px corner radius.
                    val maxRadius = (height / 2)
                    mBackgroundView.elevation = popupWindow!!.elevation
                    mBackgroundView.outlineProvider =
                        if (popupWindow!!.isAboveAnchor) getTopRoundedOutline(
                            maxRadius
                        ) else getBottomRoundedOutline(maxRadius)
                    mBackgroundView.clipToOutline = true

                    // With elevation 8 px below the anchor, the offset is 16 and translationY is
                    // -16; above the anchor, the offset is -16 and translationY is 16. The popup
                    // moves by the offset while its background moves back by the same amount.
                    dropDownVerticalOffset =
                        ((if (popupWindow!!.isAboveAnchor) -mBackgroundView.elevation else mBackgroundView.elevation) * 2).toInt()
                    mBackgroundView.translationY =
                        (if (popupWindow!!.isAboveAnchor) mBackgroundView.elevation else -mBackgroundView.elevation) * 2

                    // Shown again so that the changed vertical offset applies to the popup that is
                    // already open.
                    listPopupWindow?.show()
                }
            }

            onSpinnerEventsListeners.forEach { it.onSpinnerOpened() }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled spinner is drawn at 40% opacity.
        alpha = if (enabled) 1f else 0.4f
    }

    /** Shows these items, each as its own text (the form the app's lists of labels take). */
    fun <T> bindSpinner(items: List<T>) = setAdapter(SpinnerAdapter(items))

    override fun setAdapter(adapter: android.widget.SpinnerAdapter?) {
        // The observer is cleared from the previous adapter before the new one is observed.
        if (this.adapter != null && isInitialized)
            this.adapter.unregisterDataSetObserver(dataObserver)
        super.setAdapter(adapter)

        // During super construction the observer does not exist yet; init registers that adapter.
        if (!isInitialized) return

        // The new adapter is observed and the height rule is applied at once for its current
        // count.
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver)
            dataObserver.onChanged()
        }
    }


    /**
     * Extends the outline upward by the radius, beyond the view, so only the bottom corners show
     * rounding: a 200×300 view with radius 24 gets (0, -24, 200, 300). Used when the popup opens
     * below the anchor.
     */
    private fun getBottomRoundedOutline(radius: Int) = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getDrawingRect(rect)
            outline.setRoundRect(
                rect.left,
                (rect.top - radius),
                rect.right,
                rect.bottom,
                radius.toFloat()
            )
        }
    }

    /**
     * The mirror of the bottom outline: the bottom is extended by the radius so only the top
     * corners are rounded. Used when the popup opens above the anchor.
     */
    private fun getTopRoundedOutline(radius: Int) = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getDrawingRect(rect)
            outline.setRoundRect(
                rect.left,
                rect.top,
                rect.right,
                (rect.bottom + radius),
                radius.toFloat()
            )
        }
    }

    /**
     * Lets a Spinner act as a read-only property delegate that yields itself, typed as
     * AppCompatSpinner.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): AppCompatSpinner = this
}
