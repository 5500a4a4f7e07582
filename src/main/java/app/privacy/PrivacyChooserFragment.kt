/*
 * Builds the consent chooser screen: four consent boxes, each with a card, a checkbox and
 * expandable text, plus numbered notes and revoke, save and not-now controls. onViewCreated fills
 * the texts from HTML string resources and wires the listeners. It then sets the not-now view's
 * visibility from the entry point, loads the user's privacy over the network into the view model
 * and observes its privacy LiveData. Checkbox state flows back through updatePrivacyLevel. That
 * method maps the four boxes to a UtentePrivacyLevel in viewModel3.previousLevel and enables save
 * only when that level differs from selectedLevel.
 */
package app.privacy

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import binding.LinkClickSpan
import app.parking3.TorledorCallback
import app.core2.BindingFragment
import app.core2.TextStyler
import androidx.viewbinding.ViewBindings
import beltano.viewmodel.ResultHandler
import it.nornevel.move.R
import it.nornevel.move.core.privacy.PrivacyEntryPoint
import it.nornevel.move.core.privacy.model.UtentePrivacyLevel
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.ExpandableTextView
import it.nornevel.move.widget.Toolbar
import androidx.core.text.HtmlCompat
import app.mapper.ModelMapper
import app.mapping2.AddressNormalizer
import payment.PaymentConditions
import privacy.PrivacyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import androidx.viewbinding.ViewBinding

/**
 * Supplies the base type's getViewModel and updateSaveButton overrides, both backed by the same
 * fragment-scoped PrivacyViewModel.
 */
class PrivacyChooserFragment : PrivacyConsentFragment() {
    /**
     * The viewModels() delegate creates the instance on the first read of value and keeps it for
     * as long as this fragment lives, so viewModel3 and getViewModel hand out the same object.
     */
    private val viewModel5: Lazy<PrivacyViewModel> = viewModels()

    /**
     * Guards screen-view tracking so that it fires once, until initTracking clears it.
     */
    private var initialized: Boolean = false

    /**
     * Reads and writes the inherited origin. onViewCreated branches on it to show or hide the
     * not-now view, so a value set after the view is created has no effect on that view.
     */
    var privacyLevel: PrivacyEntryPoint? get() = origin
        set(value) { origin = value }

