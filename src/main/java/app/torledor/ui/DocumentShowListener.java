package app.torledor.ui;

import app.obnovia.ConvenzioneDocumentAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Although it implements the remove-listener interface, it shows the document rather than removing
 * it.
 */
public final class DocumentShowListener implements ConvenzioneDocumentAdapter.OnDocumentRemoveListener {
	 public final ConvenzioneDetailFragment owner;

	public DocumentShowListener(ConvenzioneDetailFragment owner) {
		 this.owner = owner;
	}

	@Override
	public void onRemove(TlpdObnoviaDocumentModel item) {
		 Intrinsics.checkNotNullParameter(item, "item");
		 // Passes the fixed value 4 alongside the document to the view model.
		 owner.getAgreementViewModel().showDocument(item , 4);
	}
}
