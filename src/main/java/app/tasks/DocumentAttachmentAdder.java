/*
 * Wraps a label and a Uri in a new document model and appends it to the given list, mutating that
 * list in place.
 */
package app.tasks;

import android.net.Uri;

import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

import java.util.ArrayList;

public final class DocumentAttachmentAdder {
    public static void addAttachment(String label, Uri uri, ArrayList listUri) {
        TlpdObnoviaDocumentModel attachment = new TlpdObnoviaDocumentModel(label, uri);
        listUri.add(attachment);
    }
}
