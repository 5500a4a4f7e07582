/*
 * Success consumer for the requests of SupportViewModel, run on the main thread after the chain's
 * observeOn. The kind set by the constructor selects the payload. Kind 0 takes a
 * SupportDataHolder, publishes it as an event and lets its parameters replace the ViewModel's.
 * Kind 1 takes a list stored in caselli. Any other kind takes a list of VAT position codes, turns
 * them into options and posts them on ivaPositions. Every branch ends by hiding the progress
 * indicator that the calling method showed.
 */
package torledor.offers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;

// kind selects the result this consumer handles: 0 support data, 1 caselli, otherwise VAT positions
public final class ProfileResultHandler implements Consumer {
    public final int kind;
    public final SupportViewModel viewModel;
    public final ResourceManager resourceManager;

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0: {
                final SupportViewModel this$0 = (SupportViewModel) viewModel;
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final SupportViewModel.SupportDataHolder holder = (SupportViewModel.SupportDataHolder) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                this$0.resultLiveData.postValue(new SingleEvent<>(holder));
                TelepedaggiPVSupportParameterModel params = holder.parameters;
                // A null parameters in the holder keeps the ViewModel's previous parameters, which
                // start as a new default model from the SupportViewModel constructor.
                if (params != null) {
                    this$0.parameters = params;
                }
                ResourceManager.DefaultImpls.hideLoading($resourceManager, false, 1, null);
                break;
            }
            case 1: {
                final SupportViewModel this$0 = viewModel;
                final ResourceManager $manager = (ResourceManager) resourceManager;
                final ArrayList<TelepedaggiPVCaselloModel> list = (ArrayList)it;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($manager, "$resourceManager");
                Intrinsics.checkNotNullExpressionValue(list, "it");

                // Replaces the whole list reference and publishes no LiveData value.
                this$0.caselli = list;

                ResourceManager.DefaultImpls.hideLoading($manager, false, 1, null);
                break;
            }
            default: {
                final SupportViewModel this$0 = viewModel;
                final ResourceManager $resourceManager = (ResourceManager) resourceManager;
                final List<String> positions = (List<String>) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($resourceManager, "$resourceManager");
                final MutableLiveData<SingleEvent<List<SupportViewModel.IvaPositionOption>>> ivaPositions = this$0.ivaPositions;
                // The capacity is the list size when positions is a Collection, otherwise 10.
                final ArrayList<SupportViewModel.IvaPositionOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
                for (String position : positions) {
                    String label = position;
					// Maps the three known codes to labels: ARTICOLO_72 to Articolo 72,
					// ESPORTATORI_ABITUALI to Esportatori abituali and STANDARD to Standard; any
					// other code keeps its raw text.
					if (!position.equals("ARTICOLO_72")) {
						if (!position.equals("ESPORTATORI_ABITUALI")) {
							if (position.equals("STANDARD")) {
								label = "Standard";
							}
						} else {
							label = "Esportatori abituali";
						}
					} else {
						label = "Articolo 72";
					}
                    // Given IvaPositionOption's (label, value) parameter order, the raw code goes
                    // into label and the display text into value; for example, ARTICOLO_72 yields
                    // label ARTICOLO_72 and value Articolo 72.
                    options.add(new SupportViewModel.IvaPositionOption(position, label));
                }
                // Posted as a new SingleEvent on each load; postValue defers delivery to a later
                // main-loop pass even when called on the main thread.
                ivaPositions.postValue(new SingleEvent<>(options));
                ResourceManager.DefaultImpls.hideLoading($resourceManager, false, 1, null);
                break;
            }
        }
    }

    public ProfileResultHandler(final SupportViewModel viewModel, final ResourceManager resourceManager, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.resourceManager = resourceManager;
    }
}
