package app.parking3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.lang.Lazy;
import app.lang.LazyKt;
import app.reflect.KProperty0;

/**
 * Holds the index of the selected tab, created lazily with a starting value of 0.
 */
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
