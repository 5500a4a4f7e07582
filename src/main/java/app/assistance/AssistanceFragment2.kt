/*
 * Builds the assistance screen from a scroll layout holding two cards, each with a button, an
 * image and two texts, and wires it up once the view exists. createBinding looks up every required
 * child in a fixed order and either returns a ScrollFormBinding2 over them or throws, naming the
 * first id it could not find. onViewCreated then reads that binding: it toggles one card from a
 * feature flag observed through the view lifecycle, gives the two buttons menu listeners with
 * indices 0 and 1, and reports the screen to the shared analytics tracker. That report happens at
 * most once per fragment instance, until onReset clears the adShown flag.
 */
package app.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.assistance2.AppViewModel
import app.binding.ScrollFormBinding2
import app.core2.BaseFragment
import extensions.visibleIf
import extensions.toLiveData
import io.reactivex.Single
import app.config.FeatureFlags
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import it.nornevel.move.widget.Toolbar
import java.util.Objects

/**
 * Assistance screen that offers the app and torledor entries as two cards, each with its own
 * button, image and two texts.
 */
class AssistanceFragment2 : BaseFragment() {

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.toolbar_assistance)
    }

    companion object {
        /** The companion itself, as the Java callers read it. */
        @JvmField
        val companion = this
        /**
         * Because this runs inside the companion, `this::class` is the companion's own class, so
         * the name ends in ".Companion" rather than naming the fragment class.
         */
        val className: String = this::class.java.canonicalName.orEmpty()
    }

    /**
     * Lazily obtains the AppViewModel scoped to this fragment; nothing is created until the
     * property is first read, which onViewCreated forces.
     */
    private val viewModel by viewModels<AppViewModel>()

    override fun getScreenName(): String = "assistenza_1"

    fun getScreenType(): Int = 1

    /**
     * Clears adShown so the next onViewCreated reports the screen again; adShown is a plain field,
     * not saved in any Bundle, so a new fragment instance also starts at false.
     */
    fun onReset() {
        adShown = false
    }

    /**
     * Inflates without attaching and only then adds the root to parent by hand, so parent must be
     * non-null whenever attachToParent is true, or the !! throws.
     */
    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val mRootView = layoutInflater.inflate(R.layout.fragment_assistance_smistamento, parent, false)
        if (attachToParent) {
            parent!!.addView(mRootView)
        }
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.assistance_app_button
        // Example: if the app button and app card are found but assistance_torledor_button is not,
        // missingId was last set to that id, the nesting falls through to the end, and the
        // exception names it.
        val appButton = ViewBindings.findChildViewById<Button>(mRootView, R.id.assistance_app_button)
        if (appButton != null) {
            missingId = R.id.assistance_app_card
            val appCard = ViewBindings.findChildViewById<Card>(mRootView, R.id.assistance_app_card)
            if (appCard != null) {
                missingId = R.id.assistance_torledor_button
                val torledorButton =
                    ViewBindings.findChildViewById<Button>(mRootView, R.id.assistance_torledor_button)
                if (torledorButton != null) {
                    missingId = R.id.assistance_torledor_card
                    val torledorCard =
                        ViewBindings.findChildViewById<Card>(mRootView, R.id.assistance_torledor_card)
                    if (torledorCard != null) {
                        missingId = R.id.imageView
                        val imageView = ViewBindings.findChildViewById<ImageView>(mRootView, R.id.imageView)
                        if (imageView != null) {
                            missingId = R.id.imageView_torledor
                            val torledorImageView =
                                ViewBindings.findChildViewById<ImageView>(mRootView, R.id.imageView_torledor)
                            if (torledorImageView != null) {
                                missingId = R.id.textView1
                                val textView1 = ViewBindings.findChildViewById<TextView>(mRootView, R.id.textView1)
                                if (textView1 != null) {
                                    missingId = R.id.textView1_torledor
                                    val textView1Torledor =
                                        ViewBindings.findChildViewById<TextView>(mRootView, R.id.textView1_torledor)
                                    if (textView1Torledor != null) {
                                        missingId = R.id.textView2
                                        val textView2 =
                                            ViewBindings.findChildViewById<TextView>(mRootView, R.id.textView2)
                                        if (textView2 != null) {
                                            missingId = R.id.textView2_torledor
                                            val textView2Torledor = ViewBindings.findChildViewById<TextView>(
                                                mRootView,
                                                R.id.textView2_torledor
                                            )
                                            if (textView2Torledor != null) {
                                                // The root is cast to NestedScrollView, so the
                                                // layout's root element must be one; anything else
                                                // fails here with ClassCastException even when all
                                                // ten children were found.
                                                return ScrollFormBinding2(
                                                    mRootView as NestedScrollView, appButton, appCard,
                                                    torledorButton, torledorCard, imageView,
                                                    torledorImageView, textView1, textView1Torledor,
                                                    textView2, textView2Torledor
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full "package:type/entry" resource name for the message.
        val resourceName = mRootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private var adShown = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel runs the viewModels delegate, so the ViewModel is created or fetched
        // now; requireNonNull only makes that read happen, since the value cannot be null.
        Objects.requireNonNull(viewModel)
        // Torledor updates are observed only while the view lifecycle is alive, so each
        // recreated view gets a fresh subscription.
        Single.just(FeatureFlags.tlpdServicesActive).toLiveData(null)
            .observe(viewLifecycleOwner) { visible ->
                // The card shows only for TRUE (the screen hub's kind 2, kept here).
                (binding as ScrollFormBinding2).card.visibleIf(BooleanValueSupplier(visible))
            }

        // Listeners are set again on every view creation because the binding belongs to the
        // current view; index 0 goes to firstButton and 1 to secondButton.
        with(binding as ScrollFormBinding2) {
            firstButton.setOnClickListener(MenuClickListener(this@AssistanceFragment2, 0))
            secondButton.setOnClickListener(MenuClickListener(this@AssistanceFragment2, 1))
        }
        // Because of this guard, returning to the same fragment instance does not report the view
        // again until onReset.
        if (!adShown) {
            adShown = true
            // The tracker is one shared instance, created here on first need and reused
            // afterwards; the !! then reads the instance just assigned or already present.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val instance: AnalyticsTracker = AnalyticsTracker.instance!!
            instance.trackView(requireContext(), this, null)
        }
    }
}
