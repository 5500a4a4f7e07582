package app.parking3;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;
import it.nornevel.move.core.privacy.model.UtentePrivacy;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import privacy.PrivacyViewModel;
import torledor.offers.TorledorViewModel;

/**
 * Steps that the callers hand to a stream; the constructor used picks the step. Kind 0: the
 * consents chooser received the stored privacy: it becomes the selected level and is shown.
 * Kind 1: the sale's profile arrived (TorledorViewModel.loadProfile): it is published and the
 * loader hidden, as TelepedaggiViewModelCallback kind 4 does for the after-sale view model.
 */
public final class TorledorCallback implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public TorledorCallback(PrivacyViewModel viewModel, androidx.fragment.app.Fragment fragment) {
        this.kind = 0;
        this.first = viewModel;
        this.second = fragment;
    }

    public TorledorCallback(TorledorViewModel viewModel, ResourceManager resourceManager) {
        this.kind = 1;
        this.first = viewModel;
        this.second = resourceManager;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            ((ResourceManager) this.second).hideLoading();
            ((TorledorViewModel) this.first).profileLiveData.setValue((TelepedaggiProfileModel) value);
            return;
        }
        PrivacyViewModel viewModel = (PrivacyViewModel) this.first;
        UtentePrivacy privacy = (UtentePrivacy) value;
        viewModel.selectedLevel = privacy.getPrivacyLevel();
        viewModel.privacy.setValue(privacy);
    }
}
