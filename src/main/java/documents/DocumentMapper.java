package documents;

import android.os.Environment;
import android.util.Base64;

import app.torledor.viewmodel.TorledorViewModel;

import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.common.user.model.MediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A sale document downloaded as Base64 text: it is saved as "NAME_ID.pdf" in the app's own
 * Downloads folder and handed on as the MediaDocument the screens open.
 */
public final class DocumentMapper implements Function<String, Observable<MediaDocument>> {
    public final String nameDoc;
    public final String idDocument;
    public final TorledorViewModel viewModel;

    public DocumentMapper(String nameDoc, String idDocument, TorledorViewModel viewModel) {
        this.nameDoc = nameDoc;
        this.idDocument = idDocument;
        this.viewModel = viewModel;
    }

    @Override
    public Observable<MediaDocument> apply(String base64) throws IOException {
        File dir = viewModel.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = viewModel.application.getFilesDir();
        }
        String fileName = nameDoc + "_" + idDocument + ".pdf";
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(Base64.decode(base64, Base64.NO_WRAP));
        }
        return Observable.just(new MediaDocument(null, file.getPath(), fileName, "application/pdf", MediaType.DOCUMENT, false));
    }
}
