/*
 * Fetches the affiliated parkings through ContentCache on an I/O thread, delivers the result on
 * the main thread into the view model, and shows the list in a RecyclerView fed by an observer of
 * the view model's parkingsData. When the torledor branch runs, it queries the active parking
 * services for the first device's plates and routes the outcome into a local LiveData watched by a
 * second observer. Every other branch shows the no-tlpd text with its activation link. Each Rx
 * subscription is added to the view model's disposables.
 */
package app.parking2

import adapters.AffiliatedParkingsAdapter
import adapters.AffiliatedParkingsDecoration
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AffiliatedParkingsBinding
import beltano.viewmodel.ResultHandler
import ui.ContentCache
import app.parking3.TorledorCallback
import app.core2.BaseFragment
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking
import it.nornevel.move.widget.Toolbar
import app.torledor.vm.LiveDataSetter
import app.nav.event.AffiliatedParkingDetailsEventData
import app.nav.event.NavigationEvent
import torledor.postvendita.EmptyContractsLoader
import torledor.postvendita.LanroTorContractApi
import torledor.postvendita.TorledorParkingsPVApi
import app.torledor.TorledorRepository
import app.user.UserRepository
import viewmodels.AffiliatedParkingsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.MutableLiveData
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

/**
 * Lists affiliated parkings. When the user is logged in with a loaded torledor contract, it
 * also loads that contract's active parking services. Otherwise it shows a prompt linking to the
 * torledor activation.
 */
class AffiliatedParkingsFragment : BaseFragment(), AffiliatedParkingsAdapter.AffiliatedParkingsInterface {

    val viewModel by viewModels<AffiliatedParkingsViewModel>()
    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var affiliatedParkingsAdapter: AffiliatedParkingsAdapter

    /**
     * An instance field, unlike the companion flag in ActiveParkingServiceFragment, so a newly
     * created instance of this fragment tracks its view again.
     */
    private var adsShown: Boolean = false

