/*
 * Forwards the document adapter's remove callback to the documents view model, so tapping a row's
 * remove control deletes that document through the same removeDocument call the clear action uses.
 */
package app.torledor.ui;

import app.obnovia.ConvenzioneDocumentAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentRemoveListener implements ConvenzioneDocumentAdapter.OnDocumentRemoveListener {

    public final SerravalleConvenzioneFragment fragment;

    public DocumentRemoveListener(SerravalleConvenzioneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(TlpdObnoviaDocumentModel doc) {
        Intrinsics.checkNotNullParameter(doc, "item");
        fragment.getSerravalleViewModel().removeDocument(
				doc
		);
    }
}
