/*
 * Holds the state of one refueling flow: the chosen station, pump and amount, the current step,
 * which starts at INTRO, and the check-in token, plus live data for pump and amount lists and the
 * selected pump, and a broadcast receiver created with the model.
 */
package app.refueling3;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;

import java.util.List;

public final class RefuelingViewModel extends AndroidViewModel {
    /**
     * Set by RefuelingResponseConsumer in mode 0; null until then, or when a response carries no
     * check-in info.
     */
    public String checkinToken;
    /**
     * Posted by RefuelingResponseConsumer when it runs in its list mode.
     */
    public final MutableLiveData<List<RefuelingPumpModel>> pumps;
    public RefuelingModel refuelingModel;
    public RefuelingPumpModel refuelingPumpModel;
    public RefuelingAmountModel refuelingAmountModel;
    public RefuelingStep step;
    public final MutableLiveData<List<RefuelingAmountModel>> amounts;
    public final MutableLiveData<RefuelingPumpModel> selectedPump;
    public final RefuelingReceiver refuelingReceiver;

    public RefuelingViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.step = RefuelingStep.INTRO;
        this.pumps = new MutableLiveData<>();
        this.amounts = new MutableLiveData<>();
        this.selectedPump = new MutableLiveData<>();
        this.refuelingReceiver = new RefuelingReceiver();
    }

    /**
     * An inner class, so each receiver keeps a reference to its view model; onReceive only rejects
     * null arguments.
     */
    public final class RefuelingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
        }
    }

    public enum RefuelingStep {
        INTRO,
        REFUELING_TOO_FAR,
        PUMP,
        AMOUNT
    }

    /**
     * A plain field write with no notification; code that shows the step has to read it again.
     */
    public final void setStep(RefuelingStep refuelingStep) {
        this.step = refuelingStep;
    }
}
