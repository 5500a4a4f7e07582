/*
 * Bridges the document adapter's remove callback to the detail screen. The tapped document is
 * deleted through the agreement view model rather than through the documents view model the
 * convention screen uses.
 */
package app.torledor.ui;

import app.obnovia.ConvenzioneDocumentAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentShowListener implements ConvenzioneDocumentAdapter.OnDocumentRemoveListener {
	 public final ConvenzioneDetailFragment owner;

	public DocumentShowListener(ConvenzioneDetailFragment owner) {
		 this.owner = owner;
	}

	@Override
	public void onRemove(TlpdObnoviaDocumentModel item) {
		 Intrinsics.checkNotNullParameter(item, "item");
		 // Removes from the agreement view model's slot 4 (DocumentsObserver's variant 2).
		 owner.getAgreementViewModel().deleteDocument(item , 4);
	}
}
