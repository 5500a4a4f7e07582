package app.torledor.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import app.binding.TeemDocumentCardBinding;
import app.obnovia.ConvenzioneDocumentAdapter;
import extensions.ViewExtensions;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

/**
 * The document list of one card of TeemAgreementFragment: each emission of the card's list gets a
 * new adapter whose remove listener deletes from the same card (index 0 to 6, the view model's
 * seven lists); the list is hidden while empty.
 */
public final class TeemDocumentsObserver implements Observer<ArrayList<TlpdObnoviaDocumentModel>> {

    public final RecyclerView recyclerView;
    public final TeemDocumentCardBinding card;
    public final TeemAgreementFragment fragment;
    public final int index;

    public TeemDocumentsObserver(RecyclerView recyclerView, TeemDocumentCardBinding card,
                                 TeemAgreementFragment fragment, int index) {
        this.recyclerView = recyclerView;
        this.card = card;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(ArrayList<TlpdObnoviaDocumentModel> documents) {
        ConvenzioneDocumentAdapter adapter = new ConvenzioneDocumentAdapter(documents);
        switch (index) {
            case 0: adapter.listener = new ObnoviaItemClickListener0(fragment); break;
            case 1: adapter.listener = new ObnoviaItemClickListener1(fragment); break;
            case 2: adapter.listener = new ObnoviaItemClickListener2(fragment); break;
            case 3: adapter.listener = new ObnoviaItemClickListener3(fragment); break;
            case 4: adapter.listener = new ObnoviaItemClickListener4(fragment); break;
            case 5: adapter.listener = new ObnoviaItemClickListener5(fragment); break;
            default: adapter.listener = new ObnoviaItemClickListener6(fragment); break;
        }
        recyclerView.setAdapter(adapter);
        if (documents.isEmpty()) {
            ViewExtensions.hide(recyclerView);
        } else {
            ViewExtensions.show(recyclerView);
        }
    }
}
