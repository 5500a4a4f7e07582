/*
 * Acts as one Consumer for three TorledorViewModel outcomes, chosen by id. Id 0 handles the
 * widget-list success of loadWidget, 1 handles its error, and any other id handles the
 * deleteWidget error. Each case first hides the loading indicator and then writes with setValue,
 * which needs the main thread. Both callers observe on the main thread for this.
 */
package app.torledor.vm;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;



import app.core2.SingleEvent;

import java.util.List;

import app.resource.ResourceManager;

import app.torledor.TorledorRepository;
import io.reactivex.functions.Consumer;

public final class ResultCallback implements Consumer {
    // Selects which callback this instance performs.
    public final int id;
    /**
     * May be null for ids 0 and 1, which check it. The default case uses it directly, so
     * deleteWidget must pass a non-null one.
     */
    public final ResourceManager resourceManager;
    public final TorledorViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (id) {
            case 0:
                {
                    ResourceManager resourceManager = this.resourceManager;
                    TorledorViewModel viewModel = this.viewModel;
                    List list = (List) obj;
                    if (resourceManager != null) {
                        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    }
                    // TRUE marks a completed load. loadWidget's anonymous branch instead sets a
                    // pair of null and false.
                    viewModel.getWidgetMutable().setValue(new Pair<>(list, Boolean.TRUE));
                    // Also kept as a plain field, alongside the pair in the holder.
                    viewModel.widgetModels = list;
                    return;
                }
            case 1:
                {
                    ResourceManager resourceManager = this.resourceManager;
                    TorledorViewModel viewModel = this.viewModel;
                    Throwable throwable = (Throwable) obj;
                    if (resourceManager != null) {
                        ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    }
                    Boolean failed;
                    // The same TRUE value is sent both as an action event and as a remove-ticket
                    // event.
                    viewModel.getActionMutable().setValue(new SingleEvent<>(failed = Boolean.TRUE));
                    ((MutableLiveData) viewModel.removeTicketLiveData.getValue()).setValue(new SingleEvent<>(failed));
                    // A null state, together with the repository reset, means the next loadWidget
                    // call cannot take its early return, because that return needs a non-null
                    // list.
                    viewModel.getWidgetMutable().setValue(null);
                    TorledorRepository.reset();
                    return;
                }
            default:
                {
                    ResourceManager resourceManager = this.resourceManager;
                    TorledorViewModel viewModel = this.viewModel;
                    Throwable throwable = (Throwable) obj;
                    ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
                    // Only a false remove-process event is set; the widget state is left as it
                    // was.
                    viewModel.getRemoveProcessMutable().setValue(new SingleEvent<>(Boolean.FALSE));
                    return;
                }
        }
    }

    public ResultCallback(ResourceManager resourceManager, TorledorViewModel viewModel, int id) {
        this.id = id;
        this.resourceManager = resourceManager;
        this.viewModel = viewModel;
    }
}
