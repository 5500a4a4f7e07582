/*
 * Reacts to each new document list by building a fresh adapter for the recycler view, choosing a
 * removal listener from the variant, hiding the list view when the list is empty, and dimming and
 * disabling the two upload controls once the list reaches the variant's limit. The variant is
 * fixed at construction and drives both switches, so variants 0 and 3 allow four documents and all
 * others allow two.
 */
package app.torledor.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.DocumentUploadBinding;
import app.obnovia.ConvenzioneDocumentAdapter;
import extensions.ViewExtensions;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaDocumentModel;

/**
 * Documents observer: shows the document list, wires the remove listener of the
 * given variant and limits further uploads by the number of documents.
 */
public final class DocumentsObserver implements Observer {

    /**
     * Selects both the adapter listener and the upload limit; values outside 0 to 3 fall into the
     * default branches.
     */
    public final int variant;
    public final RecyclerView recyclerView;
    public final DocumentUploadBinding binding;
    public final ConvenzioneDetailFragment fragment;

    public DocumentsObserver(RecyclerView recyclerView, DocumentUploadBinding binding,
                             ConvenzioneDetailFragment fragment, int variant) {
        this.variant = variant;
        this.recyclerView = recyclerView;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null ArrayList, since it is cast and then queried with isEmpty
        // and size.
        ArrayList<TlpdObnoviaDocumentModel> documents = (ArrayList<TlpdObnoviaDocumentModel>) obj;
        // A new adapter replaces the previous one on every change, so its listener is assigned
        // afresh each time below.
        ConvenzioneDocumentAdapter adapter = new ConvenzioneDocumentAdapter(documents);

        recyclerView.setAdapter(adapter);

        // Each variant removes documents through its own listener
        ConvenzioneDetailFragment targetFragment = fragment;
        switch (variant) {
            case 0: adapter.listener = new DocumentiItemClickListener2(targetFragment); break;
            case 1: adapter.listener = new DocumentiItemClickListener3(targetFragment); break;
            case 2: adapter.listener = new DocumentShowListener(targetFragment); break;
            case 3: adapter.listener = new DocumentiItemClickListener5(targetFragment); break;
            default: adapter.listener = new DocumentiItemClickListener6(targetFragment); break;
        }

        // Show/hide the document list based on its emptiness
        RecyclerView documentsList = (RecyclerView) binding.tlpdDocumentiRecyclerView;
        if (documents.isEmpty()) {
            ViewExtensions.hide(documentsList);
        } else {
            ViewExtensions.show(documentsList);
        }

        // Enable/disable upload buttons based on document count
        int maxUploads;
        switch (variant) {
            case 0: maxUploads = 4; break;
            case 1: maxUploads = 2; break;
            case 2: maxUploads = 2; break;
            case 3: maxUploads = 4; break;
            default: maxUploads = 2; break;
        }

        AppCompatImageView imageView = (AppCompatImageView) binding.imageView;
        // Example: variant 1 allows 2; with 2 documents both controls go to 0.4 alpha and are
        // disabled, while with 1 document they return to full opacity and are enabled.
        if (documents.size() >= maxUploads) {
            imageView.setAlpha(0.4f);
            ((AppCompatImageView) binding.actionLayout).setAlpha(0.4f);
            imageView.setEnabled(false);
            ((AppCompatImageView) binding.actionLayout).setEnabled(false);
        } else {
            imageView.setAlpha(1.0f);
            ((AppCompatImageView) binding.actionLayout).setAlpha(1.0f);
            imageView.setEnabled(true);
            ((AppCompatImageView) binding.actionLayout).setEnabled(true);
        }
    }
}
