package it.nornevel.move.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import extensions.hide
import extensions.show
import it.nornevel.move.R

/**
 * Questa classe `Toolbar` estende la classe `Toolbar` di AndroidX AppCompat e personalizza il
 * comportamento e l'aspetto della toolbar. Include metodi per impostare le icone della toolbar,
 * il titolo, il logo e il tipo di toolbar.
 *
 */
class Toolbar : androidx.appcompat.widget.Toolbar {
    private var toolbarTitleText: TextView? = null
    private var toolbarLogo: ImageView? = null
    private var toolbarLeftIcon: ImageView? = null
    private var toolbarRightIcon: ImageView? = null
    private var toolbarListener: ToolbarListener? = null
    private var currentToolbarType: ToolbarType? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.toolbar, this)
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // Attributes are read by fixed position in R.styleable.Toolbar, so reordering or
            // adding attributes there shifts these indices. The views are looked up only when
            // attrs is non-null, so a Toolbar built in code without attributes keeps every view
            // reference null.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.Toolbar, 0, 0)
            // Indici degli attributi personalizzati nello styleable Toolbar
            val title = typedArray.getString(33)
            val leftIcon = typedArray.getDrawable(31)
            val middleIcon = typedArray.getDrawable(30)
            val rightIcon = typedArray.getDrawable(32)
            toolbarTitleText = findViewById(R.id.toolbarTitleText)
            toolbarRightIcon = findViewById(R.id.toolbarRightIcon)
            toolbarLeftIcon = findViewById(R.id.toolbarLeftIcon)
            toolbarLogo = findViewById(R.id.toolbarLogo)
            // IMPOSTA TITOLO O LOGO
            if ((title != null) && (title.isNotEmpty())) {
                toolbarTitleText?.visibility = VISIBLE
                toolbarTitleText?.text = title
            } else {
                toolbarTitleText?.visibility = GONE
                // The logo is shown only when no title is set. The non-null assertion throws if
                // the inflated layout lacks toolbarLogo.
                setIcon(middleIcon, toolbarLogo!!)
            }
            // Each icon is hidden when its attribute is missing, so an icon shows only when it is
            // declared in XML.
            setIcon(leftIcon, toolbarLeftIcon!!)
            setIcon(rightIcon, toolbarRightIcon!!)
            // Recycled last because every value has already been copied out of the TypedArray.
            typedArray.recycle()
        }
    }

    private fun setIcon(icon: Drawable?, imageView: ImageView) {
        if (icon != null) {
            imageView.visibility = VISIBLE
            imageView.setImageDrawable(icon)
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * Imposta l'icona sinistra per la toolbar.
     *
     * @param resourceID L'ID della risorsa per l'icona. Utilizza NO_RESOURCE per nessuna icona.
     */
    private fun setToolbarLeftIcon(resourceID: Int) {
        if (resourceID == NO_RESOURCE) {
            toolbarLeftIcon?.visibility = GONE
        } else {
            toolbarLeftIcon?.visibility = VISIBLE
            toolbarLeftIcon?.setImageResource(resourceID)
        }
    }

    /**
     * Imposta il logo per la toolbar.
     *
     * @param resourceID L'ID della risorsa per il logo.
     */
    private fun setToolbarLogo(resourceID: Int) {
        toolbarLogo?.visibility = VISIBLE
        toolbarLogo?.setImageResource(resourceID)
        toolbarTitleText?.visibility = GONE
    }

    /**
     * Imposta l'icona destra per la toolbar.
     *
     * @param resourceID L'ID della risorsa per l'icona. Utilizza NO_RESOURCE per nessuna icona.
     */
    private fun setToolbarRightIcon(resourceID: Int) {
        if (resourceID == NO_RESOURCE) {
            toolbarRightIcon?.visibility = GONE
        } else {
            toolbarRightIcon?.visibility = VISIBLE
            toolbarRightIcon?.setImageResource(resourceID)
        }
    }

    /**
     * Imposta il titolo per la toolbar.
     *
     * @param resourceID L'ID della risorsa per il titolo.
     * @param colorID L'ID del colore per il titolo.
     */
    private fun setToolbarTitle(resourceID: Int, colorID: Int) {
        // Both the logo and the title are hidden first, so a NO_RESOURCE title leaves the centre
        // empty. A title always replaces a logo.
        toolbarLogo?.visibility = GONE
        toolbarTitleText?.visibility = GONE
        if (resourceID > NO_RESOURCE) {
            toolbarTitleText?.visibility = VISIBLE
            toolbarTitleText?.text = context.getText(resourceID)
        }
        // With NO_RESOURCE the text keeps whatever colour it had before.
        if (colorID > NO_RESOURCE) {
            toolbarTitleText?.setTextColor(ContextCompat.getColor(context, colorID))
        }
    }

    /**
     * Chiamato quando l'inflazione della vista è completa. Imposta i listener di clic per le icone.
     */
    override fun onFinishInflate() {
        // This runs only when the view is inflated from XML. For a Toolbar built in code these
        // listeners are never attached.
        super.onFinishInflate()
        // The listener is read at click time, so setToolbarListener still takes effect if called
        // after inflation.
        toolbarLeftIcon?.setOnClickListener(fun(view: View) {
            toolbarListener?.onToolbarLeftPressed(currentToolbarType)
        })
        toolbarRightIcon?.setOnClickListener(fun(view: View) {
            toolbarListener?.onToolbarRightPressed(currentToolbarType)
        })
        toolbarLogo?.setOnClickListener(fun(view: View) {
            toolbarListener?.onToolbarLogoPressed()
        })
    }

    /**
     * Imposta un'azione personalizzata da eseguire quando viene cliccata l'icona sinistra.
     *
     * @param listener L'azione da eseguire al clic.
     */
    fun setLeftIconClickListener(listener: () -> Unit) {
        // This replaces the listener set in onFinishInflate, so left clicks no longer reach
        // toolbarListener.
        toolbarLeftIcon?.setOnClickListener(fun(view: View) {
            listener.invoke()
        })
    }

    /**
     * Imposta un'azione personalizzata da eseguire quando viene cliccata l'icona destra.
     *
     * @param listener L'azione da eseguire al clic.
     */
    fun setRightIconClickListener(listener: () -> Unit) {
        // This replaces the listener set in onFinishInflate, so right clicks no longer reach
        // toolbarListener.
        toolbarRightIcon?.setOnClickListener(fun(view: View) {
            listener.invoke()
        })
    }

    /**
     * Imposta il listener per gli eventi della toolbar.
     *
     * @param listener Il listener per gli eventi della toolbar.
     */
    fun setToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    /**
     * Imposta il tipo della toolbar.
     *
     * @param type Il tipo di toolbar da impostare.
     */
    fun setType(type: ToolbarType) {
        // Stored before the branch, so click callbacks receive the latest type, HIDDEN included.
        currentToolbarType = type
        when (type) {
            is ToolbarType.FULL -> {
                show()
                setToolbarLeftIcon(type.leftIconID)
                setToolbarTitle(type.titleID, NO_RESOURCE)
                setToolbarRightIcon(type.rightIconID)
            }

            is ToolbarType.DEFAULT -> {
                show()
                setToolbarLeftIcon(type.leftIconID)
                setToolbarTitle(type.titleID, NO_RESOURCE)
                setToolbarRightIcon(NO_RESOURCE)
            }

            is ToolbarType.MODAL -> {
                show()
                setToolbarLeftIcon(NO_RESOURCE)
                setToolbarTitle(type.titleID, NO_RESOURCE)
                setToolbarRightIcon(type.rightIconID)
            }

            is ToolbarType.LOGO_FIXED -> {
                show()
                setToolbarLeftIcon(NO_RESOURCE)
                // setToolbarTitle hides the logo, so setToolbarLogo must come after it or the logo
                // stays hidden.
                setToolbarTitle(NO_RESOURCE, NO_RESOURCE)
                setToolbarRightIcon(NO_RESOURCE)
                setToolbarLogo(type.logoIconID)
            }

            is ToolbarType.HIDDEN -> {
                // Only visibility changes, so the icons, title and logo keep their previous state
                // for the next shown type.
                hide()
            }

            else -> {
                // This branch is reached by LOGO. It hides the icons and the title, does not call
                // showToolbar, and leaves the logo's visibility as it was.
                setToolbarLeftIcon(NO_RESOURCE)
                setToolbarTitle(NO_RESOURCE, NO_RESOURCE)
                setToolbarRightIcon(NO_RESOURCE)
            }
        }
    }

    /**
     * FULL, DEFAULT and MODAL are data classes, so two values with the same IDs compare equal.
     */
    sealed class ToolbarType {
        data class FULL(val leftIconID: Int, val titleID: Int, val rightIconID: Int) : ToolbarType()
        data class DEFAULT(val leftIconID: Int, val titleID: Int) : ToolbarType()
        data class MODAL(val titleID: Int, val rightIconID: Int) : ToolbarType()
        data class LOGO_FIXED(val logoIconID: Int) : ToolbarType()
        object HIDDEN : ToolbarType()
        object LOGO : ToolbarType()
    }

    interface ToolbarListener {
        fun onToolbarLeftPressed(toolbarType: ToolbarType?)
        fun onToolbarRightPressed(toolbarType: ToolbarType?)
        fun onToolbarLogoPressed()
    }

    companion object {
        /**
         * A sentinel below every valid resource ID. The title and colour checks use ">
         * NO_RESOURCE", and the icon checks use "==".
         */
        const val NO_RESOURCE = -1

        /** The icon clicks as the Java click listeners (ToolbarActionClickListener) hand them on. */
        @JvmStatic
        fun dispatchLeftPressed(toolbar: Toolbar, view: View?) {
            toolbar.toolbarListener?.onToolbarLeftPressed(toolbar.currentToolbarType)
        }

        @JvmStatic
        fun dispatchRightPressed(toolbar: Toolbar, view: View?) {
            toolbar.toolbarListener?.onToolbarRightPressed(toolbar.currentToolbarType)
        }

        @JvmStatic
        fun dispatchLogoPressed(toolbar: Toolbar, view: View?) {
            toolbar.toolbarListener?.onToolbarLogoPressed()
        }

        /** The custom icon actions (setLeftIconClickListener/setRightIconClickListener) as ToolbarNavClickListener runs them. */
        @JvmStatic
        fun runLeftIconAction(listener: () -> Unit, view: View?) {
            listener.invoke()
        }

        @JvmStatic
        fun runRightIconAction(listener: () -> Unit, view: View?) {
            listener.invoke()
        }
        /**
         * For example, full(title) gives a back arrow on the left, the title in the middle and a
         * close icon on the right.
         */
        fun full(title: Int): ToolbarType.FULL {
            return ToolbarType.FULL(
                leftIconID = R.drawable.ic_assets_icon_s_arrow_left,
                titleID = title,
                rightIconID = R.drawable.ic_assets_icon_s_close
            )
        }

        fun default(title: Int): ToolbarType.DEFAULT {
            return ToolbarType.DEFAULT(
                leftIconID = R.drawable.ic_assets_icon_s_arrow_left,
                titleID = title
            )
        }

        fun modal(title: Int): ToolbarType.MODAL {
            return ToolbarType.MODAL(
                titleID = title,
                rightIconID = R.drawable.ic_assets_icon_s_close
            )
        }
    }
}
