/*
 * Shows the claims summary for the active contract. The header title comes from the shared view
 * model, the report list from a fragment-scoped ReportingListViewModel, and the profile from the
 * shared model's loadProfile. Reports are fetched from LanroTorContractApi only when the list
 * model holds none yet, and the subscribe, error and success callbacks are routed back to this
 * fragment. Both LiveData sources are observed through ContentChangeObserver with the view
 * lifecycle. Three buttons navigate through FragmentNavigationClickListener, and the page view is
 * recorded once per instance.
 */
package app.torledor.ui2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import torledor.postvendita.LanroTorContractApi
import app.core2.BaseFragment
import app.binding.CardListBinding
import consumers.FragmentCallback
import consumers.ClaimReportsConsumer
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import torledor.offers.ReportingListViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClaimsFragment : BaseFragment() {
    val sharedViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    /**
     * Scoped to this fragment rather than its view, so loaded reports outlive a view that is
     * destroyed and rebuilt while the fragment stays on the back stack.
     */
    private val claimsViewModel by viewModels<ReportingListViewModel>()
    companion object {
        @JvmField val TAG = javaClass.canonicalName ?: ""
    }

    // Indica se la visualizzazione della pagina è già stata tracciata
    var dataLoaded = false

    /**
     * Resetta la variabile dataLoaded
     */
    fun resetDataLoaded() {
        dataLoaded = false
    }
    /**
     * Nome dello screen.
     */
    override fun getScreenName() = "telepedaggi_23"

    /**
     * Restituisce il titolo
     */
    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.torledor_post_vendita_garanzie_sinistri_toolbar)
    }


    /**
     * Crea la view dal layout XML
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_torledor_post_vendita_garanzie_sinistri, parent, false)
        if (attach) parent!!.addView(root)
        return CardListBinding.bindClaims(root)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        (binding as CardListBinding).header.title.text = sharedViewModel.activeContract

        with(claimsViewModel) {
            // Carica le segnalazioni solo se non sono già presenti
            if (reports.getValue() == null) {
                // The request runs on the IO scheduler and its callbacks on the main thread; the
                // result reaches the fragment only through the success consumer, since subscribe()
                // is called without handlers.
                disposables.add(
                    LanroTorContractApi.loadClaimReports(2, 0, "TUTTI")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(FragmentCallback(this@ClaimsFragment, 25)).doOnError(FragmentCallback(this@ClaimsFragment, 26)).doOnSuccess(ClaimReportsConsumer(this@ClaimsFragment, this)).subscribe()
                )
            }
            // Re-registered on every view creation; tied to viewLifecycleOwner, it is dropped with
            // the view, and a new observer receives any value already stored, so cached reports
            // appear without a reload.
            reports.observe(viewLifecycleOwner, ContentChangeObserver(this@ClaimsFragment, 0))
        }

        sharedViewModel.loadProfile(this@ClaimsFragment)
            .observe(viewLifecycleOwner, ContentChangeObserver(this@ClaimsFragment, 1))

        (binding as CardListBinding).vediTutti.setOnClickListener(FragmentNavigationClickListener(this, 0))
        (binding as CardListBinding).vediDocumenti.setOnClickListener(FragmentNavigationClickListener(this, 1))
        (binding as CardListBinding).denunciaSinistro.setOnClickListener(FragmentNavigationClickListener(this, 2))

        // Tracks once per instance; resetDataLoaded clears the flag so that the next view creation
        // tracks again.
        if (!dataLoaded) {
            dataLoaded = true
            if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()
            AnalyticsTracker.instance!!.trackView(requireContext(), this, sharedViewModel.getAnalyticsAccountParams())
        }
    }


}
