/*
 * Shows the details of an active blue-lines parking session, read from the arguments under
 * "BUNDLE_KEY_ACTIVE_ITEM". When that data is present, the fragment fills in the zone, start, end
 * and amount fields and a day/hour label. It also asks ZoneViewModel for an address and wires four
 * action buttons to ParkingActionClickListener2. The close icon is wired whether or not the data
 * is present, and the analytics screen name is derived from the same argument.
 */
package app.parking.ui2

import extensions.formatAmount
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.binding.FragmentParkingDetailBinding
import app.core2.BaseFilterFragment
import app.dialog.LiveDataObserver
import app.nav.event.CurrentParkingNavEventData
import app.nav.event.NavigationEvent
import app.parking3.ZoneViewModel
import app.resource.DateUtils
import app.ui.util.FormatUtils
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import it.nornevel.move.R
import java.util.Date
import java.util.GregorianCalendar

/**
 * Fragment that displays detailed information about an active blue-lines parking session.
 *
 * This fragment presents:
 * - Parking zone name
 * - Start and end times
 * - Parking amount
 * - Buttons to extend or end the parking, show its position and get assistance
 */
class ParkingDetailFragment : BaseFilterFragment() {
    private val viewModel: ZoneViewModel by viewModels()
    /**
     * This is assigned only when the arguments hold the data. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mData: CurrentParkingNavEventData
    /**
     * This is captured when the fragment is constructed, not when the view is created. An expired
     * session therefore shows the construction time.
     */
    private var currentCalendar = GregorianCalendar.getInstance()
    /**
     * Keeps tracking to once per fragment instance, even though onViewCreated runs again whenever
     * the view is recreated.
     */
    private var initialized = false

    override val analyticsScreenName: String
        get() {
            val data = arguments?.getParcelable<CurrentParkingNavEventData>(
                "BUNDLE_KEY_ACTIVE_ITEM"
            )
            val item = data?.bluLinesActiveParkingItem
            // A missing argument, a null item, or a null isExtended all count as not extended,
            // which gives "strisce_blu_6".
            val extended = arguments != null && data != null && (item?.isExtended ?: false)


            return if (extended) "strisce_blu_12" else "strisce_blu_6"
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The container and attachToRoot are ignored, so the layout is inflated without a parent.
        return FragmentParkingDetailBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)

        val data = arguments?.getParcelable<CurrentParkingNavEventData>(
            "BUNDLE_KEY_ACTIVE_ITEM"
        )

        if (arguments != null && data != null) {
            mData = data
            // The result is observed on the view lifecycle, so observation stops when the view is
            // destroyed.
            viewModel.getAddressFromCoordinates(requireContext(), mData.bluLinesActiveParkingItem, this)
                .observe(viewLifecycleOwner, LiveDataObserver(this))

            // The comparison is strict, and the !! operators throw if the item or its endDate is
            // null. For example, with now at 10:05 and the end at 10:00, the session counts as
            // expired.
            val isExpired =
                (currentCalendar.getTimeInMillis() > mData.bluLinesActiveParkingItem!!.endDate!!)
            val binding = binding as FragmentParkingDetailBinding

            var date: String
            if (isExpired) {
                date = FormatUtils.formatShortDate(currentCalendar.getTime())
                if (FormatUtils.formatShortDate(Date()) == date) {
                    date = getString(R.string.today_label)
                }
            } else {
                // Moves the calendar to the end time, so the day and hour labels show when parking
                // ends.
                currentCalendar.setTimeInMillis(
                    mData.bluLinesActiveParkingItem!!.endDate!!
                )
                date = FormatUtils.formatShortDate(currentCalendar.getTime())
                // If the end falls on the current day, the label shows today_label instead of the
                // short date.
                if (FormatUtils.formatShortDate(Date()) == date) {
                    date = getString(R.string.today_label)
                }
            }

            binding.dayLabel.text = date
            binding.hourLabel.text = FormatUtils.formatTime(currentCalendar.getTime())


            // A null zone name is shown as "--".
            binding.zoneCodeArea.setValue(
                mData.bluLinesActiveParkingItem!!.bluLinesParkingName ?: "--"
            )
            // The pattern gives hour:minute, then day/month/four-digit year.
            binding.startSostaArea.setValue(
                DateUtils.format(
                    mData.bluLinesActiveParkingItem!!.startDate!!,
                    "HH:mm - dd/MM/yyyy"
                )
            )
            binding.endSostaArea.setValue(
                DateUtils.format(
                    mData.bluLinesActiveParkingItem!!.endDate!!,
                    "HH:mm - dd/MM/yyyy"
                )
            )
            binding.amountArea.setValue(
                mData.bluLinesActiveParkingItem!!.amount.toString().formatAmount(null, true)
            )

            // The index tells the shared listener which action was chosen: 0 extend, 1 end, 2
            // position, 3 assistance.
            binding.estendiButton.setOnClickListener(ParkingActionClickListener2(this, 0))
            binding.terminaButton.setOnClickListener(ParkingActionClickListener2(this, 1))
            binding.positionButton.setOnClickListener(ParkingActionClickListener2(this, 2))
            binding.assistenza.setOnClickListener(ParkingActionClickListener2(this, 3))
        }

        (binding as FragmentParkingDetailBinding).navBar.setOnIconEndClickListener {
            // This is wired outside the data check, so the screen can always be closed.
            navigate(NavigationEvent.Close)
        }

        if (!initialized) {
            initialized = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }

    companion object {
        /** The companion, as ParkingActionClickListener2 reads it. */
        @JvmField val COMPANION = this

        /**
         * Inside the companion, javaClass is the companion's class. The tag therefore ends in
         * ".Companion", and it falls back to "" when there is no canonical name.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
