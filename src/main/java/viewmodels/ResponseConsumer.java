package viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import torledor.offers.ProfileMapper;
import torledor.offers.SegnalationFilesViewModel;
import torledor.postvendita.LanroTorContractApi;

/**
 * Takes the loaded support parameters, loads the profile to pair with them (ProfileMapper kind 0)
 * and hands the pair to TaskCallback kind 1: it posts it once to liveData, keeps it as the view
 * model's selected profile, picks the claim's two request types (device replacement, claim) and
 * stops the loading; a failed profile load is shown as its error.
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
                .subscribe(new torledor.offers.TaskCallback(liveData, viewModel, resourceManager),
                        new errors.ErrorConsumer(resourceManager, 23)));
    }
}
