/*
 * Shows the summary step of a payment from a BeltanoModel passed as a parcelable argument:
 * newInstance stores it, onCreate reads it back, and onViewCreated fills the binding with the
 * formatted amount and the account fields. onCreate also listens for the "PAYTIPPER" fragment
 * result and turns a successful status into a PaymentSuccess navigation event. The
 * RequestViewModel comes from the activity scope, so fragments of the same activity share it.
 */
package app.beltano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account2.ClickDispatcher
import app.analytics.AnalyticsTracker
import app.binding.FragmentBeltanoStep2Binding
import androidx.fragment.app.setFragmentResultListener
import app.core2.BindingFragment
import app.nav.event.NavigationEvent
import it.nornevel.move.R
import it.nornevel.move.core.payments.model.BeltanoModel
import it.nornevel.move.widget.Toolbar
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import viewmodels.RequestViewModel

/**
 * Summary step of the beltano payment. It shows the BeltanoModel passed in the arguments and
 * tracks the screen view once.
 */
class PaymentsSummaryFragment : BindingFragment<FragmentBeltanoStep2Binding>() {
    companion object {
        @JvmField val companion = this
        @JvmField
        val TAG = javaClass.canonicalName ?: ""

        fun newInstance(beltanoModel: BeltanoModel): PaymentsSummaryFragment {
            return PaymentsSummaryFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one onCreate reads; arguments survive recreation, so
                    // the model is restored from here.
                    putParcelable("argBeltanoModel", beltanoModel)
                }
            }
        }
    }

    private var hasLoaded = false

    lateinit var viewModel: RequestViewModel
    @JvmField var beltanoModel: BeltanoModel? = null

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.toolbar_payment_beltano)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) = FragmentBeltanoStep2Binding.inflate(inflater, container, attach)

    override fun initTracking() {
        // Clearing the flag lets the next onViewCreated send the view event again.
        hasLoaded = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // In the AndroidX lifecycle this runs after onViewCreated, so viewModel is not yet set
        // while the view is being filled.
        viewModel =
            ViewModelProvider(requireActivity())[RequestViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing status key reads as false, so only an explicit true result navigates to
        // PaymentSuccess.
        setFragmentResultListener("PAYTIPPER")  { _,bundle ->
            if(bundle.getBoolean("PAYTIPPER_RESULT_STATUS")) {
                dispatchNavEvent(NavigationEvent.PaymentSuccess)
            }
        }
        arguments?.let {
            beltanoModel = it.getParcelable("argBeltanoModel")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beltanoModel?.let { model ->
            val replacer = DecimalFormatSymbols(Locale.ITALIAN)
            val formatter = DecimalFormat("0.00", replacer)
            // The comma becomes a dot so BigDecimal can parse it, for example "12,345" to 12.345,
            // which the Italian-symbol pattern then prints as "12,34" with half-even rounding; an
            // importo that is not a plain number throws NumberFormatException.
            val amount = BigDecimal(model.importo.replace(",", "."))
            binding.totale.text = resources.getString(
                R.string.beltano_label_importo,
                formatter.format(amount)
            )
            binding.contoCorrente.setValue(model.contoCorrente)
            binding.tipoBeltano.setValue(model.tipo)
            binding.codiceBancoPosta.setValue(model.codiceBancoPosta)
            // With no eseguitoDa, let yields null and the elvis invokes the trailing lambda, which
            // hides the row.
            model.eseguitoDa?.let {
                binding.eseguitoDa.setValue(it)
            } ?: {
                binding.eseguitoDa.visibility = View.GONE
                binding.eseguitoDa.visibility = View.GONE
            }()
        }
        binding.procedi.setOnClickListener(ClickDispatcher(this))

        // hasLoaded is not cleared when the view is destroyed, so a view rebuilt from the back
        // stack is not tracked again unless initTracking ran first.
        if (!hasLoaded) {
            hasLoaded = true
            AnalyticsTracker.instance().trackView(requireContext(), this, null)
        }
    }

    override fun getScreenName(): String? {
        return "pagamenti_35"
    }
    override fun getStepIndex(): Int {
        return 1
    }
}
