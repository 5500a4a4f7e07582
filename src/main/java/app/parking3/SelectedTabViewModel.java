/*
 * Keeps the selected tab as an Integer in a MutableLiveData that SelectedTabFactory creates
 * lazily, starting at 0. getSelectedTab and the selectedTab property reference both return that
 * same holder.
 */
package app.parking3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty0;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SelectedTabViewModel extends ViewModel {
    public final Lazy _selectedTabliveData$delegate;
    public final KProperty0 selectedTab$delegate;

    public SelectedTabViewModel() {
        this._selectedTabliveData$delegate = LazyKt.lazy(SelectedTabFactory.instance);
        this.selectedTab$delegate = new SelectedTabGetter(this);
    }

    public final MutableLiveData<Integer> getSelectedTab() {
        return (MutableLiveData) this._selectedTabliveData$delegate.getValue();
    }
}
