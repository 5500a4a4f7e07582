package uploads;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationFileModel;
import torledor.offers.RequestK;
import torledor.offers.SegnalationFilesViewModel;

/**
 * Attaches an encoded image to the claim: the Base64 text and its size in kB (a RequestK from
 * FileSizeMapper) become a file model with the given id, named as the picked file is; the file list
 * is posted, the size goes to sizeLiveData as an increment, and the screen stops loading.
 */
public final class UploadSuccessConsumer implements Consumer<Object> {
    public final MutableLiveData<Long> sizeLiveData;
    public final SegnalationFilesViewModel viewModel;
    public final String id;
    public final Uri uri;
    public final ResourceManager resourceManager;

    public UploadSuccessConsumer(MutableLiveData<Long> sizeLiveData, SegnalationFilesViewModel viewModel, String id,
            Uri uri, ResourceManager resourceManager) {
        this.sizeLiveData = sizeLiveData;
        this.viewModel = viewModel;
        this.id = id;
        this.uri = uri;
        this.resourceManager = resourceManager;
    }

    @Override
    public void accept(Object value) {
        RequestK encoded = (RequestK) value;
        long size = encoded.size;
        TelepedaggiPVSegnalationFileModel file =
                new TelepedaggiPVSegnalationFileModel(encoded.name, id, displayName(), uri, size);
        viewModel.files.add(file);
        viewModel.filesLiveData.setValue(viewModel.files);
        sizeLiveData.setValue(size);
        resourceManager.hideLoading();
    }

    /** The picked file's name from the content resolver, or "Allegato_<id>" when it has none. */
    private String displayName() {
        Application application = viewModel.getApplication();
        try (Cursor cursor = application.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return "Allegato_" + id;
    }
}
