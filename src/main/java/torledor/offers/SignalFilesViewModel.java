/*
 * Holds a LiveData of files, a plain selectedFiles list and a CompositeDisposable. files starts
 * with no value and selectedFiles starts empty.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;

public final class SignalFilesViewModel extends AndroidViewModel {
    public MutableLiveData<ArrayList<TelepedaggiPVSegnalationFileModel>> files;
    /**
     * A plain list, not LiveData, so changing it notifies no observer.
     */
    public ArrayList<TelepedaggiPVSegnalationFileModel> selectedFiles;
    public CompositeDisposable disposables;

    public SignalFilesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        this.files = new MutableLiveData<>();
        this.selectedFiles = new ArrayList<>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear, unlike dispose, leaves the composite reusable.
        this.disposables.clear();
    }
}
