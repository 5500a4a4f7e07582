/*
 * State holder for a report's attachment screen, built on AddressAutocompleteViewModel. It keeps
 * two sets of chosen support type, detail and object, plus the selected SupportParameterProfile.
 * It holds the attached files both as a plain list and as a MutableLiveData. The constructor
 * creates only disposables4, the files list and filesLiveData; the other fields start null.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.places.viewmodel.AddressAutocompleteViewModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportObjectModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportTypelModel;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

public final class SegnalationFilesViewModel extends AddressAutocompleteViewModel
{
    public TelepedaggiPVSupportTypelModel supportType;
    public TelepedaggiPVSupportDetailModel supportDetail;
    public TelepedaggiPVSupportObjectModel supportObject;
    public CompositeDisposable disposables4;
    public TelepedaggiPVSupportTypelModel supportTypeSecond;
    public TelepedaggiPVSupportDetailModel supportDetailSecond;
    public TelepedaggiPVSupportObjectModel supportObjectSecond;
    /**
     * Working list of attachments; filesLiveData changes only when a caller sets it, so observers
     * do not see edits to this list until then.
     */
    public ArrayList<TelepedaggiPVSegnalationFileModel> files;
    public SupportParameterProfile selectedProfile;
    public MutableLiveData<ArrayList<TelepedaggiPVSegnalationFileModel>> filesLiveData;
    
    public SegnalationFilesViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables4 = new CompositeDisposable();
        this.files = new ArrayList<TelepedaggiPVSegnalationFileModel>();
        this.filesLiveData = new MutableLiveData<ArrayList<TelepedaggiPVSegnalationFileModel>>();
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        // Clears disposables4 after the parent's own cleanup; the container can still take new
        // requests afterwards.
        this.disposables4.clear();
    }
}
