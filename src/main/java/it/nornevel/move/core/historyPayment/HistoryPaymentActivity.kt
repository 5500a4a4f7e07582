/*
 * Shows the payment history. onCreate reads the HistoryPaymentEventData forwarded with the
 * navigation and passes the selected payment ID and the Blulines-home flag to a new history
 * fragment placed in mobContainer. It presets the filter on the filter view model from the flow
 * type, then loads the vehicle list and feeds the result into that same view model. The filter
 * menu reports its choices through the OnMenuFilterPaymentListener callbacks, which write them to
 * the view model. Back is offered to the current fragment first.
 */
package it.nornevel.move.core.historyPayment

import app.nav.event.NavEventBundleKt.getForwardBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseBindingActivity
import app.binding.ConstraintBinding
import extensions.toLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import it.nornevel.move.R
import it.nornevel.move.core.paymentsManagement.model.PaymentFilter
import it.nornevel.move.widget.MenuFilterPaymentView
import timber.log.Timber
import app.mapping.ResultMapper
import app.nav.event.HistoryPaymentEventData
import app.nav.event.NavEventHub
import app.payments2.LoggingObserver
import payment.history.PaymentsFilterViewModel as HistoryPaymentViewModel
import payment.history.ListResultConsumer
import payment.history.HistoryPaymentViewModel as PaymentManagementHistoryPaymentViewModel
import app.payments2.PaymentHistoryFragment as HistoryPaymentFragment
import app.dispatch.VehicleRepository
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class HistoryPaymentActivity : BaseBindingActivity<ViewBinding>(), MenuFilterPaymentView.OnMenuFilterPaymentListener {

    /**
     * Shared by the filter menu callbacks and the vehicle-list consumers. It is assigned in
     * onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var historyPaymentViewModel: HistoryPaymentViewModel

    override fun onBackPressed() {
        // the current fragment gets the first chance to handle back
        val currentFragment = getCurrentFragment()
        // When there is no current fragment, back does nothing and the activity stays open.
        if (currentFragment != null) {
            if (currentFragment.consumeBackPress()) {
                return
            }
            // If the fragment does not consume back, the activity is closed rather than the back
            // stack being popped.
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyPaymentViewModel =
            ViewModelProvider(this).get(HistoryPaymentViewModel::class.java)
        val historyPaymentsViewModel =
            ViewModelProvider(this).get(PaymentManagementHistoryPaymentViewModel::class.java)
        // The forward bundle must carry a HistoryPaymentEventData under NAV_EVENT_DATA. If either
        // is missing, the !! throws a NullPointerException and onCreate stops here.
        val historyPaymentEventData = getForwardBundle(this)
            ?.getParcelable<HistoryPaymentEventData>("NAV_EVENT_DATA")!!

        // flow type 0 means the screen was opened from the Blulines home section
        val flowType = historyPaymentEventData.flowType.type == 0
        val idPaymentSelected = historyPaymentEventData.idPaymentSelected

        val bundle = Bundle()
        val newInstance = HistoryPaymentFragment()
        // The selected ID is put into the arguments only when present, so the fragment finds no
        // key at all rather than a null value.
        if (idPaymentSelected != null) {
            bundle.putString("HistoryPaymentFragmentKEY_BUNDLE_SELECTED_PAYMENT_ID", idPaymentSelected)
        }
        bundle.putBoolean("HistoryPaymentFragmentKEY_BUNDLE_IS_FROM_BLULINES_HOME_SECTION", flowType)
        newInstance.arguments = bundle

        val supportFragmentManager = supportFragmentManager
        try {
            val backStackRecord = supportFragmentManager.beginTransaction()
            // Any earlier entry named HistoryPaymentFragment is popped, inclusive, before the
            // replace, so reopening the screen does not stack a second copy under the same name.
            supportFragmentManager.popBackStack(
                "HistoryPaymentFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            backStackRecord.replace(R.id.mobContainer, newInstance, "HistoryPaymentFragment")
            backStackRecord.addToBackStack("HistoryPaymentFragment")
            backStackRecord.commit()
        } catch (e: java.lang.Exception) {
            // A failed transaction is only logged, and onCreate still goes on to set the filter
            // and load the vehicles.
            Timber.e(e)
        }
        // preset the payment type filter for the flow that opened the screen
        when (historyPaymentEventData.flowType.type) {
            // Flow types 2 to 5 each replace the filter with one holding a single payment type.
            // For example, 3 yields a filter of only FILTER_TYPE_FEE_PA. Any other type leaves the
            // view model's current filter untouched.
            2 -> {
                val paymentFilter = PaymentFilter()
                val arrayList = java.util.ArrayList<String>()
                arrayList.add(PaymentFilter.FILTER_TYPE_PARKING)
                paymentFilter.paymentType = arrayList
                historyPaymentViewModel.filter = paymentFilter
            }
            3 -> {
                val paymentFilter2 = PaymentFilter()
                val arrayList2 = java.util.ArrayList<String>()
                arrayList2.add(PaymentFilter.FILTER_TYPE_FEE_PA)
                paymentFilter2.paymentType = arrayList2
                historyPaymentViewModel.filter = paymentFilter2
            }
            4 -> {
                val paymentFilter3 = PaymentFilter()
                val arrayList3 = java.util.ArrayList<String>()
                arrayList3.add(PaymentFilter.FILTER_TYPE_REFUELING)
                paymentFilter3.paymentType = arrayList3
                historyPaymentViewModel.filter = paymentFilter3
            }
            5 -> {
                val paymentFilter4 = PaymentFilter()
                val arrayList4 = java.util.ArrayList<String>()
                arrayList4.add(PaymentFilter.FILTER_TYPE_BLULINES)
                paymentFilter4.paymentType = arrayList4
                historyPaymentViewModel.filter = paymentFilter4
            }
        }
        (VehicleRepository.instance.getVehicleList(this)
                // The consumers set LiveData values: they take the answer on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ListResultConsumer(historyPaymentViewModel, 0))
                .doOnError(ListResultConsumer(historyPaymentViewModel, 1))).toLiveData(newInstance).observe(this, LoggingObserver.listInstance)
    }

    /**
     * Stores the saved filter and then sets it on filterLiveData so observers are notified.
     * Setting value directly requires the main thread.
     */
    override fun onPaymentFilterSaved(paymentFilter: PaymentFilter) {
        historyPaymentViewModel.filter = paymentFilter
        historyPaymentViewModel.filterLiveData.value = paymentFilter!!
    }

    override fun saveLicenseArray(licenseArray: ArrayList<String>) {
        // Stores the license list picked in the filter menu as the selected order IDs.
        historyPaymentViewModel.selectedOrderIds = licenseArray
    }

    override fun savePaymentFiltersChecked(filterList: List<String>) {
        // Stores the checked filter entries in the view model's orderIdList.
        historyPaymentViewModel.orderIdList = filterList
    }

    /**
     * Navigation events are applied through ResultMapper.IGNORE_NAVIGATION; errors and completion are
     * ignored.
     */
    override fun createEventListener(): Disposable {
        return NavEventHub.eventStream
            .subscribe(
                ResultMapper.IGNORE_NAVIGATION,
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent. mobContainer is required because onCreate replaces the fragment
        // into it, and if it is absent this throws a NullPointerException naming the ID.
        val inflate = inflater.inflate(R.layout.activity_history_payment, null, false)
        val view: FrameLayout =
            ViewBindings.findChildViewById(inflate, R.id.mobContainer) as FrameLayout? ?: throw NullPointerException(
                ("Missing required view with ID: " + inflate.getResources()
                    .getResourceName(R.id.mobContainer))
            )
        // The root must be a ConstraintLayout or the cast throws.
        return ConstraintBinding(inflate as ConstraintLayout, view, 2)
    }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }
}
