/*
 * Stacks a Card and a circular Button in a FrameLayout, with the button anchored to the card's end
 * or bottom so that it overlaps the card's edge. Children added from layouts go into the card. The
 * card holds the checked flag, and the button shows icon or iconChecked to match it and dims its
 * icon while disabled. Both inner views are built with theme wrappers taken from styled
 * attributes, and the raw MaterialCardView and MaterialButton are reached through their getValue
 * accessors.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import com.google.android.material.button.MaterialButton
import extensions.hide
import extensions.show
import it.nornevel.move.R
import app.styleables.StyleableIds
import extensions.dpToPx
import com.google.android.material.card.MaterialCardView

class CardButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    Checkable {
    private val card: Card

    private val button: Button

    private val icon: Drawable?
    private val iconChecked: Drawable?

    private val buttonEndMarginTop: Int

    private var enabledButtonBackground: Drawable? = null

    init {
        setPadding(0, 0, 0, 0)
        setPaddingRelative(0, 0, 0, 0)

        // R.style.CardButton is the default style, so attributes missing from the layout fall back
        // to it.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.CardButton, 0, R.style.CardButton)
        card = Card(ContextThemeWrapper(context, array.getResourceId(8, R.style.Card_Outlined_Checkable_Success)))
        button = Button(ContextThemeWrapper(context, array.getResourceId(3, R.style.CircularButton_Secondary)))

        super.addView(card, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        super.addView(
            button,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END),
        )

        // This must be assigned before setButtonGravity, whose top-end case reads this field.
        buttonEndMarginTop = array.getInt(4, 16).dpToPx(context)
        setButtonGravity(array.getInt(5, 0))

        icon = array.getDrawable(6)
        iconChecked = array.getDrawable(7)

        card.setCheckable(array.getBoolean(2, false))
        isEnabled = array.getBoolean(0, true)
        // This is set after isEnabled and the icons, because setChecked uses both.
        isChecked = array.getBoolean(1, false)
        array.recycle()

        if (isInEditMode) {
            card.elevation = 0f
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        card.addView(child, params)
    }

    fun hideButton() {
        button.hide()
        // The listener is cleared on both the button and the card through the override below.
        // showButton does not set it again.
        setOnClickListener(null)
    }

    override fun isChecked(): Boolean {
        return card.isChecked()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as ViewGroup
        // Lets the button, which is offset toward the card's edge, draw past this view's bounds
        // inside its parent.
        parent.clipChildren = false
        parent.clipToPadding = false
    }

    override fun removeAllViews() {
        card.removeAllViews()
    }

    // 0 places the button at the top end, 2 at the center end, anything else at the bottom center.
    fun setButtonGravity(value: Int) {
        // This local shadows the field; this.buttonEndMarginTop reads the styled value.
        val buttonEndMarginTop: Int
        val contentPaddingRight: Int
        val contentPaddingBottom: Int
        val buttonGravity: Int
        val marginRight: Int
        val marginBottom: Int
        // With value 0, the card gets an end margin of offset and the same right content padding,
        // so the button at the top end covers that strip without hiding content. In the else case,
        // the margin and padding move to the bottom and the button is centred there.
        val offset = 24.dpToPx(context)
        when (value) {
            0 -> {
                marginRight = offset
                marginBottom = 0
                buttonGravity = Gravity.TOP or Gravity.END
                contentPaddingRight = offset
                contentPaddingBottom = 0
                buttonEndMarginTop = this.buttonEndMarginTop
            }

            2 -> {
                marginRight = offset
                marginBottom = 0
                buttonGravity = Gravity.CENTER_VERTICAL or Gravity.END
                contentPaddingRight = offset
                contentPaddingBottom = 0
                buttonEndMarginTop = 0
            }

            else -> {
                marginRight = 0
                marginBottom = offset
                buttonGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                contentPaddingRight = 0
                contentPaddingBottom = offset
                buttonEndMarginTop = 0
            }
        }
        card.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, 0, marginRight, marginBottom)
        }
        materialCardView.setContentPadding(0, 0, contentPaddingRight, contentPaddingBottom)
        button.updateLayoutParams<LayoutParams> {
            this.gravity = buttonGravity
            updateMargins(0, buttonEndMarginTop, 0, 0)
        }
    }

    fun setButtonIcon(drawable: Drawable?) {
        // A null drawable leaves the current icon in place, so a missing iconChecked keeps the
        // unchecked icon.
        if (drawable != null) {
            materialButton.icon = drawable
        }
    }

    override fun setChecked(checked: Boolean) {
        card.setChecked(checked)
        // isChecked reads back from the card, which was just updated. When disabled, the icon
        // alpha is 255 * 0.4 = 102.
        setButtonIcon(if (isChecked) iconChecked else icon)
        materialButton.icon?.alpha = (255 * if (isEnabled) 1f else 0.4f).toInt()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        card.isEnabled = enabled
        materialButton.apply {
            isEnabled = enabled
            // Button alpha stays at 1; the disabled look comes from the icon alpha and the
            // disabled background instead.
            alpha = 1f
        }
        val iconAlpha = (255 * if (enabled) 1f else 0.4f).toInt()
        if (!enabled) {
            // The disabled background is set when disabling; enabling again restores the earlier
            // one.
            if (enabledButtonBackground == null) {
                enabledButtonBackground = materialButton.background
            }
            materialButton.setBackgroundResource(R.drawable.secondary_button_circular_background_disable)
        } else if (enabledButtonBackground != null) {
            materialButton.background = enabledButtonBackground
            enabledButtonBackground = null
        }
        materialButton.icon?.alpha = iconAlpha
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
        card.setOnClickListener(l)
    }

    fun showButton() {
        button.show()
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so the icon updates too.
        isChecked = !isChecked
    }

    private val materialCardView: MaterialCardView
        get() = card.getValue(null, this::materialCardView)

    private val materialButton: MaterialButton
        get() = button.getValue(null, this::materialButton)
}
