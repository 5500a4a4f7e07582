package app.assistance2;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application app) {
        super(app);
        l0_2.e(app, "app");
    }
}
