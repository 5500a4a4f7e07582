/*
 * Runs the first onboarding screen, "onboarding_1": a timed carousel of intro pages with a page
 * indicator, skip controls and a sticky touch area. createBinding gathers twelve required views,
 * root included. onViewCreated does three things. It pushes the skip control below the top window
 * inset. It obtains a fragment-scoped IntroViewModel. It starts a background load of the pages,
 * whose success and error go to IntroViewModelObserver. The carousel itself is built only when
 * startupState delivers a pages event not yet handled. A flag that initTracking resets keeps the
 * screen-view analytics call to one per tracking cycle.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.binding.IntroBinding
import app.core2.BindingFragment
import ui2.applyInsets
import app.mapping.IntroPagesCallable
import extensions.dpToPx
import androidx.viewbinding.ViewBindings
import app.viewmodel.IntroViewModel
import app.viewmodel.IntroViewModelObserver
import it.nornevel.move.R
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.CustomTouchView
import it.nornevel.move.widget.ProgressDotsIndicator
import it.nornevel.move.widget.TimerViewPager
import observer.DispatchObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class IntroFragment : OnboardingFragment() {

    override fun getScreenName(): String {
        return "onboarding_1"
    }

    fun getScreenType(): Int {
        return 2
    }

    /**
     * This flag lives on the fragment instance, so it survives view recreation. trackView runs on
     * the first onViewCreated after initTracking and not again for rebuilt views until
     * initTracking clears the flag.
     */
    private var isStartupViewSet = false

    override fun initTracking() {
        isStartupViewSet = false
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IntroBinding {
        // As in the other screens, the layout is inflated unattached so the root is returned. The
        // same root is then added by hand when attachToParent is true, which needs a non-null
        // parent.
        val view = inflater.inflate(R.layout.fragment_intro, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.big_page_title
        val bigPageTitle = ViewBindings.findChildViewById(view, R.id.big_page_title) as TextView?
        if (bigPageTitle != null) {
            missingId = R.id.big_text_container
            val bigTextContainer = ViewBindings.findChildViewById(view, R.id.big_text_container) as LinearLayout?
            if (bigTextContainer != null) {
                missingId = R.id.button_continue
                val buttonContinue = ViewBindings.findChildViewById(view, R.id.button_continue) as Button?
                if (buttonContinue != null) {
                    missingId = R.id.dots
                    val dots = ViewBindings.findChildViewById(view, R.id.dots) as ProgressDotsIndicator?
                    if (dots != null) {
                        missingId = R.id.intro_view_pager
                        val introViewPager = ViewBindings.findChildViewById(view, R.id.intro_view_pager) as TimerViewPager?
                        if (introViewPager != null) {
                            missingId = R.id.marker
                            val marker = ViewBindings.findChildViewById(view, R.id.marker) as ImageView?
                            if (marker != null) {
                                missingId = R.id.page_description
                                val pageDescription = ViewBindings.findChildViewById(view, R.id.page_description) as TextView?
                                if (pageDescription != null) {
                                    missingId = R.id.page_title
                                    val pageTitle = ViewBindings.findChildViewById(view, R.id.page_title) as TextView?
                                    if (pageTitle != null) {
                                        missingId = R.id.skip
                                        val skip = ViewBindings.findChildViewById(view, R.id.skip) as TextView?
                                        if (skip != null) {
                                            missingId = R.id.small_text_container
                                            val smallTextContainer = ViewBindings.findChildViewById(view, R.id.small_text_container) as LinearLayout?
                                            if (smallTextContainer != null) {
                                                missingId = R.id.sticky_container
                                                val stickyContainer = ViewBindings.findChildViewById(view, R.id.sticky_container) as CustomTouchView?
                                                if (stickyContainer != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type throws ClassCastException here.
                                                    return IntroBinding(
                                                        view as ConstraintLayout, bigPageTitle, bigTextContainer,
                                                        buttonContinue, dots, introViewPager, marker,
                                                        pageDescription, pageTitle, skip, smallTextContainer,
                                                        stickyContainer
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
        // Each successful lookup advances missingId before testing the next view. Example: if only
        // sticky_container is absent, every earlier check passes, missingId ends at
        // R.id.sticky_container, and that name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs whenever insets are applied. The top margin is recomputed from the current inset
        // each time rather than added to the old margin, so repeated passes do not accumulate.
        // Example: with insets.top 24 and 16.dpToPx giving 32, the margin becomes 56, while left,
        // right and bottom stay as they were.
        binding.skip.applyInsets { insets ->
            binding.skip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, insets.top + 16.dpToPx(requireContext()), rightMargin, bottomMargin)
            }
        }

        // Scoping to this fragment keeps the view model, and the disposables it holds, alive
        // across view recreation but not beyond the fragment itself.
        mViewModel = ViewModelProvider(this)[IntroViewModel::class.java]

        // The pages, once per event: LiveDataObserver kind 19's work, kept here (that hub names
        // screens of every part), so the carousel and its listeners are not registered twice.
        mViewModel.startupState.observe(viewLifecycleOwner) { event ->
            val pages = event.getContentIfNotHandled() ?: return@observe
            // The carousel timer gets 3000L, and smooth scrolling is switched off before any pages
            // are attached.
            binding.imageCarousel.setTimer(3000L)
            binding.imageCarousel.setSmoothScroll(false)
            val viewPager = binding.imageCarousel.viewPager
            // The adapter and IntroPageCallback receive the same pages list from the event.
            viewPager.adapter = IntroAdapter(pages)
            viewPager.registerOnPageChangeCallback(IntroPageCallback(this, pages))
            // The indicator is bound after the adapter is set, and to the very pager that holds
            // it.
            binding.pageIndicator.setViewPager2(binding.imageCarousel.viewPager)
            binding.imageCarousel.setListener(TimerListener(this))
            binding.skipButton.setOnClickListener(OnboardingClickListener(this, 1))
        }

        // Startup events are handed to a shared observer taken from DispatchObserver rather than
        // handled in this fragment.
        mViewModel.startupEvent.observe(viewLifecycleOwner, DispatchObserver.payloadObserver)

        // The skip control gets listener index 0. The skip button wired in the startupState
        // handler gets index 1 of the same class.
        binding.skip.setOnClickListener(OnboardingClickListener(this, 0))

        // Loads the intro pages off the main thread; the subscription is kept by the view model
        val viewModel = mViewModel
        // IntroPagesCallable runs on the io scheduler, and its result is delivered on the Android
        // main thread.
        val single = Single.fromCallable(IntroPagesCallable(viewModel.repository))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Success goes to IntroViewModelObserver with index 0 and errors to index 1. Each
        // onViewCreated starts a new load and adds another Disposable to the same view-model set.
        val observer = single.subscribe(IntroViewModelObserver(viewModel, 0), IntroViewModelObserver(viewModel, 1))
        viewModel.disposables.add(observer)

        // Touches on the sticky container are routed through OnboardingTouchListener, which
        // receives this fragment.
        binding.stickyContainer.setOnTouchListener(OnboardingTouchListener(this))

        if (!isStartupViewSet) {
            isStartupViewSet = true
            // The shared AnalyticsTracker is created on first use and then reused by every screen
            // that checks it the same way.
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val tracker = AnalyticsTracker.instance
            tracker!!.trackView(requireContext(), this, null)
        }
    }

    companion object {
        const val START_PAGE = 0
    }
}
