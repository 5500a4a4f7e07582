package app.barcode;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelUtilsTest {

    @Test
    public void writesTheBinderOrANullSlot() {
        Binder binder = new Binder();
        IInterface service = () -> binder;
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeInterfaceOrNull(parcel, null);
        ParcelUtils.writeInterfaceOrNull(parcel, service);
        parcel.setDataPosition(0);
        assertNull(parcel.readStrongBinder());
        IBinder read = parcel.readStrongBinder();
        assertSame(binder, read);
        parcel.recycle();
    }
}
