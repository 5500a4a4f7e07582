package torledor.offers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds only a disposable container, created with the Application.
 */
public final class DisposableViewModel extends AndroidViewModel {
   public vc.a_2 disposables;

   public DisposableViewModel(Application application) {
      super(application);
      a6.l0_2.e(application, "application");
      this.disposables = new vc.a_2(0);
   }
}
