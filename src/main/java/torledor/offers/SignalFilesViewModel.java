package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import a6.Intrinsics;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;

import java.util.ArrayList;

/**
 * Keeps the file list as LiveData, while selectedFiles is a plain list that observers are not
 * notified about.
 */
public final class SignalFilesViewModel extends AndroidViewModel {
    public MutableLiveData<ArrayList<TelepedaggiPVSegnalationFileModel>> files;
    public ArrayList<TelepedaggiPVSegnalationFileModel> selectedFiles;
    public vc.a_2 disposables;

    public SignalFilesViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");

        this.files = new MutableLiveData<>();
        this.selectedFiles = new ArrayList<>();
        this.disposables = new vc.a_2(0);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Called on c rather than f, unlike the other view models here.
        this.disposables.c();
    }
}
