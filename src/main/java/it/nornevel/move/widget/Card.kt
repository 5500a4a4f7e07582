/*
 * Wraps a MaterialCardView inside a ShadowLayout and forwards children, clicks, and the checked
 * and enabled state to it. The ShadowLayout's shadow radius and offset at construction become the
 * unchecked values, and the checked alternatives come from styled attributes. setChecked swaps
 * between these values only while the card is checkable. The drawable state gains the checkable
 * and checked states so backgrounds can react to them.
 */
package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.view.forEach
import kotlin.reflect.KProperty
import app.styleables.StyleableIds
import extensions.dpToPx
import com.google.android.material.card.MaterialCardView

open class Card @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShadowLayout(context, attrs), Checkable {
    private val card = MaterialCardView(context, attrs).apply {
        id = View.NO_ID
        visibility = View.VISIBLE
    }

    private var isCheckable: Boolean = false
    private var isChecked: Boolean = false

    private val _shadowRadius: Float
    private val shadowRadiusChecked: Float

    private val _shadowY: Float
    private val shadowYChecked: Float

    init {
        // super.addView is needed here, because the overridden addView sends children into the
        // inner card and would try to add the card to itself.
        super.addView(
            card,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        if (isInEditMode) {
            elevation = 5f.dpToPx(context)
            card.elevation = elevation
        }
        setPadding(0, 0, 0, 0)
        setPaddingRelative(0, 0, 0, 0)

        val array = context.obtainStyledAttributes(attrs, StyleableIds.Card)
        // These are read after the superclass constructor has run. Each checked value defaults to
        // the matching unchecked one when its attribute is absent.
        _shadowRadius = shadowRadius
        _shadowY = shadowY
        shadowYChecked = array.getDimension(17, _shadowY)
        shadowRadiusChecked = array.getFloat(16, _shadowRadius)
        isEnabled = array.getBoolean(0, true)
        // isCheckable is read before setChecked, so the initial shadow swap uses the configured
        // value.
        isCheckable = array.getBoolean(3, false)
        setChecked(array.getBoolean(2, false))
        if (array.hasValue(1)) {
            card.background = null
        }
        array.recycle()
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()

        val background = background
        background?.setState(drawableState)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        card.addView(child, params)
        // Reassigning isEnabled reruns setEnabled, so the newly added child gets the current
        // alpha.
        isEnabled = isEnabled
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved for the checkable and checked states merged below.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 2)
        if (isCheckable) {
            mergeDrawableStates(drawableState, CHECKABLE_STATE_SET)
        }
        if (isCheckable && isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    // Delegate accessor that exposes the wrapped card view.
    fun getValue(thisRef: Any?, property: KProperty<*>): MaterialCardView {
        // The arguments are ignored, so callers may pass null and any property reference, as
        // CardButton does.
        return this.card
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun removeAllViews() {
        card.removeAllViews()
    }

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        card.isChecked = checked
        if (isCheckable) {
            shadowRadius = if (checked) shadowRadiusChecked else _shadowRadius
            shadowY = if (checked) shadowYChecked else _shadowY
        }
        refreshDrawableState()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        card.isEnabled = enabled
        // Only direct children of the inner card are dimmed, to 0.4 alpha; the card itself is not.
        val alpha = if (enabled) 1f else 0.4f
        card.forEach {
            it.alpha = alpha
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        card.setOnClickListener(l)
    }

    override fun toggle() {
        setChecked(!this.isChecked)
    }

    fun setCheckable(isCheckable: Boolean) {
        this.isCheckable = isCheckable
        card.setCheckable(isCheckable)
    }

    companion object {
        private val CHECKABLE_STATE_SET = intArrayOf(android.R.attr.state_checkable)
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
