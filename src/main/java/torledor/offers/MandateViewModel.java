package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel;
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;

public final class MandateViewModel extends AndroidViewModel {
   public String ticketNumber;
   public vc.a_2 disposables;
   public androidx.lifecycle.x_2<TelepedaggiMandatoResponseModel> mandateLiveData;
   public TelepedaggiMandatoModel mandateModel;
   public String query;

   public MandateViewModel(Application application) {
      super(application);
      a6.l0_2.e(application, "application");
      this.disposables = new vc.a_2(0);
      this.mandateLiveData = new androidx.lifecycle.x_2<>();
      // The 63 flag marks all six constructor arguments as defaulted, so every field starts at its
      // default value.
      this.mandateModel = new TelepedaggiMandatoModel(null, null, null, null, null, null, 63, null);
      // An empty query means no filter has been entered yet.
      this.query = "";
   }
}
