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
        mutableLiveData.postValue(z);
    }

    /** A picked file joins the documents under the given name; a null uri is ignored. */
    public final void addDocument(android.net.Uri uri, String name) {
        if (uri == null) {
            return;
        }
        this.documents.add(new TlpdObnoviaDocumentModel(name, uri));
        this.documentsLiveData.postValue(this.documents);
        this.hasDocuments.postValue(Boolean.TRUE);
    }

    /** Empties the documents once the activation request is sent. */
    public final void deleteAllDocuments() {
        this.documents.clear();
        this.documentsLiveData.postValue(this.documents);
        this.hasDocuments.postValue(Boolean.FALSE);
    }

    /** Opens the gallery picker; the picked file comes back in the screen's onRequestPictureResult. */
    public final void selectPicture(app.dialog.NavigableFragment fragment) {
        fragment.launchGalleryPicker(0, "", true);
    }

    /**
     * Opens the camera picker once owner's activity holds the camera permission (asked for here
     * when missing); the photo comes back in fragment's onRequestPictureResult.
     */
    public final void takePicture(androidx.fragment.app.Fragment owner, final app.dialog.NavigableFragment fragment) {
        com.karumi.dexter.Dexter.withContext(owner.requireActivity())
                .withPermission("android.permission.CAMERA")
                .withListener(new com.karumi.dexter.listener.single.BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        fragment.launchCameraPicker(0, "", true);
                    }
                })
                .check();
    }

    /** A screen text by its key, a string resource. */
    public final String getText(int key) {
        return getApplication().getString(key);
    }

    @Override
    public void onCleared() {
        // Drops pending subscriptions before the view model goes away.
        this.documentCache.clear();
        super.onCleared();
    }
}
