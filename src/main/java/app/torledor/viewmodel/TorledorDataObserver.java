/*
 * Delivers a TorledorMandatoViewModel's successful RxJava results to that model's LiveData and
 * then hides the loading indicator. Variant 0 casts the value to a mandate response and posts it
 * to mandatoResponseLiveData. Any other variant treats the value as a list and posts it to
 * privacyListLiveData. postValue hands the value over to the main thread, so this consumer works
 * from any scheduler. Errors never reach it, so hiding the loading on failure is left to the
 * subscription's error callback.
 */
package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceManager;

import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class TorledorDataObserver implements Consumer {
    /**
     * 0 selects the mandate-response branch. Every other value, including the 1 that
     * getListaConsensiPrivacyAnagrafica passes, selects the privacy-list branch.
     */
    public final int variant;
    public final TorledorMandatoViewModel owner;
    public final ResourceManager resourceManager;

    public TorledorDataObserver(TorledorMandatoViewModel torledorMandatoViewModel, ResourceManager resourceManager, int variant) {
        this.variant = variant;
        this.owner = torledorMandatoViewModel;
        this.resourceManager = resourceManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (variant) {
            case 0:
                {
                    TorledorMandatoViewModel torledorMandatoViewModel = this.owner;
                    ResourceManager resourceManager = this.resourceManager;
                    TelepedaggiMandatoResponseModel telepedaggiMandatoResponseModel = (TelepedaggiMandatoResponseModel) obj;
                    Intrinsics.checkNotNullParameter(torledorMandatoViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                    torledorMandatoViewModel.mandatoResponseLiveData.postValue(telepedaggiMandatoResponseModel);
                    // The loading is hidden only after the value has been posted, on this success
                    // path.
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    return;
                }
            default:
                {
                    TorledorMandatoViewModel torledorMandatoViewModel = this.owner;
                    ResourceManager resourceManager = this.resourceManager;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(torledorMandatoViewModel, "this$0");
                    Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
                    MutableLiveData<List<TelepedaggiPVPrivacyModel>> privacyListLiveData = torledorMandatoViewModel.privacyListLiveData;
                    // privacyListLiveData is a public mutable field. If it has been set to null,
                    // the list is dropped, but the loading is still hidden below.
                    if (privacyListLiveData != null) {
                        privacyListLiveData.postValue(list);
                    }
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    return;
                }
        }
    }
}
