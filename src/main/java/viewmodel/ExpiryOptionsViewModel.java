/*
 * View model that builds the list of expiry choices for a picker and holds a chosen value in
 * LiveData. On clear, it disposes its own subscriptions and clears the vehicle repository's shared
 * ones.
 */
package viewmodel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.R;

import java.util.Calendar;
import java.util.List;

import app.dispatch.VehicleRepository;

import app.util.ListUtils;


import io.reactivex.disposables.CompositeDisposable;

public final class ExpiryOptionsViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Pair<Integer, String>> expiryLiveData = new MutableLiveData<>();

    public final List<String> getExpiryOptions() {
        // The list starts with two fixed entries, a resource string and an Italian "none, total
        // exemption" label, and the years follow.
        List<String> asMutableList = CollectionsKt.mutableListOf(new String[]{ListUtils.getString(this, R.string.string_expire_esenzione), "Nessuna (esenzione totale)"});
        // Calendar field 1 is YEAR, so for year Y the loop adds Y through Y+4, five entries,
        // giving seven items in all.
        int year = Calendar.getInstance().get(1);
        int lastYear = year + 4;
        if (year <= lastYear) {
            while (true) {
                int nextYear = year + 1;
                asMutableList.add(String.valueOf(year));
                if (year == lastYear) {
                    break;
                }
                year = nextYear;
            }
        }
        return asMutableList;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
        // Clearing the repository's static container, rather than disposing it, leaves it able to
        // take later subscriptions.
        VehicleRepository.disposables.clear();
    }

    public ExpiryOptionsViewModel(Application application) {
        super(application);
    }
}