    companion object {
        // Canonical name of the companion object's own class.
        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * Inflates fragment_privacy_chooser and resolves its 25 child views in layout order, with one
     * nested null check per view. The first missing ID stops the search and is reported in a
     * NullPointerException: a layout lacking both box2 and salva reports only box2. When
     * attachToParent is true the root is added by hand, which requires a non-null container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): LinkClickSpan {
        val rootView = inflater.inflate(R.layout.fragment_privacy_chooser, container, false)
        if (attachToParent) container!!.addView(rootView)

        val card1 = ViewBindings.findChildViewById<Card>(rootView, R.id.box1)
        if (card1 != null) {
            val checkbox1 = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.box1_checkbox)
            if (checkbox1 != null) {
                val text1 = ViewBindings.findChildViewById<ExpandableTextView>(rootView, R.id.box1_text)
                if (text1 != null) {
                    val card2 = ViewBindings.findChildViewById<Card>(rootView, R.id.box2)
                    if (card2 != null) {
                        val checkbox2 = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.box2_checkbox)
                        if (checkbox2 != null) {
                            val text2 = ViewBindings.findChildViewById<ExpandableTextView>(rootView, R.id.box2_text)
                            if (text2 != null) {
                                val card3 = ViewBindings.findChildViewById<Card>(rootView, R.id.box3)
                                if (card3 != null) {
                                    val checkbox3 = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.box3_checkbox)
                                    if (checkbox3 != null) {
                                        val text3 = ViewBindings.findChildViewById<ExpandableTextView>(rootView, R.id.box3_text)
                                        if (text3 != null) {
                                            val card4 = ViewBindings.findChildViewById<Card>(rootView, R.id.box4)
                                            if (card4 != null) {
                                                val checkbox4 = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.box4_checkbox)
                                                if (checkbox4 != null) {
                                                    val text4 = ViewBindings.findChildViewById<ExpandableTextView>(rootView, R.id.box4_text)
                                                    if (text4 != null) {
                                                        // Past the four boxes, the chain checks the not-now
                                                        // text and then the notes layout.
                                                        val noOneTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.non_ora)
                                                        if (noOneTextView != null) {
                                                            val layout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.note_layout)
                                                            if (layout != null) {
                                                                // The numbered notes are looked up as pairs, first a
                                                                // point view and then its text, from 1 to 4.
                                                                val punto1View = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_1)
                                                                if (punto1View != null) {
                                                                    val punto1TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_1_text)
                                                                    if (punto1TextView != null) {
                                                                        val punto2View = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_2)
                                                                        if (punto2View != null) {
                                                                            val punto2TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_2_text)
                                                                            if (punto2TextView != null) {
                                                                                val punto3View = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_3)
                                                                                if (punto3View != null) {
                                                                                    val punto3TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_3_text)
                                                                                    if (punto3TextView != null) {
                                                                                        val punto4View = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_4)
                                                                                        if (punto4View != null) {
                                                                                            val punto4TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.punto_4_text)
                                                                                            if (punto4TextView != null) {
                                                                                                // The last three lookups are the revoke text, the
                                                                                                // save button and the general treatment text.
                                                                                                val revocaView = ViewBindings.findChildViewById<TextView>(rootView, R.id.revoca_consensi)
                                                                                                if (revocaView != null) {
                                                                                                    val saveView = ViewBindings.findChildViewById<Button>(rootView, R.id.salva)
                                                                                                    if (saveView != null) {
                                                                                                        val privacyTextView = ViewBindings.findChildViewById<ExpandableTextView>(rootView, R.id.trattamento_dati_personali)
                                                                                                        if (privacyTextView != null) {
                                                                                                            // Arguments must follow LinkClickSpan's constructor
                                                                                                            // order. The root cast needs the layout's top
                                                                                                            // element to be a NestedScrollView, or it throws
                                                                                                            // ClassCastException.
                                                                                                            return LinkClickSpan(
                                                                                                                rootView as NestedScrollView,
                                                                                                                card1,
                                                                                                                checkbox1,
                                                                                                                text1,
                                                                                                                card2,
                                                                                                                checkbox2,
                                                                                                                text2,
                                                                                                                card3,
                                                                                                                checkbox3,
                                                                                                                text3,
                                                                                                                card4,
                                                                                                                checkbox4,
                                                                                                                text4,
                                                                                                                noOneTextView,
                                                                                                                layout,
                                                                                                                punto1View,
                                                                                                                punto1TextView,
                                                                                                                punto2View,
                                                                                                                punto2TextView,
                                                                                                                punto3View,
                                                                                                                punto3TextView,
                                                                                                                punto4View,
                                                                                                                punto4TextView,
                                                                                                                revocaView,
                                                                                                                saveView,
                                                                                                                privacyTextView
                                                                                                            )
                                                                                                        }
                                                                                                        // Reached only when all 24 earlier views were found.
                                                                                                        // Each throw below handles its own lookup, walking
                                                                                                        // outward to box1.
                                                                                                        val resourceName = rootView.resources.getResourceName(R.id.trattamento_dati_personali)
                                                                                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                                                                                    }
                                                                                                    val resourceName = rootView.resources.getResourceName(R.id.salva)
                                                                                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                                                                                }
                                                                                                val resourceName = rootView.resources.getResourceName(R.id.revoca_consensi)
                                                                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                                                                            }
                                                                                            val resourceName = rootView.resources.getResourceName(R.id.punto_4_text)
                                                                                            throw NullPointerException("Missing required view with ID: $resourceName")
                                                                                        }
                                                                                        val resourceName = rootView.resources.getResourceName(R.id.punto_4)
                                                                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                                                                    }
                                                                                    val resourceName = rootView.resources.getResourceName(R.id.punto_3_text)
                                                                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                                                                }
                                                                                val resourceName = rootView.resources.getResourceName(R.id.punto_3)
                                                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                                                            }
                                                                            val resourceName = rootView.resources.getResourceName(R.id.punto_2_text)
                                                                            throw NullPointerException("Missing required view with ID: $resourceName")
                                                                        }
                                                                        val resourceName = rootView.resources.getResourceName(R.id.punto_2)
                                                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                                                    }
                                                                    val resourceName = rootView.resources.getResourceName(R.id.punto_1_text)
                                                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                                                }
                                                                val resourceName = rootView.resources.getResourceName(R.id.punto_1)
                                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                                            }
                                                            val resourceName = rootView.resources.getResourceName(R.id.note_layout)
                                                            throw NullPointerException("Missing required view with ID: $resourceName")
                                                        }
                                                        val resourceName = rootView.resources.getResourceName(R.id.non_ora)
                                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                                    }
                                                    val resourceName = rootView.resources.getResourceName(R.id.box4_text)
                                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                                }
                                                val resourceName = rootView.resources.getResourceName(R.id.box4_checkbox)
                                                throw NullPointerException("Missing required view with ID: $resourceName")
                                            }
                                            val resourceName = rootView.resources.getResourceName(R.id.box4)
                                            throw NullPointerException("Missing required view with ID: $resourceName")
                                        }
                                        val resourceName = rootView.resources.getResourceName(R.id.box3_text)
                                        throw NullPointerException("Missing required view with ID: $resourceName")
                                    }
                                    val resourceName = rootView.resources.getResourceName(R.id.box3_checkbox)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                                val resourceName = rootView.resources.getResourceName(R.id.box3)
                                throw NullPointerException("Missing required view with ID: $resourceName")
                            }
                            val resourceName = rootView.resources.getResourceName(R.id.box2_text)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                        val resourceName = rootView.resources.getResourceName(R.id.box2_checkbox)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                    val resourceName = rootView.resources.getResourceName(R.id.box2)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val resourceName = rootView.resources.getResourceName(R.id.box1_text)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val resourceName = rootView.resources.getResourceName(R.id.box1_checkbox)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = rootView.resources.getResourceName(R.id.box1)
        // The outermost failure: when box1 is absent, no other view is looked up.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Accessor used by the rest of the class; reading it forces creation of the view model.
     */
    val viewModel3: PrivacyViewModel
        get() = viewModel5.value

    fun updatePrivacyLevel() {
        // Branches test box combinations from most to fewest boxes, and every one includes box1,
        // so the first match is the most specific. Example: with box1 and box3 checked and box2
        // and box4 not, every branch needing box2 fails, the 1-3-4 branch fails, and the result is
        // PRIVACY_1_3_ACCEPTED. With box1 unchecked, boxes 2 to 4 are ignored and the result is
        // TERMS_AND_CONDITION_ACCEPTED. Moving the 1-2 branch above the 1-2-3 branch would map
        // 1-2-3 to PRIVACY_1_2_ACCEPTED.
        this.viewModel3.previousLevel = when {
            // Eight box-based levels plus the fallback cover all 16 checkbox states. The eight
            // states with box1 map one to one, and the eight states without box1 all fall to the
            // else.
            this.binding.box1Checkbox.isChecked && this.binding.box2Checkbox.isChecked && this.binding.box3Checkbox.isChecked && this.binding.box4Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_2_3_4_ACCEPTED
            this.binding.box1Checkbox.isChecked && this.binding.box2Checkbox.isChecked && this.binding.box3Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_2_3_ACCEPTED
            this.binding.box1Checkbox.isChecked && this.binding.box2Checkbox.isChecked && this.binding.box4Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_2_4_ACCEPTED
            this.binding.box1Checkbox.isChecked && this.binding.box2Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_2_ACCEPTED
            // Without box2, this branch and the two after it cover 1-3-4, 1-3 and 1-4 in that
            // order, so 1-3-4 must come before 1-3.
            this.binding.box1Checkbox.isChecked && this.binding.box3Checkbox.isChecked && this.binding.box4Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_3_4_ACCEPTED
            this.binding.box1Checkbox.isChecked && this.binding.box3Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_3_ACCEPTED
            this.binding.box1Checkbox.isChecked && this.binding.box4Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_4_ACCEPTED
            // Only box1 checked on its own reaches this branch, since every other combination that
            // includes box1 matched above.
            this.binding.box1Checkbox.isChecked -> UtentePrivacyLevel.PRIVACY_1_ACCEPTED
            else -> UtentePrivacyLevel.TERMS_AND_CONDITION_ACCEPTED
        }
        // Save is enabled only when the derived level differs from selectedLevel, so putting the
        // boxes back into the state that yields selectedLevel disables save again.
        this.binding.salva.setEnabled(this.viewModel3.previousLevel != this.viewModel3.selectedLevel)
    }

    /**
     * Runs after createBinding has produced binding; every step below reads views through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text is built the same way: the string resource is parsed as HTML with flag 0 (the
        // legacy mode) and no image getter or tag handler, then passed with the context through
        // TextStyler.applyBoldTypeface before being set.
        this.binding.trattamentoDatiPersonali.setText(
            TextStyler.applyBoldTypeface(
                HtmlCompat.fromHtml(
                    getString(R.string.string_ivp_privacy_general),
                    0,
                    null,
                    null
                ),
                requireContext()
            )
        )
        // The four box texts repeat that pattern, with one string resource per box.
        this.binding.box1Text.setText(
            TextStyler.applyBoldTypeface(
                HtmlCompat.fromHtml(
                    getString(R.string.string_ivp_privacy_box1),
                    0,
                    null,
                    null
                ),
                requireContext()
            )
        )
        this.binding.box2Text.setText(
            TextStyler.applyBoldTypeface(
                HtmlCompat.fromHtml(
                    getString(R.string.string_ivp_privacy_box2),
                    0,
                    null,
                    null
                ),
                requireContext()
            )
        )
        this.binding.box3Text.setText(
            TextStyler.applyBoldTypeface(
                HtmlCompat.fromHtml(
                    getString(R.string.string_ivp_privacy_box3),
                    0,
                    null,
                    null
                ),
                requireContext()
            )
        )
        this.binding.box4Text.setText(
            TextStyler.applyBoldTypeface(
                HtmlCompat.fromHtml(
                    getString(R.string.string_ivp_privacy_box4),
                    0,
                    null,
                    null
                ),
                requireContext()
            )
        )
        // Save starts disabled; updatePrivacyLevel, also reached through updateSaveButton, is what
        // enables it later.
        this.binding.salva.setEnabled(false)
        // All four boxes share one listener type and differ only in the index, 0 to 3 in box
        // order.
        this.binding.box1Checkbox.setOnCheckedChangeListener(PrivacyCheckedListener(this, 0))
        this.binding.box2Checkbox.setOnCheckedChangeListener(PrivacyCheckedListener(this, 1))
        this.binding.box3Checkbox.setOnCheckedChangeListener(PrivacyCheckedListener(this, 2))
        this.binding.box4Checkbox.setOnCheckedChangeListener(PrivacyCheckedListener(this, 3))
        // The click listeners also share a type: index 0 is the revoke text, 1 is save and 2 is
        // the not-now view.
        this.binding.revocaConsensi.setOnClickListener(PrivacyClickListener(this, 0))
        this.binding.salva.setOnClickListener(PrivacyClickListener(this, 1))
        this.binding.nonOra.setOnClickListener(PrivacyClickListener(this, 2))
        // From login the not-now view is hidden; from the menu or FROM_BSP it is shown. Any other
        // value, including null, leaves the layout's own visibility.
        when (this.privacyLevel) {
            PrivacyEntryPoint.FROM_LOGIN -> {
                this.binding.nonOra.setVisibility(View.GONE)
            }

            PrivacyEntryPoint.FROM_MENU -> {
                this.binding.nonOra.setVisibility(View.VISIBLE)
            }

            PrivacyEntryPoint.FROM_BSP -> {
                this.binding.nonOra.setVisibility(View.VISIBLE)
            }

            else -> {}
        }
        // Fetches the user's privacy with work subscribed on an io thread. onErrorResumeNext lets
        // USER_PRIVACY_NOT_FOUND_HANDLER turn an error into a replacement source, and MAPPER_1
        // converts the response. Because of observeOn, doOnError and doOnNext run on the main
        // thread, while doOnSubscribe runs on the thread that subscribes, here the main thread
        // inside onViewCreated. The empty error consumer absorbs errors after doOnError, so RxJava
        // does not raise OnErrorNotImplementedException. The disposable is kept in the view
        // model's container.
        viewModel3.disposables.add(
            PaymentConditions.client.api.getPrivacy()
                    .onErrorResumeNext(AddressNormalizer.USER_PRIVACY_NOT_FOUND_HANDLER as io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<com.EldaZa.us.mobility.network.model.UserPrivacyResponse>>)
                    .map(ModelMapper.MAPPER_1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(ResultHandler(this, 1))
                .doOnError(ResultHandler(this, 2))
                .doOnNext(TorledorCallback(viewModel3, this))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        )
        // Bound to viewLifecycleOwner, so this observer stops when the view is destroyed and a
        // fresh one is added on each view creation.
        this.viewModel3.privacy.observe(this.viewLifecycleOwner, PrivacyLevelObserver(this, 0))
        // Same tracking as the menu screen: the tracker singleton is created lazily, and the null
        // cast sends no extra parameters.
        if (!this.initialized) {
            this.initialized = true
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            AnalyticsTracker.instance!!.trackView(requireContext(), this, null as? Map<String?, String?>?)
        }
    }

    /**
     * Name reported for this screen, distinct from the menu screen's privacy_1.
     */
    override fun getScreenName(): String {
        return "privacy_2"
    }

    /**
     * getViewModel returns the delegate's single instance, the same one the chain and observers
     * above use.
     */
    override fun getViewModel(): PrivacyViewModel = viewModel3

    /**
     * Any caller of updateSaveButton therefore also rewrites viewModel3.previousLevel, not just
     * the button state.
     */
    override fun updateSaveButton() = updatePrivacyLevel()

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_privacy_chooser)
    }

    /**
     * Clears the guard so the next onViewCreated tracks a screen view again.
     */
    override fun initTracking() {
        this.initialized = false
    }
}

/** The chooser's listeners under the names the screen uses. */
typealias PrivacyCheckedListener = ConsentCheckChangeListener
/**
 * An alias only: constructing PrivacyClickListener builds ConsentButtonClickListener, with no
 * added behavior.
 */
typealias PrivacyClickListener = ConsentButtonClickListener
/**
 * Likewise, PrivacyLevelObserver is ConsentStateObserver, used here to watch viewModel3.privacy.
 */
typealias PrivacyLevelObserver = ConsentStateObserver
