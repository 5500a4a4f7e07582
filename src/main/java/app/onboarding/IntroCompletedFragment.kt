/*
 * Builds and wires the screen that follows the intro, which reports itself as "onboarding_2".
 * createBinding inflates the layout and collects the root plus eleven required child views into an
 * IntroCompletedBinding, and stops at the first one that is missing. onViewCreated then feeds two
 * LiveData streams to IntroCompletedObserver instances with indices 0 and 1. The first stream is
 * the default offer. The second is the keep-logged-in preference mapped through CredentialMapper.
 * It also gives four bound views click listeners of one class, told apart by index. Both streams
 * are observed with the view lifecycle, so they stop when the view is destroyed.
 */
package app.onboarding

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.binding.IntroCompletedBinding
import app.core2.BindingFragment
import app.dialog.CredentialMapper
import extensions.toLiveData
import app.torledor.TorledorRepository
import app.viewmodel.IntroCompletedViewModel
import androidx.viewbinding.ViewBindings
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Card
import ui.PreferencesHelper

class IntroCompletedFragment : AuthFragment() {

    override fun getScreenName(): String {
        return "onboarding_2"
    }

    /**
     * Declared without override, so this is the class's own member and not a base-class one.
     * IntroFragment and SplashFragment declare the same method, each returning 2.
     */
    fun getScreenType(): Int {
        return 3
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IntroCompletedBinding {
        // Inflating with attachToParent false makes the inflater return the layout root itself,
        // which the binding needs. Attaching is then done by hand, and parent!! throws if
        // attachment is asked for with a null parent.
        val view = inflater.inflate(R.layout.fragment_intro_completed, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.accedi
        val accedi = ViewBindings.findChildViewById(view, R.id.accedi) as TextView?
        if (accedi != null) {
            missingId = R.id.activate_button
            val activateButton = ViewBindings.findChildViewById(view, R.id.activate_button) as Button?
            if (activateButton != null) {
                // This id is read from the dexter library's generated R class rather than the
                // app's own R, unlike every other lookup here.
                missingId = com.karumi.dexter.R.id.image
                val image = ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.image) as ImageView?
                if (image != null) {
                    missingId = R.id.main_card
                    val mainCard = ViewBindings.findChildViewById(view, R.id.main_card) as Card?
                    if (mainCard != null) {
                        missingId = R.id.oppure_label
                        val oppureLabel = ViewBindings.findChildViewById(view, R.id.oppure_label) as TextView?
                        if (oppureLabel != null) {
                            missingId = R.id.prova_tlpd_tv
                            val provaTlpdTv = ViewBindings.findChildViewById(view, R.id.prova_tlpd_tv) as TextView?
                            if (provaTlpdTv != null) {
                                missingId = R.id.registrati
                                val registrati = ViewBindings.findChildViewById(view, R.id.registrati) as Button?
                                if (registrati != null) {
                                    missingId = R.id.scopri_servizi
                                    val scopriServizi = ViewBindings.findChildViewById(view, R.id.scopri_servizi) as TextView?
                                    if (scopriServizi != null) {
                                        missingId = R.id.separator
                                        // The separator is kept as a plain View with no cast, so
                                        // any view type is accepted for it.
                                        val separator: View? = ViewBindings.findChildViewById(view, R.id.separator)
                                        if (separator != null) {
                                            missingId = R.id.sheet
                                            val sheet = ViewBindings.findChildViewById(view, R.id.sheet) as ConstraintLayout?
                                            if (sheet != null) {
                                                missingId = R.id.slang
                                                val slang = ViewBindings.findChildViewById(view, R.id.slang) as TextView?
                                                if (slang != null) {
                                                    // The root is cast to NestedScrollView, so a layout
                                                    // with any other root type fails here with
                                                    // ClassCastException rather than with the
                                                    // missing-view error.
                                                    return IntroCompletedBinding(
                                                        view as NestedScrollView, accedi, activateButton, image,
                                                        mainCard, oppureLabel, provaTlpdTv, registrati,
                                                        scopriServizi, separator, sheet, slang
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
        // This line is reached only when some lookup returned null. Example: if accedi and
        // activate_button are found but image is not, missingId still holds the image id, and
        // getResourceName turns it into a package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default-offer emissions go to IntroCompletedObserver with index 0. Because
        // viewLifecycleOwner is used, a recreated view registers a new observation instead of
        // reusing one tied to a destroyed view.
        TorledorRepository.getDefaultOffer().toLiveData(null).observe(viewLifecycleOwner, IntroCompletedObserver(this, 0))

        // Four views share one listener class, each with its own index from 0 to 3. The other
        // bound views, such as registrati and scopriServizi, get no listener in this method.
        binding.activateButton.setOnClickListener(IntroCompletedClickListener(this, 0))
        binding.image.setOnClickListener(IntroCompletedClickListener(this, 1))
        binding.mainCard.setOnClickListener(IntroCompletedClickListener(this, 2))
        binding.accedi.setOnClickListener(IntroCompletedClickListener(this, 3))

        // The account is read once, when the view is created, and handed to CredentialMapper. A
        // later change to viewModel.account does not reach a mapping that is already built.
        val account = viewModel.account
        val application = viewModel.getApplication<Application>()
        // The preference is read with the application context, mapped by CredentialMapper with
        // index 2, and delivered to IntroCompletedObserver with index 1.
        PreferencesHelper.getKeepLoggedIn(application).map(CredentialMapper(account, 2))
            .toLiveData(this).observe(viewLifecycleOwner, IntroCompletedObserver(this, 1))
    }

    companion object {
        /**
         * Inside a companion object, javaClass is the companion's own class, so this is the
         * canonical name of IntroCompletedFragment.Companion. The elvis operator keeps the tag
         * non-null when canonicalName returns null.
         */
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
