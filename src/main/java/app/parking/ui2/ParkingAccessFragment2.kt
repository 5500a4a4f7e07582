/*
 * Shows an action card for the parking passed in the arguments and offers a call button only when
 * that parking has a phone number. The view model's periodic scan is started from both
 * onViewCreated and onStart and disposed in onStop, so it runs while the screen is in the
 * foreground. Scan events arrive through parkingAccessEvent, which is observed with the view
 * lifecycle and handled by LiveDataObserver. A screen view is sent to AnalyticsTracker at most
 * once until resetScreenTracking clears adShown.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import extensions.hide
import extensions.show
import it.nornevel.move.core.parking.model.Parking
import app.binding.CardActionBinding
import androidx.viewbinding.ViewBinding
import app.parking3.ParkingAccessViewModel2
import app.click.ClickHandler
import app.core2.BaseFragment
import app.dialog.LiveDataObserver

class ParkingAccessFragment2 : BaseFragment()
{
    val viewModel: ParkingAccessViewModel2 by viewModels()
    var parking: Parking? = null
    var adShown = false

    override fun getScreenName(): String = "pagamenti_17"

    fun resetScreenTracking()
    {
        adShown = false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding
    {
        return CardActionBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onStart()
    {
        super.onStart()
        // Starts the periodic scan unless one is still running
        viewModel.scanAction(requireContext())
    }

    override fun onStop()
    {
        super.onStop()
        // Stops the periodic scan when the screen leaves the foreground. The scan is started again
        // from onStart.
        viewModel.scanDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null parcel is assigned, so a missing argument leaves parking with whatever
        // value it already held.
        arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")?.let { parking = it }

        // The number is copied into a local so that the null check below covers the exact value
        // handed to ClickHandler; if either is null, the card is hidden and its listener is
        // cleared.
        val parkingPhoneNumber = parking?.parkingPhoneNumber
        if (parking != null && parkingPhoneNumber != null)
        {
            binding<CardActionBinding>().cardChiama.show()
            binding<CardActionBinding>().chiamaButton.setOnClickListener(ClickHandler(this, parkingPhoneNumber))
        }
        else
        {
            binding<CardActionBinding>().cardChiama.hide()
            binding<CardActionBinding>().chiamaButton.setOnClickListener(null)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.parkingAccessEvent.observe(viewLifecycleOwner, LiveDataObserver(this))
        // Starts the periodic scan unless one is still running
        viewModel.scanAction(requireContext())

        // The screen view is tracked only once
        if (!adShown)
        {
            // The flag lives on the fragment instance, so a view rebuilt on the same instance is
            // not tracked again.
            adShown = true
            AnalyticsTracker.instance().trackView(requireContext(), this, null)
        }
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }
}
