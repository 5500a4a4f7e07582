/*
 * Shows the details of one affiliated parking passed in through the fragment arguments: name,
 * address, description, a link row, a timetable list and a map button. createBinding inflates the
 * layout and checks each required child view in a fixed order, failing with the resource name of
 * the first one missing. onViewCreated then reads the parcelable, fills the binding, enables the
 * map button only when both coordinates exist and sends one view event to analytics. The
 * analyticsTracked flag lives on the fragment instance, so it outlasts recreated views until
 * clearErrorTrackingFlag resets it.
 */
package app.parking2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.billing.ClickHandler
import app.binding.ListFormBinding
import app.core2.BaseFragment
import app.core2.normalize
import app.parking.ui2.DispatchingClickListener
import app.parking.ui3.TimetableAdapter
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.TextArea
import it.nornevel.move.widget.Toolbar

class AffiliatedParkingDetailsFragment : BaseFragment() {
    /**
     * Set only in onViewCreated from the arguments; reading it before that, or when the parcelable
     * was absent, throws UninitializedPropertyAccessException.
     */
    lateinit var affiliatedParking: AffiliatedParking
    /**
     * Once true, later onViewCreated calls on the same instance, as when its view is created
     * again, skip the analytics event.
     */
    var analyticsTracked = false

    /**
     * The title comes from a string resource passed to the default toolbar type.
     */
    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.toolbar_affiliated_parking_details)

    /**
     * Resets the once-only flag so the next onViewCreated sends the view event again.
     */
    fun clearErrorTrackingFlag() {
        analyticsTracked = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        // Inflated with attachToParent false and added by hand below, so the root is created the
        // same way either way; container must be non-null whenever attachToRoot is true or the !!
        // throws.
        val root = inflater.inflate(R.layout.fragment_affiliated_parking_details, container, false)
        if (attachToRoot) {
            container!!.addView(root)
        }

        // id of the view looked up last, reported if it is missing
        var missingId = R.id.image_and_url
        // Each view is looked up only after the previous one was found, and missingId is updated
        // just before each lookup, so the exception names the first missing id in this order;
        // moving a lookup without moving its assignment would report the wrong view.
        val imageAndUrl = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.image_and_url)
        if (imageAndUrl != null) {
            missingId = R.id.orari_recycler_view
            val orariRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.orari_recycler_view)
            if (orariRecyclerView != null) {
                missingId = R.id.orari_text_view
                val orariTextView = ViewBindings.findChildViewById<TextView>(root, R.id.orari_text_view)
                if (orariTextView != null) {
                    missingId = R.id.parcheggio_conv_1
                    val parcheggioConv1 = ViewBindings.findChildViewById<TextView>(root, R.id.parcheggio_conv_1)
                    if (parcheggioConv1 != null) {
                        missingId = R.id.parcheggio_conv_2
                        val parcheggioConv2 = ViewBindings.findChildViewById<TextView>(root, R.id.parcheggio_conv_2)
                        if (parcheggioConv2 != null) {
                            missingId = R.id.parcheggio_convenzionato_sconto_text
                            val parcheggioConvenzionatoScontoText =
                                ViewBindings.findChildViewById<TextView>(root, R.id.parcheggio_convenzionato_sconto_text)
                            if (parcheggioConvenzionatoScontoText != null) {
                                missingId = R.id.parcheggio_tariffe_image
                                val parcheggioTariffeImage =
                                    ViewBindings.findChildViewById<ImageView>(root, R.id.parcheggio_tariffe_image)
                                if (parcheggioTariffeImage != null) {
                                    missingId = R.id.parcheggio_tariffe_image1
                                    val parcheggioTariffeImage1 =
                                        ViewBindings.findChildViewById<ImageView>(root, R.id.parcheggio_tariffe_image1)
                                    if (parcheggioTariffeImage1 != null) {
                                        missingId = R.id.park_address
                                        val parkAddress = ViewBindings.findChildViewById<TextArea>(root, R.id.park_address)
                                        if (parkAddress != null) {
                                            missingId = R.id.park_name
                                            val parkName = ViewBindings.findChildViewById<TextArea>(root, R.id.park_name)
                                            if (parkName != null) {
                                                missingId = R.id.see_on_the_map_btn
                                                val seeOnTheMapBtn =
                                                    ViewBindings.findChildViewById<Button>(root, R.id.see_on_the_map_btn)
                                                if (seeOnTheMapBtn != null) {
                                                    missingId = R.id.separator_1
                                                    val separator1 =
                                                        ViewBindings.findChildViewById<View>(root, R.id.separator_1)
                                                    if (separator1 != null) {
                                                        missingId = R.id.separator_2
                                                        val separator2 =
                                                            ViewBindings.findChildViewById<View>(root, R.id.separator_2)
                                                        if (separator2 != null) {
                                                            missingId = R.id.tlpd_accesso_parcheggi
                                                            val accessoParcheggi =
                                                                ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.tlpd_accesso_parcheggi)
                                                            if (accessoParcheggi != null) {
                                                                missingId = R.id.url_parcheggio_convenzionato
                                                                val urlParcheggioConvenzionato =
                                                                    ViewBindings.findChildViewById<TextView>(root, R.id.url_parcheggio_convenzionato)
                                                                if (urlParcheggioConvenzionato != null) {
                                                                    // The layout root must be a NestedScrollView for
                                                                    // this cast to succeed, and the arguments are
                                                                    // positional, so their order must match the
                                                                    // ListFormBinding constructor.
                                                                    return ListFormBinding(
                                                                        root as NestedScrollView?,
                                                                        imageAndUrl,
                                                                        orariRecyclerView,
                                                                        orariTextView,
                                                                        parcheggioConv1,
                                                                        parcheggioConv2,
                                                                        parcheggioConvenzionatoScontoText,
                                                                        parcheggioTariffeImage,
                                                                        parcheggioTariffeImage1,
                                                                        parkAddress,
                                                                        parkName,
                                                                        seeOnTheMapBtn,
                                                                        separator1,
                                                                        separator2,
                                                                        accessoParcheggi,
                                                                        urlParcheggioConvenzionato
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the integer id into
        // its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // run returns true, so the elvis branch runs only when the arguments bundle or the
        // parcelable is null.
        bundle?.getParcelable<AffiliatedParking>("KEY_BUNDLE_PARCHEGGIO_CONVENZIONATO")
            ?.run {
                affiliatedParking = this
                true
            } ?: handleError(IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO_CONVENZIONATO parameter"))

        // If the parcelable was missing, handleError returned and execution continues, so reading
        // affiliatedParking, never set, would throw: here it returns with only the error shown.
        if (!::affiliatedParking.isInitialized) return
        // createBinding returns only ListFormBinding, so this cast holds for bindings it built.
        val binding = requireBinding() as ListFormBinding
        // The name goes through normalize and may be null; the address is set as given, and a
        // missing description is shown as an empty string.
        binding.memoArea.setValue(affiliatedParking.name?.normalize())
        binding.noteArea.setValue(affiliatedParking.address)
        binding.title.setText(affiliatedParking.description ?: "")
        binding.summary.text = "Vai al sito tariffe"
        // The link row gets a fixed label and a ClickHandler built with this fragment.
        binding.summary.setOnClickListener(ClickHandler(this@AffiliatedParkingDetailsFragment))
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // With no timetables the adapter is null and the list stays empty.
        binding.list.adapter = affiliatedParking.timetables?.run {
            TimetableAdapter(
                this
            )
        }

        // Index 0 is read as latitude and index 1 as longitude; getOrNull keeps a shorter list
        // from throwing, so a single-value list gives a null longitude and disables the button.
        val latitude: Double? = affiliatedParking.coordinates?.getOrNull(0)
        val longitude: Double? = affiliatedParking.coordinates?.getOrNull(1)
        // Without both coordinates the button is disabled and its listener cleared, so a tap does
        // nothing; with both, DispatchingClickListener receives them.
        if (latitude != null && longitude != null) {
            (requireBinding() as ListFormBinding).submitButton.isEnabled = true
            (requireBinding() as ListFormBinding).submitButton.setOnClickListener(
                DispatchingClickListener(this, latitude, longitude)
            )
        } else {
            (requireBinding() as ListFormBinding).submitButton.isEnabled = false
            (requireBinding() as ListFormBinding).submitButton.setOnClickListener(null)
        }

        // The flag is set before the call, so the event is sent at most once per instance until
        // clearErrorTrackingFlag.
        if (!analyticsTracked) {
            analyticsTracked = true
            AnalyticsTracker.getInstance().trackView(
                requireContext(), this, USAnalyticsModule()
                    .apply {
                        addValue(
                            "parking_id",
                            affiliatedParking.id ?: ""
                        )
                    }
                    .params
            )
        }
    }

    /**
     * Fixed at 1 for this screen, while the service fragment fixes its own at 2.
     */
    val pageType: Int
        get() = 1
    override fun getScreenName(): String =
        "parcheggi_convenzionati_4"

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
