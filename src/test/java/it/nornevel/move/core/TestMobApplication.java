package it.nornevel.move.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import app.core2.AndroidKeyStoreProvider;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.soltefen.mobile.Glassbox;

import io.quisque.qboxsdk.ble.QBoxService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * MobApplication as Robolectric runs it (Robolectric takes the Test-prefixed class of the manifest's
 * application when there is one). Robolectric creates no service on bindService: the Qbox service that
 * onCreate binds is created here and its binder handed to the binding, as Android would. Nor does it
 * create the manifest's content providers before onCreate: Firebase's init provider (which makes the
 * default FirebaseApp) is created here first, as Android does. Nor has it Android's key store, which
 * the encrypted preferences use: a test-side one is put in place. Robolectric makes a new application for
 * each test in one process, while androidx keeps the first AndroidViewModelFactory (and its application) in
 * a static: each view model with an Application constructor (LoginViewModel) would get the first test's
 * application, and write that one's preferences. The cached factory is dropped here, so this test's
 * application makes the next (robolectric issue 6251's workaround).
 */
public class TestMobApplication extends MobApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        try {
            Field cached = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            cached.setAccessible(true);
            cached.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("androidx's cached AndroidViewModelFactory was not found", e);
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        QBoxService qbox = Robolectric.buildService(QBoxService.class).get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, QBoxService.class), qbox.onBind(null));
        super.onCreate();
    }

    /** Robolectric ends each test's process here: the recording that onCreate started stops with it. */
    @Override
    public void onTerminate() {
        Glassbox.stop();
        super.onTerminate();
    }
}
