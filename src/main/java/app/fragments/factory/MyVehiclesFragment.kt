/*
 * Lists the account's vehicles in a RecyclerView and opens the add-vehicle form. Rows come from
 * two sources that both feed VehicleListObserver: the activity-scoped ListViewModel, observed once
 * in onViewCreated, and the repository's vehicle list, mapped to VehicleItem and observed again on
 * every onResume. Each accepted emission replaces the stored list and builds a new adapter, so
 * whichever source delivers last decides what is shown. Opening the form caps this fragment at
 * STARTED, so going back resumes it and reloads the rows.
 */
package app.fragments.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentMyVehiclesBinding
import app.core2.BaseFragment
import app.dispatch.VehicleRepository
import app.vehicle.VehicleAdapter
import app.vehicle.VehicleItem
import extensions.toLiveData
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import navigation.NavigationOrigin
import viewmodel.ListViewModel

/**
 * Schermata "I miei veicoli" parte 1 :
 * Una RecyclerView con una lista di veicoli associati all'account
 */
class MyVehiclesFragment : BaseFragment() {

    override fun getStepIndex(): Int = 1
    override fun getScreenName(): String = "veicoli_1"
    private var adShown = false

    override fun initTracking() {
        adShown = false
    }

    override fun getToolbarType() = Toolbar.default(
        R.string.veicoli
    )

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) : ViewBinding {
        val viewBinding = FragmentMyVehiclesBinding.inflate(layoutInflater, container, attachToRoot)

        return viewBinding
    }

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * Scoped to the host activity, so this fragment shares the instance, and its app, with
     * whatever else in that activity asks for it.
     */
    private val viewModel: ListViewModel by activityViewModels()

    /**
     * Last list accepted by VehicleListObserver; starts empty.
     */
    private var vehicles = arrayListOf<VehicleItem>()

    /**
     * Remembers the current repository subscription so the next observeVehicles call can detach it
     * first; without that each resume would add another observer and every emission would rebuild
     * the adapter once per observer.
     */
    private var vehiclesLiveData: LiveData<*>? = null

    private fun observeVehicles() {
        vehiclesLiveData?.removeObservers(viewLifecycleOwner)
        // A null tax month or year becomes 0 here; the details screen then shows the first month
        // and hides the year row, since a year of 0 is one of its hiding cases.
        val liveData = VehicleRepository.instance.getVehicleList(viewModel.app)
            // Each plate as a list row, as DispatchingCallback kind 7 builds it.
            .map { plates -> plates.map { VehicleItem(it.name, it.license, null, it.getTypeInt(), it.taxCalendarMonth ?: 0, it.taxCalendarYear ?: 0, it.allarmeNotifica, it.isStampChecked, it.idPolizza) } }
            .toLiveData(this)
        vehiclesLiveData = liveData
        // viewLifecycleOwner is available here because onResume only runs after onViewCreated.
        liveData.observe(viewLifecycleOwner, VehicleListObserver(this))
    }

    class VehicleListObserver(
        private val mainActivity: MyVehiclesFragment
    ) : Observer<List<VehicleItem>?> {

        /**
         * The safe cast turns null, or any list that is not an ArrayList, into null, and such an
         * emission leaves the previous rows and adapter in place.
         */
        override fun onChanged(items: List<VehicleItem>?) {
            val vehicles = items as? ArrayList<VehicleItem>

            if (vehicles != null) {
                // A fresh adapter on every change redraws the whole list rather than updating
                // single rows.
                mainActivity.vehicles = vehicles
                // Listed, each tapped vehicle opening its details ("I miei veicoli" parte 2).
                (mainActivity.binding as FragmentMyVehiclesBinding).recyclerView.adapter =
                    VehicleAdapter(vehicles, VehicleSelectionListener(mainActivity))
            }
        }
    }

    private fun navigateToAddVehicle() {
        val fm = requireActivity().supportFragmentManager
        val fragment = VehicleFormFragment.newInstance(null, NavigationOrigin.FROM_MENU)

        try {
            val tx = fm.beginTransaction().apply {
                setCustomAnimations(
                    /* enter = */ R.anim.slide_in,
                    /* exit = */ 0,
                    /* popEnter = */ 0,
                    /* popExit = */ R.anim.slide_out
                )

                // add rather than replace keeps this fragment and its view in the container under
                // the form; the back stack entry, tagged like the form, lets back navigation
                // remove the form with the slide_out animation.
                add(R.id.mobContainer, fragment, VehicleFormFragment.logTag)
                // The list pauses under the form, so the form's pop resumes it and its rows are read again.
                setMaxLifecycle(this@MyVehiclesFragment, Lifecycle.State.STARTED)
                addToBackStack(VehicleFormFragment.logTag)
            }

            tx.commit()
        } catch (e: Exception) {
            // A commit the fragment manager refuses, for example after state has been saved, is
            // only logged, and the tap has no effect.
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribing again on each resume is what refreshes the rows once the form is popped.
        observeVehicles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows from the shared view model reach the same kind of observer as the repository's, so
        // either source may overwrite the other's list.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, VehicleListObserver(this))

        viewModel.loadingLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
            }
        })

        val binding = (binding as FragmentMyVehiclesBinding)

        binding.myVehicleAddVehicleButton.setOnClickListener ( object: OnClickListener {
            override fun onClick(v: View) {
                navigateToAddVehicle()
            }
        })

        // Both add buttons lead to the same form.
        binding.addVehicleButton.setOnClickListener ( object: OnClickListener {
            override fun onClick(v: View) {
                navigateToAddVehicle()
            }
        })

        // Same once-only guard as the details screen: cleared only by initTracking, so a recreated
        // view does not report again on its own.
        if (!adShown) {
            adShown = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }
}
