/*
 * Shows the user's payment history and lets them export or save receipts. On view creation it
 * takes a fragment-scoped history view model and an activity-scoped filter view model, and routes
 * their LiveData, plus the export button, back into this fragment through observer and listener
 * objects tagged with callback ids. It then loads payments for a default 30-day window. That
 * request runs through error recovery and mapping, then hands each result to the view model
 * together with the selected payment id and the current filter. Both view models are lateinit and
 * set only in onViewCreated, so saveReceipt and loadPaymentHistory must not run before it.
 */
package app.payments2

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.PaymentHistoryBinding
import app.callbacks.DispatchingCallback
import app.core2.BaseFragment
import app.core2.ContinuePermissionListener
import app.mapping.ResponseMapper
import extensions.toLiveData
import app.resource.setHourAndMinute
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import paymentsdata.PaymentsApiProvider
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument
import it.nornevel.move.core.paymentsManagement.model.mapPaymentHistory
import it.nornevel.move.widget.Toolbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import payment.history.PaymentsFilterViewModel as HistoryPaymentViewModel
import payment.history.HistoryPaymentViewModel as PaymentManagementHistoryPaymentViewModel

class PaymentHistoryFragment : BaseFragment() {

    /**
     * Public and lateinit, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentManagementHistoryPaymentViewModel
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this class gets
     * this same instance and its filter.
     */
    private lateinit var parentViewModel: HistoryPaymentViewModel
    private var isInitialized = false

    override fun getScreenName(): String {
        return "storico_pagamenti_1"
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): ViewBinding {
        return PaymentHistoryBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * From Android Q on, the receipt goes straight through the media API with no permission
     * prompt. Below Q it is saved only after WRITE_EXTERNAL_STORAGE is granted through Dexter.
     */
    fun saveReceipt(document: ReceiptDocument) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d("HistoryPaymentFragment", "debug saveDocumentMediaApi")
            viewModel.saveDocumentMediaApi(
                document,
                requireActivity(),
                this
            ).observe(viewLifecycleOwner, ReceiptOpener(document, this))
        } else {
            Log.d("HistoryPaymentFragment", "debug askForWriteExternalStoragePermission")
            // Fallback for older Android versions
            Dexter.withContext(requireActivity()).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(object : ContinuePermissionListener() {
                // Saving happens only inside this callback, so a denied permission saves nothing
                // here.
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    super.onPermissionGranted(response)

                    viewModel.saveDocument(
                        document,
                        requireActivity(),
                        this@PaymentHistoryFragment
                    ).observe(viewLifecycleOwner, ReceiptOpener(this@PaymentHistoryFragment, document))
                }
            }).check()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(PaymentManagementHistoryPaymentViewModel::class.java)
        parentViewModel = ViewModelProvider(requireActivity()).get(HistoryPaymentViewModel::class.java)

        // HistoryObserver is told apart by id, so each LiveData reaches the fragment under its own
        // constant.
        parentViewModel.filterLiveData.observe(viewLifecycleOwner, HistoryObserver(this, PARENT_VIEW_MODEL_CALLBACK_ID))
        viewModel.selectedCountLive.observe(viewLifecycleOwner, HistoryObserver(this, SELECTED_COUNT_CALLBACK_ID))

        (binding as PaymentHistoryBinding).exportButton.setOnClickListener(HistoryClickListener(this, EXPORT_FILE_CALLBACK_ID))

        // Stays null when there are no arguments or the key is absent, and the load then runs with
        // no preselected payment.
        val selectedPaymentId = arguments?.let {
            if(it.containsKey("HistoryPaymentFragmentKEY_BUNDLE_SELECTED_PAYMENT_ID"))
                it.getString("HistoryPaymentFragmentKEY_BUNDLE_SELECTED_PAYMENT_ID")
            else null
        }

        // Default range: from 30 days ago at 00:00 to today at 23:59
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ITALIAN)

        // Calendar.add rolls over into larger fields, so from day 10 of a year the start lands
        // near day 345 of the year before.
        val start = Calendar.getInstance()
        start.add(Calendar.DAY_OF_YEAR, -30)
        start.setHourAndMinute(0, 0)

        // With this pattern both bounds come out as "yyyy-MM-dd HH:mm" strings, the start ending
        // in "00:00" and the end in "23:59".
        val startStr = df.format(start.timeInMillis)

        val end = Calendar.getInstance()
        end.setHourAndMinute(23, 59)
        val endStr = df.format(end.timeInMillis)

        loadPaymentHistory(startStr, endStr, null, selectedPaymentId)

        (binding as PaymentHistoryBinding).navBar.setOnIconEndClickListener {
            val supportFragmentManager = requireActivity().supportFragmentManager
            val bundle = Bundle()
            // The filter dialog opens with an empty bundle on the activity's fragment manager,
            // under the tag given in show.
            val fr = PaymentFilterFragment()
            fr.arguments = bundle
            fr.show(supportFragmentManager, "HistoryPaymentFilterFragmentModal")
        }

        (binding as PaymentHistoryBinding).navBar.setOnIconStartClickListener {
            requireActivity().onBackPressed()
        }

        viewModel.paymentHistoryLive.observe(viewLifecycleOwner, HistoryObserver(this, PAYMENT_HISTORY_CALLBACK_ID))

        // isInitialized makes trackView fire once per view. onDestroyView clears it, so a view
        // created again is tracked again.
        if (isInitialized.not()) {
            isInitialized = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }

    /**
     * Fixed at 1 whatever the state of the fragment.
     */
    fun getTabIndex(): Int {
        return 1
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.ToolbarType.HIDDEN
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInitialized = false
    }

    fun loadPaymentHistory(
            startDate: String?,
            endDate: String?,
            licenceIns: ArrayList<String>?,
            selectedPaymentId: String?
    ) {
        // Both values are read once when the call starts, so a filter change made later does not
        // reach this request's DispatchingCallback.
        val historyViewModel = viewModel
        val filter = parentViewModel.filter
        // Start and end go to the API as given, and onErrorResumeNext swaps a failed call for the
        // observable the mapper returns, so errors do not end the chain.
        PaymentsApiProvider.repository.api.getPayments(startDate, endDate, "", "", "", true, true)
                .onErrorResumeNext(ResponseMapper.BOOKING_PRICE_MAPPER_ALT as io.reactivex.functions.Function<Throwable, io.reactivex.Observable<com.EldaZa.us.mobility.network.model.PaymentsListResponse>>)
                .map(mapPaymentHistory())
                .doOnNext(
                        DispatchingCallback(
                                historyViewModel,
                                selectedPaymentId,
                                filter
                        )
                ).toLiveData(this)
                .observe(viewLifecycleOwner, LoggingObserver.listInstance)
    }

    companion object {
        /**
         * EXPORT_FILE and PARENT_VIEW_MODEL share the value 0, but one goes to
         * HistoryClickListener and the other to HistoryObserver.
         */
        internal const val PAYMENT_HISTORY_CALLBACK_ID = 2
        internal const val EXPORT_FILE_CALLBACK_ID = 0
        internal const val SELECTED_COUNT_CALLBACK_ID = 1
        internal const val PARENT_VIEW_MODEL_CALLBACK_ID = 0
        const val DEFAULT_ID = 0
    }
}
