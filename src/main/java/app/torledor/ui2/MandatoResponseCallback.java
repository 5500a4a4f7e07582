/*
 * Handles the result of a mandate request. It stops the profile loading state, puts the response
 * link into a new mandate fragment and swaps that fragment into the main container. It then
 * attaches a listener that runs when activation completes. The listener builds a mandate-outcome
 * request from the captured mandate model, order reference and idProcess. It runs that request on
 * the IO scheduler and pushes the mapped result into a LiveData, which a TelepedaggiPvObserver of
 * type 8 observes on the profile fragment. Errors are routed to the profile view model's error
 * LiveData.
 */
package app.torledor.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaRequest;

import callbacks.LiveDataConsumer;
import app.core2.SingleEvent;
import app.dispatch.ResponseMapper;
import timber.log.Timber;
import app.model.ValueHolder;
import app.network.NetworkException;
import app.repository.ContractRepository;
import app.bralevan.TorledorMandatoFragment;
import app.resource.ResourceManager;
import torledor.postvendita.LanroTorContractApi;
import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorModelMappersKt;
import torledor.offers.ResultConsumer;
import torledor.offers.TelepedaggiAfterSalesViewModel;

import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MandatoResponseCallback implements TelepedaggiPromiscuoFragment.MandatoCallback {
    public final TelepedaggiPvProfileFragment profileFragment;
    public final TelepedaggiPromiscuoFragment promiscuoFragment;

    public MandatoResponseCallback(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment, TelepedaggiPromiscuoFragment telepedaggiPromiscuoFragment) {
        this.profileFragment = telepedaggiPvProfileFragment;
        this.promiscuoFragment = telepedaggiPromiscuoFragment;
    }

    @Override
    public void onMandatoResult(TelepedaggiMandatoResponseModel telepedaggiMandatoResponseModel, TelepedaggiMandatoModel telepedaggiMandatoModel, String idProcess) {
        // The request that produced this response has finished, so the loading state is cleared
        // before navigating.
        this.profileFragment.getProfileViewModel().setLoading(false);
        // A null link becomes an empty URL, so the fragment's "URL_KEY" argument is always a
        // string.
        String url = "";
        String link = telepedaggiMandatoResponseModel.getLink();
        if (link != null) {
            url = link;
        }
        TorledorMandatoFragment mandatoFragment = new TorledorMandatoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL_KEY", url);
        mandatoFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = this.profileFragment.requireActivity().getSupportFragmentManager();
        try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. It immediately pops
            // any earlier mandate entry and everything above it, so repeated results do not stack
            // copies of the web fragment.
            supportFragmentManager.popBackStackImmediate("TelepedaggiMandatoWebViewFragment", 1);
            transaction.replace(R.id.mobContainer, mandatoFragment, "TelepedaggiMandatoWebViewFragment");
            transaction.addToBackStack("TelepedaggiMandatoWebViewFragment");
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        // The anonymous listener captures the response, the mandate model and idProcess, so the
        // outcome call can use them whenever activation is reported.
        mandatoFragment.listener = new TorledorMandatoFragment.MandatoListener() {
            @Override
            public void onActivationCompleted() {
                TelepedaggiAfterSalesViewModel profileViewModel = MandatoResponseCallback.this.profileFragment.getProfileViewModel();
                String orderReference = telepedaggiMandatoResponseModel.getOrderReference();
                // A missing order reference is sent as an empty string rather than null.
                if (orderReference == null) {
                    orderReference = "";
                }
                TelepedaggiPvProfileFragment fragment = MandatoResponseCallback.this.profileFragment;
                MutableLiveData<SingleEvent<NetworkException>> errorLiveData = fragment.getProfileViewModel().getErrorLiveData();
                if (fragment != null) {
                    ResourceManager.DefaultImpls.showLoading$default(fragment, false, 1, null);
                }
                // The holder carries a fresh MutableLiveData. The success consumer fills it and
                // the code below observes it, so each activation gets its own result stream.
                ValueHolder result = new ValueHolder();
                result.value = new MutableLiveData<>();
                MandatoAttivaRequest request = LanroTorModelMappersKt.mapMandatoAttivaModelToMandatoAttivaRequest(telepedaggiMandatoModel);
                // Each outcome call carries a newly generated random UUID as its request id.
                String requestId = UUID.randomUUID().toString();
                // Network work runs on Schedulers.io() and delivery happens on the main thread.
                // The subscription is added to the view model's disposables, so it is disposed
                // along with them. Failures go to ResultConsumer type 17 with the profile error
                // LiveData.
                profileViewModel.getDisposables().add(LanroTorContractApi.apiService.api.getMandateOutcome(orderReference, idProcess, request, requestId, "APP")
                        .map(ResponseMapper.MANDATE_OUTCOME_MAPPER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LiveDataConsumer(fragment, (MutableLiveData) result.value, 0), new ResultConsumer(fragment, errorLiveData, 17)));
                // The result LiveData is filled by the LiveDataConsumer and is observed with the
                // profile fragment as its lifecycle owner, so the observer is removed with the fragment.
                LiveData resultLiveData = (MutableLiveData) result.value;
                resultLiveData.observe(MandatoResponseCallback.this.profileFragment, new TelepedaggiPvObserver(MandatoResponseCallback.this.profileFragment, 8));
            }
        };
    }
}
