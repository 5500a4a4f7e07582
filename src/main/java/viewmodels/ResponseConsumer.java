package viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import torledor.offers.ProfileMapper;
import torledor.offers.SegnalationFilesViewModel;
import torledor.offers.SupportParameterProfile;
import torledor.postvendita.LanroTorContractApi;

/**
 * Takes the loaded support parameters, loads the profile to pair with them (ProfileMapper kind 0),
 * keeps the pair as the view model's selected profile and posts it once to liveData; the screen
 * stops loading either way, and a failed profile load is shown as its error.
 */
public final class ResponseConsumer implements Consumer<Object> {
    public final MutableLiveData<Object> liveData;
    public final SegnalationFilesViewModel viewModel;
    public final ResourceManager resourceManager;

    public ResponseConsumer(MutableLiveData<Object> liveData, SegnalationFilesViewModel viewModel,
            ResourceManager resourceManager) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.resourceManager = resourceManager;
    }

    @Override
    public void accept(Object value) {
        TelepedaggiPVSupportParameterModel parameters = (TelepedaggiPVSupportParameterModel) value;
        viewModel.disposables.add(LanroTorContractApi.loadProfile()
                .map(new ProfileMapper(parameters, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    SupportParameterProfile profile = (SupportParameterProfile) pair;
                    viewModel.selectedProfile = profile;
                    liveData.setValue(new SingleEvent<>(profile));
                    resourceManager.hideLoading();
                }, new errors.ErrorConsumer(resourceManager, 23)));
    }
}
