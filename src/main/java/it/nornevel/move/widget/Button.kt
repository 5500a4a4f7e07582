package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import kotlin.reflect.KProperty

/**
 * The app's button: a Material button, so an icon can be set or cleared.
 */
open class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    /** The button itself, as CardButton reads it (the delegate accessor form Card has too). */
    fun getValue(thisRef: Any?, property: KProperty<*>): MaterialButton = this

    /** The icon before the text (MaterialButton's icon, start gravity). */
    var leftImage: Drawable?
        get() = icon
        set(value) {
            icon = value
        }
}
