/*
 * LiveData observer whose kind picks how the value is read: kind 0, used by listObserver, casts it
 * to a List, and any other kind, used by payloadObserver, casts it to a SingleEvent; nothing
 * further happens after the cast.
 */
package observer;

import androidx.lifecycle.Observer;

import app.core2.SingleEvent;

import app.onboarding.IntroFragment;

import java.util.List;

public final class DispatchObserver implements Observer {
    public static final DispatchObserver listObserver = new DispatchObserver(0);
    public static final DispatchObserver payloadObserver = new DispatchObserver(1);

    public final int kind;

    public DispatchObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // A value of another type makes this cast throw ClassCastException.
                List list = (List)value;
                int noValue = 0; // HistoryPaymentActivity.NO_VALUE, not named: that screen lands later
                return;
            default:
                SingleEvent event = (SingleEvent)value;
                int startPage = IntroFragment.START_PAGE;
                return;
        }
    }
}
