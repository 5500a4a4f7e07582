/*
 * Drives a documents screen through LiveData observers, with kind choosing each instance's role.
 * Kind 0 reacts to the document model: it fills the updated-documents list and its empty text,
 * creates the paging adapter for the historical list, and registers kind 1 on the paged documents
 * and kinds 2 and 3 on values switched from the data source factory. Kind 1 submits pages, kind 2
 * forwards network state and registers kind 4, kind 3 toggles the loading view, and kind 4 toggles
 * the historical title. Kind 5 and any other kind open a document event. The paging adapter lives
 * on the fragment and is shared by kinds 0 to 2.
 */
package app.torledor.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TelepedaggipvYourDocumentsBinding;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import androidx.paging.PagedList;
import torledor.offers.FieldSelector;
import torledor.offers.PagedItemExtractor;
import torledor.offers.PagedItemFieldExtractor;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDocumentListModel;
import torledor.postvendita.ui.DocumentListAdapter;
import torledor.postvendita.ui.DocumentPagingAdapter;

import java.util.AbstractList;
import java.util.List;

public final class DocumentListObserver implements Observer {

    // Selects which of the fragment's observers this instance acts as
    public final int kind;
    /**
     * Fragment whose binding, view models and view lifecycle owner the branches use; each branch
     * first checks that it is non-null.
     */
    public final DocumentsFragment owner;
    // Observers and sources registered by this instance, kept so a later arrival can replace them
    private DocumentListObserver pagedObserver;
    /**
     * Set only on the kind 0 instance, which uses it to reach the kind 2 instance's listSource
     * when replacing registrations.
     */
    private DocumentListObserver stateObserver;
    /**
     * stateSource and loadingSource hold the switchMap results registered by the kind 0 instance,
     * so the next model can strip their observers.
     */
    private androidx.lifecycle.LiveData stateSource;
    private androidx.lifecycle.LiveData loadingSource;
    /**
     * Used only on a kind 2 instance; it stays null until that instance receives its first state.
     */
    private androidx.lifecycle.LiveData listSource;

