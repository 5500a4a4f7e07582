package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.AuthEvent;
import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import kotlin.Pair;

/** The car-park detail's start button: enabled for a free user who may park, with the steps still missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingAccessViewModelTest {

    private final ParkingAccessViewModel viewModel =
            new ParkingAccessViewModel(ApplicationProvider.<Application>getApplicationContext());
    private final MutableLiveData<ParcheggiStrutturaUserViabilityState> viability = new MutableLiveData<>();

    @SuppressWarnings("unchecked")
    private Pair<Boolean, List<AuthEvent>> button(UserParkingStatus status, ParcheggiStrutturaUserViabilityState state) {
        LiveData<Pair<Boolean, List<AuthEvent>>> combined = viewModel.combineWithUserViability(viability);
        combined.observeForever(value -> { });
        if (status != null) ((MutableLiveData<UserParkingStatus>) viewModel.userParkingStatusLiveData.getValue()).setValue(status);
        viability.setValue(state);
        return combined.getValue();
    }

    @Test
    public void aFreeUserWithDataMissingMayStartAndIsAskedForIt() {
        List<AuthEvent> steps = Collections.singletonList(AuthEvent.Registration.INSTANCE);
        Pair<Boolean, List<AuthEvent>> state = button(UserParkingStatus.Free.INSTANCE,
                new ParcheggiStrutturaUserViabilityState.MISSING_DATA(steps));
        assertEquals(Boolean.TRUE, state.getFirst());
        assertEquals(steps, state.getSecond());
    }

    @Test
    public void aUserWithABookingCannotStartAnother() {
        Parking parking = new Parking(7L, "P", null, null, null, null, null, null, null, null, null, null, null);
        UserParkingStatus booked = new UserParkingStatus.Booked(parking, new ActiveBookingItem(7L, 0L, 0L, "b", "AB123CD"));
        Pair<Boolean, List<AuthEvent>> state = button(booked, ParcheggiStrutturaUserViabilityState.READY.INSTANCE);
        assertEquals(Boolean.FALSE, state.getFirst());
        assertEquals(Collections.emptyList(), state.getSecond());
    }

    @Test
    public void nothingUntilTheStatusIsKnown() {
        assertNull(button(null, ParcheggiStrutturaUserViabilityState.READY.INSTANCE));
    }

    @Test
    public void nothingForAUserNotSignedIn() {
        assertNull(button(UserParkingStatus.Free.INSTANCE, ParcheggiStrutturaUserViabilityState.NOT_LOGGED.INSTANCE));
    }
}
