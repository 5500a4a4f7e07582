package ui.bollo

import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.binding.FragmentBolloBinding
import app.core2.BaseFragment
import app.dispatch.VehicleRepository
import app.nav.event.BolloNavEventData
import app.nav.event.NavigationEvent
import app.payment.cache.PaymentMethodsRepository
import extensions.toLiveData
import io.reactivex.Single
import it.nornevel.move.R
import it.nornevel.move.core.payments.model.BolloModel
import it.nornevel.move.core.vehicle.model.VehiclePlate
import it.nornevel.move.widget.Toolbar
import java.util.Locale
import vehicle.VehiclePlateAdapter

/**
 * The car tax (bollo) screen of the payments: the user's vehicles with their tax expiry; a vehicle
 * starts the tax payment for its plate and opens the payment page (PayTipper), "add" opens the
 * vehicle form from here (ClickDispatcher), which refreshes this list when it comes back.
 */
class BolloFragment : BaseFragment(), VehiclePlateAdapter.PlateListener {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        FragmentBolloBinding.inflate(inflater, container, attachToRoot)

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.gestione_pagamenti_bollo_e_altri_pagamenti)

    override fun getScreenName(): String = "bollo_1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentBolloBinding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.addVehicleButton.setOnClickListener(ClickDispatcher(this))
        refreshData()
    }

    /** Reads the vehicles again (the vehicle form calls it after adding one). */
    fun refreshData() {
        VehicleRepository.instance.getVehicleList(requireContext()).toLiveData(this).observe(viewLifecycleOwner) { plates ->
            val binding = binding as FragmentBolloBinding
            binding.emptyState.visibility = if (plates.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = VehiclePlateAdapter(plates, this)
        }
    }

    /** The payment is registered for the plate and its vehicle type, then its page opens. */
    override fun onPlateClick(plate: VehiclePlate) {
        val type = plate.getTypeInt()
        val license = plate.license
        val repository = PaymentMethodsRepository.INSTANCE
        val payment = repository.syncData().andThen(repository.startPayment(null, null, null, type.toString(), license))
        Single.just(BolloModel(license.uppercase(Locale.ROOT), type, "", "")).delaySubscription(payment)
            .toLiveData(this).observe(viewLifecycleOwner) { model ->
                navigate(NavigationEvent.PaymentsActivityPaytipper(BolloNavEventData(model)))
            }
    }

    companion object {
        /** Read by the add button's handler; no request status is kept here. */
        const val REQUEST_STATUS_UNUSED = 0
    }
}
