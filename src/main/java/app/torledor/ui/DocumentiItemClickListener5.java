/*
 * Forwards a remove request from the document adapter to the detail fragment's documents view
 * model, tagged with the fixed number 5; DocumentsObserver installs this listener for variant 3.
 */
package app.torledor.ui;

import app.obnovia.ConvenzioneDocumentAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

/**
 * Document remove listener for ConvenzioneDetailFragment. Calls
 * agreementViewModel.deleteDocument(item, 5).
 */
public final class DocumentiItemClickListener5 implements ConvenzioneDocumentAdapter.OnDocumentRemoveListener {
    public final ConvenzioneDetailFragment fragment;

    public DocumentiItemClickListener5(ConvenzioneDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(TlpdObnoviaDocumentModel model) {
        ConvenzioneDetailFragment targetFragment = fragment;

        app.documents.DocumentsViewModel viewModel = targetFragment.getAgreementViewModel();
        // The view model is fetched from the fragment getter again on every removal, not cached in
        // a field.
        viewModel.deleteDocument(model, 5);
    }
}
