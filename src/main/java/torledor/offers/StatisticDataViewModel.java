package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStatisticData;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

public final class StatisticDataViewModel extends AndroidViewModel
{
    /**
     * The container and live data are created at field initialization, before the constructor body
     * runs.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<TelepedaggiPVStatisticData> statisticsLiveData = new MutableLiveData<>();

    public StatisticDataViewModel(
        Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
