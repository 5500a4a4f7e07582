/*
 * Confirmation step for a PagoPA notice. newInstance stores the model in the arguments under
 * "argPagoPAModel", onCreate reads it back, and onViewCreated shows its notice and creditor codes
 * in two binding fields. The proceed button goes to ClickDispatcher with this fragment. A fragment
 * result under "PAYTIPPER" whose status is true sends the user home. The activity-scoped
 * RequestViewModel is fetched in onActivityCreated.
 */
package app.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.binding.FragmentPagopaStep2Binding
import app.core2.BaseFragment
import app.nav.event.NavigationEvent
import viewmodels.RequestViewModel

import it.nornevel.move.R
import it.nornevel.move.core.payments.model.PagoPAModel
import it.nornevel.move.widget.Toolbar

class PagoPAStep2Fragment : BaseFragment() {
    /**
     * Set once the screen view has been tracked; cleared by [resetHelpShown].
     */
    private var helpShown = false

    /**
     * Null when the fragment was created without arguments or without the model key; the two
     * fields then receive null values.
     */
    @JvmField var pagoPAModel: PagoPAModel? = null

    /**
     * Obtained from the activity, so it is shared with other fragments of the same activity; it is
     * null until onActivityCreated runs.
     */
    @JvmField var viewModel: RequestViewModel? = null

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.pago_pa_conferma_dati)
    }

    override fun getScreenId(): String {
        return "pagamenti_31"
    }

    fun resetHelpShown() {
        helpShown = false
    }

    fun getLayoutType(): Int = 1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        runWhenCreated: Boolean
    ): ViewBinding = FragmentPagopaStep2Binding.inflate(inflater, container, runWhenCreated)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(RequestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A bundle without the status key reads as false, so only an explicit true result
        // navigates home.
        setFragmentResultListener("PAYTIPPER") { requestKey, bundle ->
            if (bundle.getBoolean("PAYTIPPER_RESULT_STATUS")) {
                navigate(NavigationEvent.GoHome)
            }
        }

        arguments?.let {
            pagoPAModel = it.getParcelable("argPagoPAModel")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentPagopaStep2Binding).codiceIUV.setValue(pagoPAModel?.avvisoPA)
        (binding as FragmentPagopaStep2Binding).codiceEnteCreditore.setValue(pagoPAModel?.entePA)

        (binding as FragmentPagopaStep2Binding).procedi.setOnClickListener(ClickDispatcher(this@PagoPAStep2Fragment))

        // Send TRACK_VIEW event if it is the first time in this fragment.
        if (!helpShown) {
            helpShown = true
            AnalyticsTracker.instance.trackView(requireContext(), this, null)
        }
    }

    companion object {
        /** Read (and not used further) by PaymentsNavigator and ClickDispatcher when they open this step. */
        const val DEFAULT_ID = 0

        /**
         * Puts the model into the arguments, which onCreate reads back into pagoPAModel; a
         * fragment built without this method has no model.
         */
        @JvmStatic
        fun newInstance(pagoPAModel: PagoPAModel): PagoPAStep2Fragment {
            return PagoPAStep2Fragment().also {
                it.arguments = Bundle().apply {
                    putParcelable("argPagoPAModel", pagoPAModel)
                }
            }
        }
    }
}
