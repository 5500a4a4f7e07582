/*
 * Extends the AppCompat autocomplete field with a drop-down that joins the field with rounded
 * outer corners, an end icon that clears the text, and suggestions from zero typed characters. The
 * constructor reads the threshold, captures the start and end compound drawables, and reaches the
 * private ListPopupWindow and its PopupWindow by reflection; later steps share those two fields.
 * showDropDown marks the field opened, copies the popup's elevation, rounds the popup background
 * on the side away from the field and re-shows it, while the dismiss listener undoes the open
 * state. An adapter observer caps the list height, and a touch listener routes releases on the
 * icons to the click listeners.
 */
package it.nornevel.move.widget

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import it.nornevel.move.R
import kotlin.reflect.KProperty
import extensions.dpToPx
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
@SuppressLint("ClickableViewAccessibility")
class Autocomplete @JvmOverloads @Throws(IllegalAccessException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null
): AppCompatAutoCompleteTextView(context, attrs) {
    private val completionThreshold: Int
    /**
     * Once the adapter holds more than MAX_HEIGHT_ELEMENTS items the list gets a fixed height of
     * dropDownMaxHeight and scrolls: 6 items give dpToPx of 240, 5 items wrap their content.
     */
    private val dataObserver by lazy {
        object : DataSetObserver() {
            override fun onChanged() {
                if (adapter.count > MAX_HEIGHT_ELEMENTS) {
                    listPopupWindow.height = dropDownMaxHeight
                } else {
                    listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            override fun onInvalidated() {
                onChanged()
            }
        }
    }
    /**
     * True from showDropDown until dismissal; onCreateDrawableState reads it to add the opened
     * states.
     */
    private var isOpened = false
    private val listPopupWindow: ListPopupWindow
    /**
     * Called when a touch is released over the end icon; the constructor sets it to clear the
     * text, and assigning another listener replaces that.
     */
    var onDrawableEndClickListener: Function0<Unit>? = null
    var onDrawableStartClickListener: Function0<Unit>? = null
    /** The text field itself, under the name the address screens' listeners read. */
    val autoCompleteView: Autocomplete get() = this
    /** The icon at the field's end (null shows none). */
    var endIconDrawable: Drawable?
        get() = compoundDrawablesRelative[2]
        set(value) {
            val drawables = compoundDrawablesRelative
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], value, drawables[3])
        }
    /**
     * Both are captured from the compound drawables as they stand at construction; the end one is
     * then shown only while the field has text.
     */
    private val drawableStart: Drawable?
    private val drawableEnd: Drawable?
    private val popupWindow: PopupWindow
    private val dropDownMaxHeight = 240.dpToPx(context)

    private fun getBottomRoundedOutline(radius: Int): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            /**
             * The outline starts radius pixels above the view, so its rounded top corners fall
             * outside and only the bottom corners look rounded: with radius 24 and a 0..200 rect,
             * the outline spans -24..200.
             */
            override fun getOutline(view: View, outline: Outline) {
                val rect = Rect()
                view.getDrawingRect(rect)
                outline.setRoundRect(
                    rect.left,
                    rect.top - radius,
                    rect.right,
                    rect.bottom,
                    radius.toFloat() * 1
                )
            }
        }
    }

    /**
     * Reads the field [name] declared in [P] from this object by reflection, or returns null if there is no such field.
     */
    private inline fun <reified P : Any, reified T> P.getDeclaredField(name: String): T? {
        // getDeclaredField looks only at fields declared in P itself, not in its superclasses; a
        // missing field yields null.
        return runCatching {
            P::class.java.getDeclaredField(name)
        }.getOrNull()?.apply { isAccessible = true }?.let { it.get(this) as T }
    }

    private fun getTopRoundedOutline(radius: Int): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            /**
             * Mirror of the bottom variant: the outline ends radius pixels below the view, so only
             * the top corners look rounded.
             */
            override fun getOutline(view: View, outline: Outline) {
                val rect = Rect()
                view.getDrawingRect(rect)
                outline.setRoundRect(
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom + radius,
                    radius.toFloat() * 1
                )
            }
        }
    }

    /**
     * Only the raw x is tested, against a band one icon wide that ends compoundDrawablePadding
     * before the view's right edge on screen: with right 500, padding 10 and width 48, x must be
     * in 442..490.
     */
    private fun isPointInsideDrawable(event: MotionEvent, icon: Drawable): Boolean {
        val rect = Rect()
        this.getGlobalVisibleRect(rect)

        val rightDrawableStartX = (rect.right - compoundDrawablePadding - icon.bounds.width()).toFloat()
        val rightDrawableEndX = (rect.right - compoundDrawablePadding).toFloat()

        return event.rawX in rightDrawableStartX..rightDrawableEndX
    }

    companion object {
        /** A release on the end or start drawable goes to its listener and is consumed. */
        @JvmStatic
        fun onDrawableTouch(autocomplete: Autocomplete, view: View?, event: MotionEvent): Boolean = with(autocomplete) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    when {
                        // The end icon is tested first; false for other events or positions lets
                        // the field handle the touch as usual, for example placing the cursor.
                        drawableEnd != null && isPointInsideDrawable(event, drawableEnd) -> {
                            onDrawableEndClickListener?.invoke()
                            true
                        }
                        drawableStart != null && isPointInsideDrawable(event, drawableStart) -> {
                            onDrawableStartClickListener?.invoke()
                            true
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }

        private val ABOVE_STATE_SET = intArrayOf(android.R.attr.state_above_anchor)
        private const val MAX_HEIGHT_ELEMENTS = 5
        /**
         * An app attribute, merged into the drawable state while the drop-down is open, so the
         * background can style that state.
         */
        private val OPENED_STATE_SET = intArrayOf(R.attr.state_opened)
    }

    /**
     * The platform's setThreshold turns 0 into 1, so this override is what lets a threshold of 0
     * filter on any text, including empty text.
     */
    override fun enoughToFilter(): Boolean {
        return if (completionThreshold == 0) {
            true
        } else super.enoughToFilter()
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): Autocomplete {
        return this
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved because mergeDrawableStates writes into free space in the
        // array and can add up to two states here.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isOpened) {
            View.mergeDrawableStates(drawableState, OPENED_STATE_SET)
            // state_above_anchor is added only when the popup opened above the field, so the
            // background can round the matching side.
            if (popupWindow.isAboveAnchor) {
                View.mergeDrawableStates(drawableState, ABOVE_STATE_SET)
            }
        }
        return drawableState
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // With a threshold of 0, gaining focus filters the current text at once, so suggestions
        // appear without typing.
        if (this.completionThreshold == 0 && gainFocus && this.filter != null) {
            this.performFiltering(this.text, 0)
        }
    }

    override fun <T> setAdapter(adapter: T?) where T : ListAdapter, T : Filterable {
        super.setAdapter(adapter)
        if (this.adapter != null && adapter == null) {
            this.adapter.unregisterDataSetObserver(dataObserver)
        }
        if (adapter != null) {
            // onChanged runs right away so the popup height matches the new adapter's current
            // count before any change is reported.
            adapter.registerDataSetObserver(dataObserver)
            dataObserver.onChanged()
        }
    }

    override fun showDropDown() {
        super.showDropDown()
        this.isOpened = true
        // The field takes the popup's elevation so both cast the same shadow while open; the
        // dismiss listener resets it to 0.
        this.elevation = popupWindow.elevation
        this.refreshDrawableState()

        // Without the popup's background view the drop-down stays as the platform draws it, and
        // the rest of this method is skipped.
        val backgroundView = popupWindow.getDeclaredField<PopupWindow, View>("mBackgroundView") ?: return
        // Half the field's height as the corner radius: a 48 px field gives 24.
        val radius = this.height / 2
        backgroundView.elevation = popupWindow.elevation
        backgroundView.outlineProvider = if (popupWindow.isAboveAnchor) getTopRoundedOutline(radius) else getBottomRoundedOutline(radius)

        backgroundView.clipToOutline = true
        // The offset is twice the elevation, pointing away from the field: elevation 8 gives 16
        // below the field or -16 above it.
        this.dropDownVerticalOffset = (backgroundView.elevation.let {
            if (!this.popupWindow.isAboveAnchor) {
                it
            } else {
                -it
            }
        } * 2).toInt()
        // The background moves back by the same amount, elevation 8 giving -16 below or 16 above,
        // so it still meets the field while the shifted window leaves room for the shadow.
        backgroundView.translationY = ((if (!this.popupWindow.isAboveAnchor) {
            -backgroundView.elevation
        } else {
            backgroundView.elevation
        }) * 2)

        // Showing again while open applies the new vertical offset and any height the observer
        // set.
        this.listPopupWindow.show()
    }

    init {
        // Default action for the end icon: tapping it empties the field, which the text watcher
        // then answers by hiding the icon.
        this.onDrawableEndClickListener = {
            this@Autocomplete.text.clear()
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.Autocomplete)
        // Read from the first attribute entry, default 1; 0 enables filtering on focus and on
        // empty text.
        this.completionThreshold = array.getInt(0, 1)
        array.recycle()
        this.threshold = completionThreshold
        dropDownVerticalOffset = 0
        this.drawableStart = this.compoundDrawablesRelative[0]
        this.drawableEnd = this.compoundDrawablesRelative[2]
        // Keeps only the start icon; top and bottom are dropped, and the end icon returns through
        // the text watcher once text is typed.
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(this.drawableStart, null, null, null)

        // The popups are private in the platform classes, so they are read by reflection.
        this.listPopupWindow = requireNotNull(getDeclaredField<AutoCompleteTextView, ListPopupWindow>("mPopup"))
        // requireNotNull throws in the constructor if either private field cannot be found.
        this.popupWindow = requireNotNull(this.listPopupWindow.getDeclaredField<ListPopupWindow, PopupWindow>("mPopup"))
        this.setOnDismissListener {
            // Undoes showDropDown: the opened states leave the drawable state and the field's
            // elevation goes back to 0.
            this.isOpened = false
            this.refreshDrawableState()
            this.elevation = 0f
        }

        this.setOnTouchListener { view, event -> onDrawableTouch(this, view, event) }
        this.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Rebuilds the drawables on every edit: the start icon as currently set, no top or
                // bottom icon, and the end icon only when the text is not empty.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this@Autocomplete.compoundDrawablesRelative[0],
                    null,
                    if (s.isNullOrEmpty()) null else this@Autocomplete.drawableEnd,
                    null
                )
            }
        })
    }
}
