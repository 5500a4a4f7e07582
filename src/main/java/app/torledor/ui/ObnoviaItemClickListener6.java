/*
 * Passes each document removal from the adapter to the Teem fragment's documents view model,
 * tagged with the fixed number 6, which sets it apart from its sibling listeners.
 */
package app.torledor.ui;

import app.obnovia.ConvenzioneDocumentAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

/**
 * Document remove listener for TeemAgreementFragment. Calls
 * teemViewModel.deleteDocument(item, 6).
 */
public final class ObnoviaItemClickListener6 implements ConvenzioneDocumentAdapter.OnDocumentRemoveListener {
    public final TeemAgreementFragment fragment;

    public ObnoviaItemClickListener6(TeemAgreementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(TlpdObnoviaDocumentModel model) {
        TeemAgreementFragment targetFragment = fragment;
        app.documents.DocumentsViewModel viewModel = targetFragment.getTeemViewModel();
        // The view model comes from the fragment getter on every call and is never cached.
        viewModel.deleteDocument(model, 6);
    }
}
