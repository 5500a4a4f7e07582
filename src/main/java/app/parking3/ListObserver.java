/*
 * Rx consumer that hands a list result to CalculatorViewModel and then ends the loading state on
 * the ResourceManager. The type chosen at construction picks the target: 0 posts to the parkings
 * LiveData, and any other value posts to the prices LiveData.
 */
package app.parking3;

import app.resource.ResourceManager;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class ListObserver implements Consumer {
    public final int type;
    public final CalculatorViewModel owner;
    public final ResourceManager manager;

    public ListObserver(CalculatorViewModel owner, ResourceManager manager, int i) {
        this.type = i;
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                CalculatorViewModel viewModel = this.owner;
                ResourceManager manager = this.manager;
                List items = (List) obj;
                // postValue lets accept run on any thread, and observers receive the list on the
                // main thread.
                viewModel.getParkingsLiveData().postValue(items);
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                break;
            }
            default: {
                CalculatorViewModel viewModel = this.owner;
                ResourceManager manager = this.manager;
                List items = (List) obj;
                viewModel.getPricesLiveData().postValue(items);
                // Only the prices branch allows a null manager; the parkings branch calls
                // hideLoading with it unchecked.
                if (manager != null) {
                    ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                }
                break;
            }
        }
    }
}
