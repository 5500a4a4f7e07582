package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/telepedaggipv_your_documents.xml.
 */
public final class TelepedaggipvYourDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ReportingLoadingBinding telepedaggipvYourDocumentLoading;

  @NonNull
  public final TextView telepedaggipvYourDocumentEmptyListText;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final RecyclerView updatedDocumentList;

  @NonNull
  public final TextView telepedaggipvYourDocumentStoricTitle;

  @NonNull
  public final RecyclerView storicDocumentList;

  public TelepedaggipvYourDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportingLoadingBinding telepedaggipvYourDocumentLoading,
      @NonNull TextView telepedaggipvYourDocumentEmptyListText, @NonNull TextView listHeader,
      @NonNull RecyclerView updatedDocumentList,
      @NonNull TextView telepedaggipvYourDocumentStoricTitle,
      @NonNull RecyclerView storicDocumentList) {
    this.rootView = rootView;
    this.telepedaggipvYourDocumentLoading = telepedaggipvYourDocumentLoading;
    this.telepedaggipvYourDocumentEmptyListText = telepedaggipvYourDocumentEmptyListText;
    this.listHeader = listHeader;
    this.updatedDocumentList = updatedDocumentList;
    this.telepedaggipvYourDocumentStoricTitle = telepedaggipvYourDocumentStoricTitle;
    this.storicDocumentList = storicDocumentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TelepedaggipvYourDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelepedaggipvYourDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.telepedaggipv_your_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming
   * its id.
   */
  @NonNull
  public static TelepedaggipvYourDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvYourDocumentLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ReportingLoadingBinding telepedaggipvYourDocumentLoading = ReportingLoadingBinding.bind(loading);

      id = R.id.telepedaggipvYourDocumentEmptyListText;
      TextView telepedaggipvYourDocumentEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvYourDocumentEmptyListText == null) {
        break missingId;
      }

      id = R.id.listHeader;
      TextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.updatedDocumentList;
      RecyclerView updatedDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (updatedDocumentList == null) {
        break missingId;
      }

      id = R.id.telepedaggipvYourDocumentStoricTitle;
      TextView telepedaggipvYourDocumentStoricTitle = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvYourDocumentStoricTitle == null) {
        break missingId;
      }

      id = R.id.storicDocumentList;
      RecyclerView storicDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (storicDocumentList == null) {
        break missingId;
      }

      return new TelepedaggipvYourDocumentsBinding((ConstraintLayout) rootView,
          telepedaggipvYourDocumentLoading, telepedaggipvYourDocumentEmptyListText, listHeader,
          updatedDocumentList, telepedaggipvYourDocumentStoricTitle, storicDocumentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
