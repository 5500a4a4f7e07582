package app.parking3;

import io.reactivex.functions.Consumer;
import it.nornevel.move.core.privacy.model.UtentePrivacy;
import privacy.PrivacyViewModel;

/**
 * Steps that the callers hand to a stream; the constructor used picks the step. Kind 0: the
 * consents chooser received the stored privacy: it becomes the selected level and is shown.
 */
public final class TorledorCallback implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public TorledorCallback(PrivacyViewModel viewModel, app.privacy.PrivacyChooserFragment fragment) {
        this.kind = 0;
        this.first = viewModel;
        this.second = fragment;
    }

    @Override
    public void accept(Object value) {
        PrivacyViewModel viewModel = (PrivacyViewModel) this.first;
        UtentePrivacy privacy = (UtentePrivacy) value;
        viewModel.selectedLevel = privacy.getPrivacyLevel();
        viewModel.privacy.setValue(privacy);
    }
}
