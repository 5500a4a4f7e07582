package app.parking3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The booking details countdown (startCountdown): before the booking's end each tick says time
 * is left; past the end the finish event comes and the overtime is shown as HH:mm:ss.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkingTimerViewModelTest {

    /** Runs the main looper until the live data has a value (the timer posts from its thread). */
    private static <T> T awaitValue(LiveData<T> data) throws InterruptedException {
        data.observeForever(value -> { });
        long deadline = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return data.getValue();
    }

    @Test
    public void bookingRunningTicksTimeLeft() throws InterruptedException {
        ParkingTimerViewModel vm = new ParkingTimerViewModel();
        vm.startCountdown(System.currentTimeMillis() + 3_600_000);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(vm.startEventSource.getValue());
            assertEquals(Boolean.TRUE, awaitValue(vm.tickEventSource));
            assertNull(vm.finishEventSource.getValue());
        } finally {
            vm.onCleared();
        }
    }

    @Test
    public void bookingPastItsEndFinishesAndShowsOvertime() throws InterruptedException {
        ParkingTimerViewModel vm = new ParkingTimerViewModel();
        vm.startCountdown(System.currentTimeMillis() - 5_000);
        try {
            String overtime = awaitValue(vm.tickRemainingEventSource);
            assertNotNull(overtime);
            assertTrue(overtime, overtime.matches("\\d\\d:\\d\\d:\\d\\d") && overtime.compareTo("00:00:05") >= 0);
            assertNotNull(vm.finishEventSource.getValue());
            assertNull(vm.tickEventSource.getValue());
        } finally {
            vm.onCleared();
        }
    }
}
