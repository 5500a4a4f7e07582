/*
 * Builds a row with two cells: a vertical column holding a label above a value, then an icon 8dp
 * to its right, with the column taking all the width the icon leaves. Init reads the styled
 * attributes once to set the text appearances, initial texts, icon, icon visibility, the icon's
 * top or bottom alignment and the text alignment. The setters change the label, value and icon
 * afterwards, and the extension properties below expose the value as a property.
 */
package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import it.nornevel.move.R
import extensions.dpToPx
class TextArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon: AppCompatImageView = AppCompatImageView(context, null)
    /**
     * label and value are assigned in init because their themed contexts depend on the attributes.
     */
    private val label: TextView
    private val value: TextView

    private val icongravityTop: Boolean

    init {
        orientation = HORIZONTAL

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TextArea)
        // Each text view is built on a context themed with a style picked from the attributes,
        // falling back to the M styles.
        label = AppCompatTextView(
            ContextThemeWrapper(
                context,
                attributes.getResourceId(5, R.style.TextArea_Label_M)
            ), null
        )
        value = AppCompatTextView(
            ContextThemeWrapper(
                context,
                attributes.getResourceId(7, R.style.TextArea_Value_M)
            ), null
        )

        icongravityTop = attributes.getBoolean(2, false)

        label.text = attributes.getString(4)

        value.text = attributes.getString(6)

        setIcon(attributes.getDrawable(1))
        setIconVisibility(attributes.getBoolean(3, false))

        // Goes through the override below, which sets the alignment of label and value only, so it
        // must run after both are assigned.
        textAlignment = attributes.getInt(0, TEXT_ALIGNMENT_INHERIT)
        // Recycled after the last read; attributes must not be used after this.
        attributes.recycle()

        val container = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                this.setMargins(0, 0, 0, 0)
            }
            addView(value, layoutParams)
        }

        // Width 0 with weight 1 gives the column whatever width the icon and its margin leave.
        addView(container, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        val layoutParamsElement = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Aligns the icon with the top or bottom of the column, bottom by default.
        setVerticalGravity(if (icongravityTop) Gravity.TOP else Gravity.BOTTOM)
        layoutParamsElement.setMargins(8.dpToPx(context), 0, 0, 0)
        addView(icon, layoutParamsElement)
    }

    /**
     * Returns a plain String, so styled spans in the value are lost to readers, including the
     * extension properties.
     */
    fun getValue(): String {
        return value.text.toString()
    }

    fun setIcon(icon: Drawable?) {
        this.icon.setImageDrawable(icon)
    }

    /**
     * Disabling also dims the icon to half opacity.
     */
    fun setIconEnable(isEnabled: Boolean) {
        this.icon.isEnabled = isEnabled
        this.icon.alpha = if (isEnabled) 1f else .5f
    }

    fun setIconVisibility(vis: Boolean) {
        this.icon.visibility = if (vis) View.VISIBLE else View.GONE
    }

    fun setLabel(label: CharSequence?) {
        this.label.text = label
    }

    fun setLabelResource(labelRes: Int) {
        this.label.text = context.getString(labelRes)
    }

    fun setOnIconClickListener(listener: OnClickListener?) {
        this.icon.setOnClickListener(listener)
    }

    /**
     * Does not call super, so the row's own alignment is unchanged.
     */
    override fun setTextAlignment(textAlignment: Int) {
        this.label.textAlignment = textAlignment
        this.value.textAlignment = textAlignment
    }

    fun setValue(value: CharSequence?) {
        this.value.text = value
    }

    fun setValueResource(valueRes: Int) {
        this.value.text = context.getString(valueRes)
    }

    /** Hands the shown value to onChange each time it changes. */
    fun addValueListener(onChange: (String) -> Unit) {
        value.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = onChange(s?.toString().orEmpty())
        })
    }
}

/**
 * The shown value as a property (`area.value = text`), as the screens write it; the member of that
 * name is the private view, so Kotlin callers outside the class resolve to this.
 */
var TextArea.value: CharSequence?
    get() = getValue()
    set(value) = setValue(value)

/** The same shown value under the name ParkingStructurePaymentFragment writes (`text = ...`). */
var TextArea.text: CharSequence?
    get() = getValue()
    set(value) = setValue(value)
