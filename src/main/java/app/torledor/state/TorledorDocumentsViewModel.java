package app.torledor.state;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the documents list and whether any are left; the LiveData hand over the live list, not a
 * copy.
 */
public final class TorledorDocumentsViewModel extends AndroidViewModel {
    public CompositeDisposable documentCache;
    public ArrayList<TlpdObnoviaDocumentModel> documents;
    public MutableLiveData<ArrayList<TlpdObnoviaDocumentModel>> documentsLiveData;
    public MutableLiveData<Boolean> hasDocuments;

    public TorledorDocumentsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.documentCache = new CompositeDisposable();
        this.documents = new ArrayList<>();
        this.documentsLiveData = new MutableLiveData<>();
        this.hasDocuments = new MutableLiveData<>(false);
    }

    public final void removeDocument(TlpdObnoviaDocumentModel tlpdObnoviaDocument) {
        Intrinsics.checkNotNullParameter(tlpdObnoviaDocument, "tlpdObnoviaDocument");
        this.documents.remove(tlpdObnoviaDocument);
        // j is called with the same list object, so observers see later changes too.
        this.documentsLiveData.postValue(this.documents);
        MutableLiveData<Boolean> mutableLiveData = this.hasDocuments;
        boolean z = false;
        // hasDocuments goes false once the last document is removed.
        if (!this.documents.isEmpty()) {
            z = true;
        }
        mutableLiveData.postValue(Boolean.valueOf(z));
    }

    @Override
    public void onCleared() {
        // Drops pending subscriptions before the view model goes away.
        this.documentCache.clear();
        super.onCleared();
    }
}
