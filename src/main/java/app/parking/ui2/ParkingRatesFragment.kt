/*
 * Shows the rates of the parking passed in the arguments: a full-day price row and a list of time
 * schedules browsed day by day. The schedules are sorted with ScheduleDayComparator and stored in
 * SelectedDayViewModel. The first schedule is then pushed into selectedDayLiveData as the starting
 * day. The back and next arrows pass indexes 0 and 1 to TimeSchedulePagerClickListener, and
 * changes to selectedDay are handled by LiveDataObserver.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bc.formatWithEuroSymbol
import extensions.hide
import extensions.show
import it.nornevel.move.core.parking.model.Parking
import it.nornevel.move.core.parking.model.TimeSchedule
import app.binding.ParkingRatesBinding
import androidx.viewbinding.ViewBinding
import app.parking3.ScheduleDayComparator
import app.parking3.SelectedDayViewModel
import app.core2.BaseFragment
import app.dialog.LiveDataObserver

class ParkingRatesFragment : BaseFragment()
{
    val viewModel: SelectedDayViewModel by viewModels()

    /**
     * This is set only in onViewCreated when the argument exists, so reading it earlier, or after
     * a missing argument, throws UninitializedPropertyAccessException.
     */
    lateinit var parcheggio: Parking

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding
    {
        return ParkingRatesBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val p = arguments?.getParcelable<Parking>("KEY_BUNDLE_PARCHEGGIO")
        if (p != null)
            parcheggio = p
        else
            showError(IllegalArgumentException("Missing KEY_BUNDLE_PARCHEGGIO parameter"))
        // Without a parking nothing is wired up, so after the error the layout stays as inflated,
        // with no listeners and no list manager.
        if (p == null) return
        viewModel.selectedDay.observe(viewLifecycleOwner, LiveDataObserver(this))

        binding<ParkingRatesBinding>().backArrow.setOnClickListener(TimeSchedulePagerClickListener(this, 0))
        binding<ParkingRatesBinding>().nextArrow.setOnClickListener(TimeSchedulePagerClickListener(this, 1))

        val mgr: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding<ParkingRatesBinding>().pricesList.layoutManager = mgr
        val mPrezzoIntera = parcheggio.rates?.maxDailyPrice
        if (parcheggio.rates != null && mPrezzoIntera != null)
        {
            // The price is turned into a whole number before formatWithEuroSymbol formats its
            // decimal string.
            val priceAsInt = mPrezzoIntera.toLong()
            binding<ParkingRatesBinding>().priceFullDay.setValue(priceAsInt.toString().formatWithEuroSymbol())
            binding<ParkingRatesBinding>().priceFullDayGroup.show()
        }
        else
            binding<ParkingRatesBinding>().priceFullDayGroup.hide()

        // Missing rates or a missing schedule list both give an empty list, so no first day exists
        // and selectedDayLiveData is left untouched.
        val schedules = parcheggio.rates?.timeSchedule ?: emptyList()
        val sortedSchedules = schedules.sortedWith(ScheduleDayComparator<TimeSchedule>())
        viewModel.selectedDays = sortedSchedules
        // Setting value directly needs the main thread, which is where onViewCreated runs;
        // observers then receive the first sorted schedule as the selected day.
        sortedSchedules.firstOrNull()?.run { viewModel.selectedDayLiveData.value = this }

    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }
}
