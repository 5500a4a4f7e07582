/*
 * Builds the view for a modal about the affiliated parking service and wires its continue button.
 * inflateBinding looks up six required child views in a fixed order and fails with the resource
 * name of the first one missing. onViewCreated applies an insets listener to the root, routes
 * button clicks to a ClickHandler built with this fragment and sends one analytics view event per
 * fragment instance. Listener is a callback a host can set on the public listener field to be told
 * of a confirmation.
 */
package app.parking2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.billing.ClickHandler
import app.binding.ScrollButtonBinding
import app.core2.BaseFilterFragment
import ui2.applyInsetsListenerWithView
import it.nornevel.move.R
import it.nornevel.move.widget.Button

class AffiliatedParkingServiceFragment :
    BaseFilterFragment() {
    @JvmField var listener: Listener? = null
    var screenTracked = false

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean,
    ): ViewBinding {
        val rootView = inflater.inflate(R.layout.modal_affiliated_parking_service, container, false)
        // id of the view looked up last, reported if it is missing
        var missingId = com.karumi.dexter.R.id.container
        // missingId is assigned just before each lookup, so the exception names the first missing
        // view in this order; moving a lookup without its assignment would report the wrong id.
        val container = ViewBindings.findChildViewById<LinearLayout>(rootView, com.karumi.dexter.R.id.container)
        if (container != null) {
            missingId = R.id.continueButton
            val continueButton = ViewBindings.findChildViewById<Button>(rootView, R.id.continueButton)
            if (continueButton != null) {
                missingId = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(rootView, R.id.description)
                if (description != null) {
                    missingId = com.karumi.dexter.R.id.image
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(rootView, com.karumi.dexter.R.id.image)
                    if (image != null) {
                        missingId = R.id.sub_description
                        val subDescription = ViewBindings.findChildViewById<TextView>(rootView, R.id.sub_description)
                        if (subDescription != null) {
                            missingId = com.karumi.dexter.R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(rootView, com.karumi.dexter.R.id.title)
                            if (title != null) {
                                // The layout root must be a NestedScrollView for this cast to
                                // succeed, and the arguments must follow the ScrollButtonBinding
                                // constructor order.
                                return ScrollButtonBinding(
                                    rootView as NestedScrollView?,
                                    container,
                                    continueButton,
                                    description,
                                    image,
                                    subDescription,
                                    title
                                )
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
    }

    val pageType: Int
        get() = 2
    override fun getScreenName(): String =
        "parcheggi_convenzionati_2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as ScrollButtonBinding).root.applyInsetsListenerWithView(
            right = true
        )

        (binding!! as ScrollButtonBinding).button.setOnClickListener(ClickHandler(this))

        // Set before tracking, so a re-created view on the same instance sends no second event; no
        // extra parameters are passed.
        if (!screenTracked) {
            screenTracked = true
            AnalyticsTracker.getInstance().trackView(
                requireContext(),
                this,
                null
            )
        }
    }

    interface Listener {
        fun onConfirm()
    }

    companion object {
        /**
         * Inside a companion object this refers to the companion, so the tag is the canonical name
         * of the nested Companion class, or an empty string if it has none.
         */
        @JvmField
        val TAG: String = this.javaClass.canonicalName ?: ""
    }
}
