/*
 * Turns a Base64 string into a document saved in the public Downloads folder and wraps the
 * resulting MediaDocument in a one-item Observable, which fits an RxJava flatMap step. The file
 * name is read from the shared ValueHolder on each apply call, not at construction, so it can be
 * set after the exporter is built. On API 29 and later the save goes through MediaSaver and the
 * document records a Uri. On older releases the bytes are decoded and written straight to a file
 * path.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import app.model.ValueHolder;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import extensions.ViewExtensions;
import it.nornevel.move.core.common.user.model.MediaDocument;
import ui.MediaSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class DocumentExporter implements Function
{
    /**
     * 0 selects the spreadsheet branch and every other value takes the default branch; below API
     * 29 both branches do the same thing.
     */
    public final int mode;
    public final ValueHolder filename;
    public final Context context;

    public DocumentExporter(ValueHolder filename, Context context, int mode)
    {
        this.mode = mode;
        this.filename = filename;
        this.context = context;
    }

    // Saves the Base64 content to Downloads; mode 0 stores it as .xls, other modes use the file name's own type.
    @Override
    public Object apply(Object obj) throws IOException
    {
        switch (this.mode)
        {
            case 0:
                final Context context = this.context;
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(filename, "$filename");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(s, "s");
                // Starts with empty strings and scoped storage off; these are the values the
                // caller receives if the save yields no Uri.
                MediaDocument document = new MediaDocument(null, "", "", "", it.nornevel.move.core.common.user.model.MediaType.DOCUMENT, false);

                String sz = (String)filename.value;
                if (Build.VERSION.SDK_INT >= 29)
                {
                    final Uri uri = MediaSaver.saveToDownloads(sz, ".xls", s, context);

                    // A null Uri leaves the document unfilled, yet it is still emitted below, so
                    // subscribers must cope with a document that has no Uri, path or file name.
                    if (uri != null)
                    {
                        document.setScopedStorage(true);
                        document.setUri(uri);
                        document.setFileName(sz);
                    }

                } else
                {
                    // Example: a file name report.xls gives the Downloads path plus /report.xls;
                    // no extension is added here, unlike the .xls hint passed to MediaSaver above.
                    String ss = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getPath() + '/' + sz;
                    Intrinsics.checkNotNullParameter(ss, "destPath");
                    File xls = new File(ss);
                    // Flag 2 is Base64.NO_WRAP; malformed input makes decode throw
                    // IllegalArgumentException before the stream, and so the file, is created.
                    byte[] buffer = Base64.decode(s, 2);
                    // append is false, so an existing file of the same name is overwritten rather
                    // than extended.
                    FileOutputStream os = new FileOutputStream((File)xls, false);
                    try
                    {
                        os.write(buffer);
                    } finally
                    {
                        // The stream is closed whether or not write throws;
                        // IOException propagates to the caller.
                        os.close();
                    }
                    document.setScopedStorage(false);
                    document.setFilePath(ss);
                    document.setFileName(sz);
                }
                return Observable.just(document);


            default:
                final Context con = this.context;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(filename, "$filename");
                Intrinsics.checkNotNullParameter(con, "$context");
                Intrinsics.checkNotNullParameter(str, "s");
                MediaDocument doc = new MediaDocument(null, "", "", "", it.nornevel.move.core.common.user.model.MediaType.DOCUMENT, false);

                String sx = (String)filename.value;
                if (Build.VERSION.SDK_INT >= 29)
                {
                    // Here the type hint comes from ViewExtensions.getMimeType on the file name;
                    // this is the only difference from the mode 0 branch.
                    final Uri uri = MediaSaver.saveToDownloads(sx, ViewExtensions.getMimeType(sx, null, 2), str, con);

                    if (uri != null)
                    {
                        doc.setScopedStorage(true);
                        doc.setUri(uri);
                        doc.setFileName(sx);
                    }

                } else
                {
                    String s2 = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getPath() + '/' + sx;
                    Intrinsics.checkNotNullParameter(s2, "destPath");
                    File file2 = new File(s2);
                    // Same decoding and overwrite rules as the mode 0 branch: NO_WRAP decoding,
                    // then a stream opened with append false.
                    byte[] buffer2 = Base64.decode(str, 2);
                    FileOutputStream os2 = new FileOutputStream((File)file2, false);
                    try
                    {
                        os2.write(buffer2);
                    } finally
                    {
                        os2.close();
                    }
                    doc.setScopedStorage(false);
                    doc.setFilePath(s2);
                    doc.setFileName(sx);
                }
                return Observable.just(doc);
        }
    }

}
