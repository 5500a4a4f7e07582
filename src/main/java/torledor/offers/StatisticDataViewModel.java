package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStatisticData;

public final class StatisticDataViewModel extends AndroidViewModel
{
    /**
     * The container and live data are created at field initialization, before the constructor body
     * runs.
     */
    public vc.a_2 disposables = new vc.a_2(0);
    public androidx.lifecycle.x_2<TelepedaggiPVStatisticData> statisticsLiveData = new androidx.lifecycle.x_2<>();

    public StatisticDataViewModel(
        Application application)
    {
        super(application);
        a6.l0_2.e(application, "application");
    }
}