    public DocumentListObserver(DocumentsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object object) {
        int n = this.kind;
        // Read only by kind 2. When no paged list exists yet, !defaultEmpty is false, so the
        // adapter state is left unchanged.
        boolean defaultEmpty = true;
        switch (n) {
            case 0: {
                DocumentsFragment fragment = this.owner;
                TelepedaggiDocumentListModel model = (TelepedaggiDocumentListModel) object;
                DocumentsFragment.Companion companion = DocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(model, "it");
                RecyclerView updatedList = ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).updatedDocumentList;
                Context context = updatedList.getContext();
                // Orientation 1 is vertical, and the layout is not reversed.
                updatedList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                List<TelepedaggiContractDocumentModel> updatedDocuments = model.getUpdatedDocuments();
                // A null document list is shown as empty, so the adapter never receives null.
                List list = updatedDocuments == null ? EmptyList.INSTANCE : updatedDocuments;
                DocumentListAdapter.DocumentClickListener clickAction = fragment;
                updatedList.setAdapter(new DocumentListAdapter(list, clickAction));
                List<TelepedaggiContractDocumentModel> currentDocuments = model.getUpdatedDocuments();
                // The empty text is shown when the updated list is null or empty and hidden
                // otherwise, which matches what the adapter built above displays.
                if (!(currentDocuments == null || currentDocuments.isEmpty())) {
                    TextView emptyText = ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).telepedaggipvYourDocumentEmptyListText;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.telepedaggipvYourDocumentEmptyListText");
                    ViewExtensions.hide(emptyText);
                } else {
                    TextView emptyText = ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).telepedaggipvYourDocumentEmptyListText;
                    Intrinsics.checkNotNullExpressionValue(emptyText, "binding.telepedaggipvYourDocumentEmptyListText");
                    ViewExtensions.show(emptyText);
                }
                RecyclerView storicList = ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).storicDocumentList;
                Context storicContext = storicList.getContext();
                storicList.setLayoutManager(new LinearLayoutManager(storicContext, 1, false));
                ContractRefreshAction storicClickAction = new ContractRefreshAction(fragment);
                // A new paging adapter is built on every model arrival and stored on the fragment,
                // so kinds 1 and 2 always use the adapter currently attached to the historical
                // list.
                storicList.setAdapter(fragment.storicDocPagingAdapter = new DocumentPagingAdapter(storicClickAction));
                // Each arrival of a new model replaces the kind 1, 2 and 3 observers (and the
                // kind 4 observer of the previous kind 2) registered for the previous model.
                if (pagedObserver != null) {
                    // The kind 1 observer is removed by instance. The switchMap sources lose every
                    // observer tied to the view lifecycle owner, which covers kinds 2, 3 and 4.
                    fragment.getViewModel().pagedDocuments.removeObserver(pagedObserver);
                    stateSource.removeObservers(fragment.getViewLifecycleOwner());
                    loadingSource.removeObservers(fragment.getViewLifecycleOwner());
                    // listSource is null if the previous kind 2 observer never received a state,
                    // and then there is no kind 4 observer to remove.
                    if (stateObserver.listSource != null) {
                        stateObserver.listSource.removeObservers(fragment.getViewLifecycleOwner());
                    }
                }
                pagedObserver = new DocumentListObserver(fragment, 1);
                // If the view lifecycle is already started, observe delivers the current value at
                // once, so kind 1 may submit a page during this call.
                fragment.getViewModel().pagedDocuments.observe(fragment.getViewLifecycleOwner(), pagedObserver);
                DocumentPagingAdapter pagingAdapter = fragment.storicDocPagingAdapter;
                // The adapter was just assigned, so this throw is not reached here.
                if (pagingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storicDocPagingAdapter");
                    throw null;
                }
                // Historical rows report clicks to the fragment, as the updated list does.
                pagingAdapter.documentClickListener = fragment;
                // The factory's LiveData is declared for movement sources but carries document sources,
                // so it is read raw (a typed lambda would cast each source to the movement type).
                stateSource = Transformations.switchMap((androidx.lifecycle.LiveData) fragment.getViewModel().dataSourceFactory.sourceLiveData, source -> (androidx.lifecycle.LiveData<Object>) PagedItemFieldExtractor.THIRD.apply(source));
                // Kept so that the next model can reach this instance's listSource.
                stateObserver = new DocumentListObserver(fragment, 2);
                stateSource.observe(fragment.getViewLifecycleOwner(), stateObserver);
                // Same source switch with a different selector, whose values drive the loading
                // indicator through kind 3.
                loadingSource = Transformations.switchMap((androidx.lifecycle.LiveData) fragment.getViewModel().dataSourceFactory.sourceLiveData, source -> (androidx.lifecycle.LiveData<Object>) FieldSelector.thirdSelector.apply(source));
                loadingSource.observe(fragment.getViewLifecycleOwner(), new DocumentListObserver(fragment, 3));
                // Loading is cleared on every model arrival, once all registrations are in place.
                fragment.getStateViewModel().setLoading(false);
                return;
            }
            case 1: {
                DocumentsFragment fragment = this.owner;
                PagedList pagedList = (PagedList) object;
                DocumentsFragment.Companion companion = DocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DocumentPagingAdapter pagingAdapter = fragment.storicDocPagingAdapter;
                if (pagingAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storicDocPagingAdapter");
                    throw null;
                }
                // Each new PagedList goes to the adapter created by the latest kind 0 call.
                pagingAdapter.submitList(pagedList);
                return;
            }
            case 2: {
                DocumentsFragment fragment = this.owner;
                State state = (State) object;
                DocumentsFragment.Companion companion = DocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reads the current paged value directly instead of waiting for kind 1.
                AbstractList list = (PagedList<TelepedaggiContractDocumentModel>) fragment.getViewModel().pagedDocuments.getValue();
                // State is forwarded only when a non-empty paged list exists, so a null or empty
                // list leaves the adapter's state untouched. A null state is sent as DONE.
                if (list != null ? !list.isEmpty() : !defaultEmpty) {
                    DocumentPagingAdapter pagingAdapter = fragment.storicDocPagingAdapter;
                    if (pagingAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storicDocPagingAdapter");
                        throw null;
                    }
                    pagingAdapter.setState(state == null ? State.DONE : state);
                }
                // The kind 4 observer is registered once, on the first network-state change.
                if (listSource == null) {
                    // Same source switch as kinds 2 and 3 but with another extractor, whose
                    // Boolean values feed kind 4.
                    listSource = Transformations.switchMap((androidx.lifecycle.LiveData) fragment.getViewModel().dataSourceFactory.sourceLiveData, source -> (androidx.lifecycle.LiveData<Object>) PagedItemExtractor.THIRD.apply(source));
                    listSource.observe(fragment.getViewLifecycleOwner(), new DocumentListObserver(fragment, 4));
                }
                return;
            }
            case 3: {
                BaseFragment fragment = this.owner;
                State state = (State) object;
                DocumentsFragment.Companion companion = DocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LinearLayout loading = (LinearLayout) ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).telepedaggipvYourDocumentLoading.telepedaggiPVReportingLoading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.telepedaggipvYourDocumentLoading.telepedaggiPVReportingLoading");
                // Visibility is decided by an IsLoadingFunction built from the received state,
                // which may be null.
                ViewExtensions.visibleIf(loading, new IsLoadingFunction(state));
                return;
            }
            case 4: {
                BaseFragment fragment = this.owner;
                Boolean listNotEmpty = (Boolean) object;
                DocumentsFragment.Companion companion = DocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean throws NullPointerException here, before any visibility change.
                Intrinsics.checkNotNullExpressionValue(listNotEmpty, "listNotEmpty");
                if (listNotEmpty) {
                    TextView title = ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).telepedaggipvYourDocumentStoricTitle;
                    Intrinsics.checkNotNullExpressionValue(title, "binding.telepedaggipvYourDocumentStoricTitle");
                    ViewExtensions.show(title);
                } else {
                    View title = ((TelepedaggipvYourDocumentsBinding) fragment.getBinding()).telepedaggipvYourDocumentStoricTitle;
                    Intrinsics.checkNotNullExpressionValue(title, "binding.telepedaggipvYourDocumentStoricTitle");
                    // 4 is View.INVISIBLE, so the title disappears but keeps its layout space.
                    title.setVisibility(4);
                }
                return;
            }
            case 5: {
                Fragment fragment = this.owner;
                SingleEvent event = (SingleEvent) object;
                DocumentsFragment.Companion companion = DocumentsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an event whose content has not been handled yields a document; otherwise
                // nothing opens.
                MediaDocument document = (MediaDocument) event.getContentIfNotHandled();
                if (document != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewExtensions.openDocument(document, activity);
                }
                return;
            }
            // Same as kind 5, for every other kind value.
            default: {
                Fragment fragment = this.owner;
                SingleEvent event = (SingleEvent) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MediaDocument document = (MediaDocument) event.getContentIfNotHandled();
                if (document != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewExtensions.openDocument(document, activity);
                }
                return;
            }
        }
    }
}
