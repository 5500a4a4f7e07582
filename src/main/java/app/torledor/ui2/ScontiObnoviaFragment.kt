/*
 * Fetches the commercial partners when its view is created: it shows a loader, subscribes to the
 * request on the IO scheduler and receives the result on the main thread. On success, a
 * LiveDataCallback is handed the fragment-scoped partnersLiveData, which a DispatchingObserver
 * watches; on error, a LiveDataCallback is handed the activity-scoped invoiceLiveData. The
 * partner-code button opens a copy-code confirmation dialog.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.ScontiObnoviaBinding
import app.core2.BaseFragment
import app.observers.DispatchingObserver
import app.parking3.LiveDataCallback
import torledor.postvendita.LanroTorContractApi
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.mapListParterResponseToListPartnerModel
import it.nornevel.move.widget.Toolbar
import torledor.offers.PartnerListViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import java.util.UUID
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScontiObnoviaFragment : BaseFragment() {

    val viewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    /**
     * Scoped to this fragment, while viewModel is shared with the activity.
     */
    val partnerViewModel: PartnerListViewModel by viewModels()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return ScontiObnoviaBinding.inflate(inflater, container, attachToRoot)
    }

    override fun getScreenName(): String = "telepedaggi_66"

    fun getNavIndex(): Int = 1

    override fun getToolbarType() = Toolbar.default(R.string.torledor_post_vendita_sconti_obnovia_navbar)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val invoiceLiveData = viewModel.invoiceLiveData
        partnerViewModel.run {
            // Nothing in this method hides the loader.
            this@ScontiObnoviaFragment.showLoading()
            // Each request sends a new random UUID and the literal "APP"; the subscription is
            // added to the view model's disposables.
            disposables.add(LanroTorContractApi.apiService.api.getCommercialPartners(UUID.randomUUID().toString(), "APP")
                    .map(mapListParterResponseToListPartnerModel())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LiveDataCallback(this@ScontiObnoviaFragment, partnersLiveData, 3),
                            LiveDataCallback(this@ScontiObnoviaFragment, invoiceLiveData, 28)))
            // LiveData gives a newly added observer its latest value, so registering after
            // subscribe loses nothing.
            partnersLiveData.observe(viewLifecycleOwner, DispatchingObserver(this@ScontiObnoviaFragment))
        }

        (binding as ScontiObnoviaBinding).partnerCodeButton.setOnClickListener {
            // childFragmentManager makes the dialog belong to this fragment.
            ConfirmationDialogProvider.getCopyCodeConfirmationDialog().show(childFragmentManager, CopyCodeDialogFragment.TAG)
        }
    }

    /**
     * canonicalName is null only for local or anonymous classes, so this named class never falls
     * back to "".
     */
    companion object {
        /** The tag the screen is shown under. */
        val TAG: String = ScontiObnoviaFragment::class.java.canonicalName ?: ""
    }
}
