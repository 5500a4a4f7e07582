/*
 * Reports the results of UserDataViewModel's RxJava requests to its LiveData, casting the argument
 * of accept by the id given at construction. Ids 0 and 1 take checkMissingData's error and
 * success, and ids 2 and 3 take fetchUserDebit's success and error. Every branch first hides the
 * loading indicator through the nullable ResourceManager, then posts to the view model.
 */
package app.parking3;

import app.resource.ResourceManager;
import app.core2.SingleEvent;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.List;

// Shared consumer for UserDataViewModel's requests; the id selects the handler.
public final class DataResultCallback implements Consumer {
   public final int id;
   public final ResourceManager resourceManager;
   public final UserDataViewModel viewModel;

   @Override
   public final void accept(Object obj) {
      // Any id other than 0, 1 or 2 reaches default, which ignores obj; fetchUserDebit passes 3
      // for its error path.
      switch (id) {
         case 0: {
            Throwable error = (Throwable)obj;
            if (resourceManager != null) {
               ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
            }

            if (resourceManager != null) {
               resourceManager.showError(error);
            }

            // A failed check still posts a value, an empty list and never null, so observers see
            // the same type as on success.
            viewModel.getMissingDataListLiveData().setValue(CollectionsKt.emptyList());
            break;
         }
         case 1: {
            List list = (List)obj;
            if (resourceManager != null) {
               ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
            }

            viewModel.getMissingDataListLiveData().setValue(list);
            break;
         }
         case 2: {
            Boolean logged = (Boolean)obj;
            if (resourceManager != null) {
               ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
            }

            // obj is the Boolean from SessionManager.hasToken, posted as the logged-in flag.
            viewModel.getIsUserLoggedLiveData().setValue(new SingleEvent(logged));
            break;
         }
         default: {
            if (resourceManager != null) {
               ResourceManager.DefaultImpls.hideLoading(resourceManager, false, 1, null);
            }

            // A failed token check is posted as not logged in.
            viewModel.getIsUserLoggedLiveData().setValue(new SingleEvent(Boolean.FALSE));
         }
      }

   }

   public DataResultCallback(ResourceManager resourceManager, UserDataViewModel viewModel, int id) {
      this.id = id;
      this.resourceManager = resourceManager;
      this.viewModel = viewModel;
   }

}
