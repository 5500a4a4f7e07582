/*
 * Forwards a remove request from the document adapter to the detail fragment's documents view
 * model, tagged with the fixed number 6; DocumentsObserver installs this listener for any variant
 * other than 0 to 3.
 */
package app.torledor.ui;

import app.obnovia.ConvenzioneDocumentAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

/**
 * Document remove listener for ConvenzioneDetailFragment. Calls
 * agreementViewModel.deleteDocument(item, 6).
 */
public final class DocumentiItemClickListener6 implements ConvenzioneDocumentAdapter.OnDocumentRemoveListener {
    public final ConvenzioneDetailFragment fragment;

    public DocumentiItemClickListener6(ConvenzioneDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(TlpdObnoviaDocumentModel model) {
        ConvenzioneDetailFragment targetFragment = fragment;

        app.documents.DocumentsViewModel viewModel = targetFragment.getAgreementViewModel();
        // The view model is fetched from the fragment getter again on every removal, not cached in
        // a field.
        viewModel.deleteDocument(model, 6);
    }
}
