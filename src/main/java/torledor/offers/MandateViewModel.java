/*
 * Holds the state of a mandate flow as public fields that other classes read and write: the ticket
 * number, the response LiveData, the mandate model being filled and a query string. The
 * constructor only sets starting values and loads nothing.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;

public final class MandateViewModel extends AndroidViewModel {
   public String ticketNumber;
   public CompositeDisposable disposables;
   public MutableLiveData<TelepedaggiMandatoResponseModel> mandateLiveData;
   public TelepedaggiMandatoModel mandateModel;
   public String query;

   public MandateViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.disposables = new CompositeDisposable();
      this.mandateLiveData = new MutableLiveData<>();
      // All six fields start null, so readers must treat each one as not yet filled; query starts
      // empty rather than null.
      this.mandateModel = new TelepedaggiMandatoModel(null, null, null, null, null, null);
      this.query = "";
   }
}
