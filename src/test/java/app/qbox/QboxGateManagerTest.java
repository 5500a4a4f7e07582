package app.qbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

import io.quisque.qboxsdk.api.QBoxDevice;
import io.quisque.qboxsdk.model.QBoxError;
import io.quisque.qboxsdk.model.QBoxGateKind;

/** What the gate SDK reports becomes the gate events the parking screens wait on. */
public class QboxGateManagerTest {

    @Before
    public void clear() {
        QboxGateManager.INSTANCE.reset();
        QboxGateManager.currentGateType = null;
    }

    @Test
    public void entryGateHandsOnTheTrimmedLeaseToken() {
        QBoxDevice gate = new QBoxDevice(QBoxGateKind.ENTRY);
        QboxGateManager.scanListener.onSignaled(gate);
        assertSame(GateType.ENTER, QboxGateManager.events.getValue().gateType);

        QboxGateManager.scanListener.onEntered(gate, "  LEASE-42\n", "entry");

        GateEvent event = QboxGateManager.events.getValue();
        assertSame(GateType.ENTER, event.gateType);
        assertEquals("LEASE-42", event.leaseToken);
        assertEquals(0, event.state);
    }

    @Test
    public void emptyLeaseTokenIsNoEntry() {
        QBoxDevice gate = new QBoxDevice(QBoxGateKind.ENTRY);
        QboxGateManager.scanListener.onSignaled(gate);
        GateEvent signaled = QboxGateManager.events.getValue();

        QboxGateManager.scanListener.onEntered(gate, "", "entry");

        assertSame(signaled, QboxGateManager.events.getValue());
    }

    @Test
    public void errorsCarryTheirCodeAndTheGateTypeLastSignaled() {
        QboxGateManager.scanListener.onSignaled(new QBoxDevice(QBoxGateKind.EXIT));

        QboxGateManager.scanListener.onError(QBoxError.WRONG_TOKEN);
        assertEquals(4, QboxGateManager.events.getValue().state);
        assertSame(GateType.EXIT, QboxGateManager.events.getValue().gateType);

        QboxGateManager.scanListener.onError(QBoxError.BLUETOOTH_DISABLED);
        assertEquals(1, QboxGateManager.events.getValue().state);
        QboxGateManager.scanListener.onError(QBoxError.MISSING_COARSELOCATION_PERMISSION);
        assertEquals(2, QboxGateManager.events.getValue().state);
        QboxGateManager.scanListener.onError(null);
        assertEquals(8, QboxGateManager.events.getValue().state);
        assertNull(QboxGateManager.events.getValue().leaseToken);
    }
}