    /**
     * Uses the same lookup chain as ActiveParkingServiceFragment: id holds the view being checked,
     * so the exception names the first missing one, and the root must be a NestedScrollView.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_affiliated_parkings, container, false)
        if (attachToParent) container!!.addView(view)
        var id = R.id.affiliate_parkings_empty_list_text
        val emptyText: TextView? = ViewBindings.findChildViewById(view, R.id.affiliate_parkings_empty_list_text)
        if (emptyText != null) {
            id = R.id.affiliated_parkings_recycler_view
            val recycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.affiliated_parkings_recycler_view)
            if (recycler != null) {
                id = R.id.parcheggi_convenzionati_text_1
                val text1: TextView? = ViewBindings.findChildViewById(view, R.id.parcheggi_convenzionati_text_1)
                if (text1 != null) {
                    id = R.id.parcheggi_convenzionati_text_2
                    val text2: TextView? = ViewBindings.findChildViewById(view, R.id.parcheggi_convenzionati_text_2)
                    if (text2 != null) {
                        return AffiliatedParkingsBinding(view as NestedScrollView, emptyText, recycler, text1, text2)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getToolbarType() = Toolbar.default(R.string.toolbar_affiliated_parkings)

    fun showNoTlpdMessage() {
        val text2 = getString(R.string.parcheggi_convenzionati_no_tlpd_text_2)
        binding<AffiliatedParkingsBinding>().parcheggiConvenzionatiText1.text = getString(R.string.parcheggi_convenzionati_no_tlpd_text_1)
        // Links the first 34 characters of the second text to the torledor activation, so that
        // string must be at least 34 characters long or setSpan throws.
        applyClickableText(text2, 0, 34, 2)
    }

    /**
     * start and end are character offsets into text. Each call replaces the whole content of
     * parcheggiConvenzionatiText2, so that view carries one link at a time.
     */
    fun applyClickableText(text: String, start: Int, end: Int, linkTarget: Int) {
        val clickableSpan = object : ClickableSpan() {
            // A linkTarget other than 1 or 2 matches no branch, so the tap then only cancels
            // pending input.
            override fun onClick(v: View) {
                v.cancelPendingInputEvents()
                // 1 opens the torledor profile, 2 the torledor activation
                when (linkTarget) {
                    1 -> {
                        val fragment = activity?.supportFragmentManager?.findFragmentByTag("LanroTorProfileFragment")
                        // Reuses the profile fragment if the activity's fragment manager already
                        // holds it and pops back to it; otherwise it navigates to a new one.
                        if (fragment != null) this@AffiliatedParkingsFragment.popBackStackTo("LanroTorProfileFragment")
                        else this@AffiliatedParkingsFragment.navigate(NavigationEvent.LanroTorProfile)
                    }
                    2 -> {
                        this@AffiliatedParkingsFragment.navigate(NavigationEvent.TorledorActivation)
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the secondary colour without the default underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.secondary)
                ds.isUnderlineText = false
            }
        }
        val spannable = SpannableString(text)
        spannable.setSpan(clickableSpan, start, end, 33)
        binding<AffiliatedParkingsBinding>().parcheggiConvenzionatiText2.text = spannable
        binding<AffiliatedParkingsBinding>().parcheggiConvenzionatiText2.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parkingsViewModel = viewModel
        showLoading()
        // The fetch result goes to TorledorCallback and failures go to ResultHandler with code 18;
        // the subscription lives as long as the view model's disposables, not the view.
        parkingsViewModel.disposables.add(
            ContentCache.fetch(TorledorParkingsPVApi.affiliatedParkings, EmptyContractsLoader.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TorledorCallback(parkingsViewModel, this), ResultHandler(this, 18))
        )
        if (UserRepository.mobUser.isLogged) {
            // Any value of loaded other than true leads to the no-tlpd message.
            if (TorledorRepository.loaded == true) {
                val modelT = viewModel
                val liveData = MutableLiveData<Boolean>()
                val models = ArrayList<AffiliatedParking>()
                val contractDetail = LanroTorContractApi.contractDetail
                if (contractDetail != null) {
                    // Only the first device is used. With plateOne P1 and plateTwo P2, plates is
                    // P1,P2; with an empty or null plateTwo it is just P1; with no devices, plates
                    // is null.
                    val plateOne = contractDetail.deviceList?.firstOrNull()?.plateOne
                    val plateTwo = contractDetail.deviceList?.firstOrNull()?.plateTwo
                    val plates = if (plateTwo != null && plateTwo.length > 0) "$plateOne,$plateTwo" else plateOne
                    modelT.disposables.add(
                        TorledorParkingsPVApi.loadActiveServices(
                            contractDetail.contractId ?: "",
                            plates,
                            "PARKINGS"
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(TorledorCallback(models, liveData), LiveDataSetter(liveData, 4))
                    )
                } else {
                    // postValue is asynchronous, but LiveData still delivers its latest value to
                    // an observer added afterwards once it becomes active, so the observer below
                    // receives false.
                    liveData.postValue(false)
                }
                // Index 1 separates this observer from the parkings list observer that is
                // registered with index 0.
                liveData.observe(viewLifecycleOwner, AffiliatedParkingsObserver(this, 1))
            } else {
                showNoTlpdMessage()
            }
        } else {
            showNoTlpdMessage()
        }
        // LiveData observers added here receive values only after the view lifecycle reaches
        // STARTED, which is after onViewCreated returns, so the adapter is in place before either
        // observer runs.
        val recycler = binding<AffiliatedParkingsBinding>().affiliatedParkingsRecyclerView
        recycler.setLayoutManager(LinearLayoutManager(requireContext()))
        affiliatedParkingsAdapter = AffiliatedParkingsAdapter(this)
        recycler.setAdapter(affiliatedParkingsAdapter)
        recycler.addItemDecoration(AffiliatedParkingsDecoration(requireContext()))
        viewModel.parkingsData.get().observe(
            viewLifecycleOwner,
            AffiliatedParkingsObserver(this, 0)
        )
        // The page view is tracked only once per fragment instance
        if (!adsShown) {
            adsShown = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }

    /**
     * position indexes the adapter's current list and must be within it; the item is cast to
     * AffiliatedParking and wrapped in the details navigation event.
     */
    override fun onItemClick(position: Int) {
        val selectedParking = affiliatedParkingsAdapter.getCurrentList().get(position) as AffiliatedParking
        val data = AffiliatedParkingDetailsEventData(selectedParking)
        navigate(NavigationEvent.TlpdAffiliatedParkingDetails(data))
    }

    fun screenType(): Int {
        return 1
    }

    override fun getScreenName(): String {
        return "parcheggi_convenzionati_3"
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
