/*
 * AndroidViewModel that exposes a sticky list and a profile as LiveData, both empty until posted.
 * stickyListAccessor is a Kotlin property reference whose get returns stickyListLiveData of this
 * same instance.
 */
package torledor.offers;

import kotlin.reflect.KProperty0;
import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

import java.util.List;

public final class StickyListViewModel extends AndroidViewModel {
    public final MutableLiveData<List<TelepedaggiPVStickyModel>> stickyListLiveData = new MutableLiveData<>();
    public final KProperty0 stickyListAccessor = new StickyListDataProperty(this);
    public final MutableLiveData<TelepedaggiProfileModel> profileLiveData = new MutableLiveData<>();

    public StickyListViewModel(Application application) {
        super(application);
        // Binds a ProfileLiveDataProperty to this instance.
        new ProfileLiveDataProperty(this);
    }

}
